/*
 * Backs a dialog for creating a batch. The name and note setters store the input and recolor the
 * create button, which turns red once the name is non-empty. On create, it logs an analytics event
 * and inserts a Project row on a background coroutine. Back on the UI thread, it passes the new
 * row id to the fragment's callback and dismisses the fragment. Cancel logs, notifies the callback
 * and dismisses.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.views.BatchAddFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.daos.ProjectDao
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.models.firebase.Analytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class BatchAddViewModel(activity: MainActivity, view: View, var fragment: BatchAddFragment) :
    BaseViewModel(activity, view) {

    var _nameOfBatch = ""
    var _noteOfBatch = ""
    var numberOfProjects = 0
    /**
     * Holds fontColor2 only until the first refreshUI call; after that it is either jalreZoRed or
     * fontColorInactive.
     */
    var colorOfCreateButton =
        ObservableField(ContextCompat.getColor(activity, R.color.fontColor2))

    /**
     * Only the name is required; the note may stay empty.
     */
    val isInputValid: Boolean
        get() = _nameOfBatch.isNotEmpty()

    fun refreshUI() {

        if (isInputValid) {

            colorOfCreateButton.set(ContextCompat.getColor(activity, R.color.jalreZoRed))

        } else {

            colorOfCreateButton.set(ContextCompat.getColor(activity, R.color.fontColorInactive))

        }

        notifyChange()

    }

    fun onCreateClicked() {

        // With an empty name a click does nothing: no event, no insert, no dismiss.
        if (isInputValid) {


            Analytics.logEvent(Constants.Firebase.Tracking.CREATE_BATCH_CREATE, null)


            // The insert runs off the UI thread, and the name and note are read when the coroutine
            // runs, not at click time.
            GlobalScope.launch {

                val db = AppDatabase(activity, "project")
                val projectDao: ProjectDao = db.projectDao()
                // An empty note is stored as null
                val projectId = projectDao.insert(Project(
                    _nameOfBatch,
                    Date().time,
                    0,
                    if (_noteOfBatch.isEmpty()) null else _noteOfBatch,
                    0,
                    0))
                // Each click opens its own database instance, so it is closed right after the
                // insert.
                db.close()

                // The callback and dismiss touch the fragment, so they are posted back to the UI
                // thread.
                activity.runOnUiThread {

                    // The insert returns a Long row id, which is narrowed to Int for the callback.
                    fragment.callback?.onCreatedBatch(projectId.toInt())
                    fragment.dismiss()

                }

            }

        }
    }


    fun onCancelClicked() {

        Analytics.logEvent(Constants.Firebase.Tracking.CREATE_BATCH_CANCEL, null)

        fragment.callback?.onCancelled()

        fragment.dismiss()

    }

    /**
     * Every change, such as each keystroke, re-evaluates isInputValid and recolors the button.
     */
    var name: String
        get() = _nameOfBatch
        set(value) {
            _nameOfBatch = value
            refreshUI()
            notifyChange()
        }

    var note: String
        get() = _noteOfBatch
        set(value) {
            _noteOfBatch = value
            refreshUI()
            notifyChange()
        }


}
