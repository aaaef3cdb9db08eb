/*
 * Holds five bindable strings, all starting empty except format, which starts as "-- %".
 */
package app.viewmodel2

import app.mvi.BaseViewModel
import androidx.databinding.ObservableField

class TextFieldsState : BaseViewModel() {
    val title = ObservableField("")
    val format = ObservableField("-- %")
    val filter = ObservableField("")
    val source = ObservableField("")
    val tag = ObservableField("")
}
