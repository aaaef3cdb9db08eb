/*
 * Loads every project from the "project" database on a background coroutine and passes the list to
 * the adapter on the UI thread, each time the view is about to show. Tapping add compares the
 * count from the last load with a limit of ten. At or above the limit, a premium membership
 * fragment may be shown instead of the add sheet. After a batch is created, the sheet's callback
 * re-runs the show hook, which reloads the list and updates the count.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.view.View
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.adapters.BatchesRecyclerViewAdapter
import com.jalrezo.homebrew.batches.views.BatchAddFragment
import com.jalrezo.homebrew.batches.views.BatchAddInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.PremiumMembershipUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BatchesViewModel: BaseViewModel {

    constructor(activity: MainActivity, view: View, recyclerViewAdapter: BatchesRecyclerViewAdapter): super(activity, view) {
        this.recyclerViewAdapter = recyclerViewAdapter
    }

    lateinit var recyclerViewAdapter: BatchesRecyclerViewAdapter

    override fun onViewWillShow() {
        super.onViewWillShow()
        getAllProjects()
    }

    /**
     * Set only when a load finishes, so it stays 0 until then and an add tap before the first load
     * never reaches the limit.
     */
    var numberOfBatches = 0
    private var maxProjects = 10

    fun getAllProjects() {
        GlobalScope.launch {
            val db = AppDatabase.invoke(activity, "project")
            val projects = db.projectDao().getAll()
            db.close()

            activity.runOnUiThread {
                numberOfBatches = projects.size
                recyclerViewAdapter.replaceItems(projects)
            }
        }
    }

    fun onAddBatchClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_CREATE_BATCH, null)

        // With ten batches loaded, 10 >= 10 enters this branch. If no premium fragment is
        // returned, execution falls through to the normal add sheet.
        if (numberOfBatches >= maxProjects) {
            val fragment = PremiumMembershipUtil.getPremiumMembershipFragmentToShow(activity)

            if (fragment != null) {
                activity.addOverlayFragment(fragment)
                return
            }
        }

        val batchAddFragment = BatchAddFragment()
        batchAddFragment.callback = batchAddInterface

        activity.showBottomSheet(batchAddFragment)
    }

    private val batchAddInterface = object : BatchAddInterface {
        override fun onCreatedBatch(projectId: Int) {
            onViewWillShow()
        }

        override fun onCancelled() { }
    }
}
