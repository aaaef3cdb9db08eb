/*
 * Lets MeasureViewModel be used wherever HasViewModel is expected by returning it unchanged.
 */
package app.measure.ui

import app.measure.viewmodel.MeasureViewModel

class RecordingViewModelHolder(private val model: MeasureViewModel) : HasViewModel {
    override fun getViewModel() = model
}
