package zenvonix

import app.mvi.BaseViewModel

/**
 * Activity-scoped state of the project style icon picker.
 */
class ZenvoNixViewModel : BaseViewModel() {
    /** The argument that carries the drawable name of the icon chosen so far. */
    val selectedStyleArgKey: String = "styleIcon"
}
