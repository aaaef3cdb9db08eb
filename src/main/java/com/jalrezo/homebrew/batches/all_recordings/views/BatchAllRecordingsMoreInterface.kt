package com.jalrezo.homebrew.batches.all_recordings.views

/**
 * Callbacks for the actions of the all recordings "more" options bottom sheet
 */
interface BatchAllRecordingsMoreInterface {
	/**
	 * The view model dismisses the sheet after each of these calls.
	 */
	fun onEdit()
	fun onExport()
	fun onCancel()
}
