package app.viewmodel2

import app.mvi.BaseViewModel
import r2.k_2

class TextFieldsState : BaseViewModel() {
    /**
     * Every field starts empty except format, which starts as "-- %".
     */
    val title = k_2("")
    val format = k_2("-- %")
    val filter = k_2("")
    val source = k_2("")
    val tag = k_2("")
}
