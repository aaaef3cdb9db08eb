package dialog

import androidx.lifecycle.ViewModel

/**
 * Activity-wide state of the add-recipe dialog: set once its navigation host is ready.
 */
class DialogViewModel : ViewModel() {
    var isReady = false
}
