/*
 * Holds two bindable strings: content starts empty and template starts as "-- %".
 */
package app.viewmodel2

import app.mvi.BaseViewModel
import androidx.databinding.ObservableField

class SimpleTextState : BaseViewModel() {
    val content = ObservableField("")
    val template = ObservableField("-- %")
}
