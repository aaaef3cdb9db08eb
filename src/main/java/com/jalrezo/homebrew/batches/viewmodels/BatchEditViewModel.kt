/*
 * Backs the edit dialog for one project's name and notes, identified by projectId. On construction
 * the fragment is stored and the saved project is loaded on a background coroutine, then passed
 * through setName and setNote. Each of those setters recolors the finish button and notifies
 * bindings. Finishing writes the name and notes back to the "project" database, but only when the
 * name is non-empty. Deleting first asks for confirmation, then removes the project and all its
 * rows in "projectData". Cancel, delete and finish each call the optional callback and dismiss the
 * fragment.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.views.BatchEditFragment
import com.jalrezo.homebrew.batches.views.BatchEditInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fragment parameter is only a constructor parameter; the init block copies it into the
 * lateinit property below.
 */
class BatchEditViewModel(activity: MainActivity, view: View, fragment: BatchEditFragment, var callback: BatchEditInterface?, var projectId: Int) : BaseViewModel(activity, view) {

	/**
	 * The name starts empty, so the input counts as invalid until the project loads or the user
	 * types a name.
	 */
	private var _nameOfBatch = ""
	private var _noteOfBatch: String? = null

	lateinit var fragment: BatchEditFragment

	val name: String
		get() = _nameOfBatch

	val note: String?
		get() = _noteOfBatch

	/**
	 * This starting color stays until the first setName or setNote call runs refreshUI.
	 */
	var colorOfFinishButton = ObservableField(ContextCompat.getColor(activity, R.color.fontColor2))

	/**
	 * Only the name is checked; notes may be null or empty.
	 */
	fun isInputValid(): Boolean {
		return _nameOfBatch.isNotEmpty()
	}

	fun refreshUI() {
		if (isInputValid()) {
			colorOfFinishButton.set(ContextCompat.getColor(activity, R.color.jalreZoRed))
		} else {
			colorOfFinishButton.set(ContextCompat.getColor(activity, R.color.fontColorInactive))
		}
	}

	fun loadProject() {
		GlobalScope.launch {
			// Each operation opens its own database handle and closes it right after its single
			// query.
			val projectDatabase = AppDatabase(this@BatchEditViewModel.activity, "project")
			val project = projectDatabase.projectDao().get(projectId)
			projectDatabase.close()
			setName(project.name)
			setNote(project.notes)
		}

	}

	fun setName(name: String) {
		this._nameOfBatch = name

		refreshUI()

		notifyChange()
	}

	fun setNote(note: String?) {
		this._noteOfBatch = note

		refreshUI()

		notifyChange()
	}

	fun onDeleteClicked() {
		Analytics.logEvent(Constants.Firebase.Tracking.EDIT_BATCH_DELETE, null)

		val builder = AlertDialog.Builder(activity)
		builder.setTitle(activity.getString(R.string.project_detail_delete_project))
		builder.setMessage(activity.getString(R.string.project_detail_delete_project_alert_message))
		// The project row is deleted before its data rows. The callback and dismiss are moved to
		// the main thread with runOnUiThread because GlobalScope.launch runs on a background
		// dispatcher.
		builder.setPositiveButton(activity.getString(R.string.general_delete)) { _, _ ->
			GlobalScope.launch {
				val projectDatabase = AppDatabase(this@BatchEditViewModel.activity, "project")
				projectDatabase.projectDao().delete(projectId)
				projectDatabase.close()

				val projectDataDatabase = AppDatabase(this@BatchEditViewModel.activity, "projectData")
				projectDataDatabase.projectDataDao().deleteAllOfProject(projectId)
				projectDataDatabase.close()

				activity.runOnUiThread {
					callback?.onDelete()
					fragment.dismiss()
				}
			}
		}
		// The negative button has an empty handler, so choosing it only closes the dialog.
		builder.setNegativeButton(android.R.string.no) { _, _ -> }
		builder.show()
	}

	fun onFinishClicked() {
		// With an empty name the click does nothing, and no analytics event is logged.
		if (isInputValid()) {
			Analytics.logEvent(Constants.Firebase.Tracking.EDIT_BATCH_DONE, null)

			GlobalScope.launch {
				val projectDatabase = AppDatabase(this@BatchEditViewModel.activity, "project")
				projectDatabase.projectDao().updateProjectNameAndNotes(projectId, _nameOfBatch, _noteOfBatch)
				projectDatabase.close()

				callback?.onFinish()
				fragment.dismiss()
			}
		}
	}

	fun onCancelClicked() {
		Analytics.logEvent(Constants.Firebase.Tracking.EDIT_BATCH_CANCEL, null)

		callback?.onCancel()
		fragment.dismiss()
	}

	/**
	 * Property initializers run before this block, so colorOfFinishButton already exists when
	 * loadProject later calls refreshUI.
	 */
	init {
		this.fragment = fragment
		loadProject()
	}

}
