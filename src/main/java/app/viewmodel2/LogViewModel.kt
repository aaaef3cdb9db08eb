/*
 * Holds four bindable strings beside the log repository; all start empty except format, which
 * starts as "-- %".
 */
package app.viewmodel2

import app.feed.LogRepository
import app.mvi.BaseViewModel
import androidx.databinding.ObservableField

class LogViewModel(
    val logRepository: LogRepository
) : BaseViewModel() {
    val title = ObservableField("")
    val format = ObservableField("-- %")
    val filter = ObservableField("")
    val tag = ObservableField("")
}
