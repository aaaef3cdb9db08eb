package app.viewmodel2

import app.mvi.BaseViewModel
import r2.k_2

class SimpleTextState : BaseViewModel() {
    /**
     * Content starts empty, while template starts as "-- %".
     */
    val content = k_2("")
    val template = k_2("-- %")
}
