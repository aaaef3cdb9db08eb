/*
 * Lists stored projects as tappable rows and reports the picked project id to a caller, either
 * from a row tap or from a batch newly created in a bottom sheet. Projects are read on a
 * background coroutine, one TextView is built per project, and the rows are then swapped into a
 * LinearLayout on the UI thread. The observable batchesAvailable flag records whether any project
 * exists. Both pick paths log an analytics event, pass the id to the callback and dismiss the
 * fragment.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.views.BatchAddFragment
import com.jalrezo.homebrew.batches.views.BatchAddInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.home.views.ChooseBatchFragment
import com.jalrezo.homebrew.home.views.ChooseBatchInterface
import com.jalrezo.homebrew.models.firebase.Analytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChooseBatchViewModel(
    activity: MainActivity,
    view: View,
    fragment: ChooseBatchFragment,
    callback: ChooseBatchInterface
) : BaseViewModel(
    activity, view
) {
    /**
     * Assigned in init from the constructor arguments, so they are set before the first load
     * builds click listeners that use them.
     */
    lateinit var fragment: ChooseBatchFragment
    lateinit var callback: ChooseBatchInterface
    /**
     * Written from the background coroutine, false until a load finds at least one project.
     */
    var batchesAvailable = ObservableBoolean(false)
    /**
     * Treats a newly created batch as the chosen one, so creating and picking take a single step
     * for the user.
     */
    private val batchAddInterface: BatchAddInterface = object : BatchAddInterface {
        override fun onCreatedBatch(projectId: Int) {
            Analytics.logEvent(Constants.Firebase.Tracking.CHOOSE_PROJECT_CHOSEN, null)
            this@ChooseBatchViewModel.callback!!.onChosen(projectId)
            this@ChooseBatchViewModel.fragment!!.dismiss()
        }

        // Cancelling the add sheet leaves this chooser open with its current list.
        override fun onCancelled() {}
    }

    /**
     * The first load runs at construction, and onViewWillShow reloads so that batches added
     * elsewhere appear.
     */
    init {
        this.fragment = fragment
        this.callback = callback
        getAllProjects()
    }

    override fun onViewWillShow() {
        super.onViewWillShow()
        getAllProjects()
    }

    /**
     * The add sheet gets batchAddInterface as its callback, which is how a created batch's id
     * reaches onChosen.
     */
    fun onCreateBatchClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.CHOOSE_PROJECT_CREATE_BATCH, null)
        val batchAddFragment = BatchAddFragment()
        batchAddFragment.callback = batchAddInterface
        activity!!.showBottomSheet(batchAddFragment)
    }

    fun getAllProjects() {
        val projectsListView =
            view!!.findViewById<LinearLayout>(R.id.fragment_choose_batch_batches_container)
        // Clearing first empties the list; each load later swaps in its rows in one UI-thread step,
        // so reloads from init and onViewWillShow do not stack duplicate rows.
        projectsListView.removeAllViews()
        GlobalScope.launch {
            // A database is opened and closed on each load instead of being held by the view
            // model.
            val db = AppDatabase.invoke(activity!!, "project")
            val projects = db.projectDao().getAll()
            db.close()
            // With no projects, no UI step is queued, so the container stays empty from the clear
            // above.
            if (projects.size <= 0) {
                batchesAvailable.set(false)
            } else {
                batchesAvailable.set(true)
                val projectTextViews = ArrayList<TextView>()
                for (i in projects.indices) {
                    val project = projects[i]
                    val projectTextView = TextView(
                        activity
                    )
                    projectTextView.text = project.name
                    projectTextView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    projectTextView.setTextColor(
                        activity!!.let {
                            ContextCompat.getColor(
                                it!!, R.color.fontColor1
                            )
                        }
                    )
                    projectTextView.letterSpacing = .0098f
                    // The dimension in pixels divided by density gives the value the sp-based
                    // setter expects, for example 32 px at density 2.0 sets 16.
                    projectTextView.textSize =
                        activity!!.resources.getDimension(R.dimen.fontBody) / activity!!.resources.displayMetrics.density
                    // Converted to whole pixels and applied only above and below, so rows fill the
                    // width with no side inset.
                    val padding =
                        activity!!.resources.getDimension(R.dimen.dp10).toInt()
                    projectTextView.setPadding(0, padding, 0, padding)
                    projectTextView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            Analytics.logEvent(Constants.Firebase.Tracking.CHOOSE_PROJECT_CHOSEN, null)
                            // A project with a null id is reported as 0.
                            callback.onChosen(project.id ?: 0)
                            fragment!!.dismiss()
                        }
                    })
                    val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    projectTextView.setLayoutParams(params)
                    projectTextViews.add(projectTextView)
                }
                // Views may only be added to the container on the UI thread; old rows are removed
                // in the same step so overlapping loads do not stack.
                activity!!.runOnUiThread {
                    val container = view!!.findViewById<LinearLayout>(R.id.fragment_choose_batch_batches_container)
                    container.removeAllViews()
                    projectTextViews.forEach { container.addView(it) }
                }
            }
        }
    }
}
