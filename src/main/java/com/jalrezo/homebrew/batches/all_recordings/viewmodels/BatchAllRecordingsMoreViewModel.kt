/*
 * Turns each of the three bottom sheet buttons into a call on the owning screen's callback and
 * then closes the sheet. The callback is always invoked before dismiss, and a null callback makes
 * a click only close the sheet.
 */
package com.jalrezo.homebrew.batches.all_recordings.viewmodels

import android.view.View
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.all_recordings.views.BatchAllRecordingsMoreFragment
import com.jalrezo.homebrew.batches.all_recordings.views.BatchAllRecordingsMoreInterface

/**
 * ViewModel for the all recordings "more" options bottom sheet view
 */
class BatchAllRecordingsMoreViewModel(activity: MainActivity,
                                      view: View,
                                      var fragment: BatchAllRecordingsMoreFragment,
                                      var callback: BatchAllRecordingsMoreInterface?
) : BaseViewModel(activity, view) {
	fun onEditClicked() {
		callback?.onEdit()
		fragment.dismiss()
	}

	fun onExportClicked() {
		callback?.onExport()
		fragment.dismiss()
	}

	/**
	 * Cancel still reports to the callback before closing, so the owner hears of a sheet left
	 * without a choice.
	 */
	fun onCancelClicked() {
		callback?.onCancel()
		fragment.dismiss()
	}
}
