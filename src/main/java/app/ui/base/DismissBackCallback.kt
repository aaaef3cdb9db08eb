/*
 * Back-press callback whose action is chosen by kind: 0 asks a bottom sheet to dismiss itself, 1
 * pops a NavController, and any other kind calls a lambda.
 */
package app.ui.base

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController

class DismissBackCallback : OnBackPressedCallback {
    private val kind: Int
    private val target: Any

    private constructor(kind: Int, target: Any, enabled: Boolean) : super(enabled) {
        this.kind = kind
        this.target = target
    }

    constructor(sheet: BaseBottomSheetFragment<*, *>, enabled: Boolean) : this(0, sheet, enabled)

    /**
     * Starts disabled, so it does nothing until someone enables it.
     */
    constructor(navController: NavController) : this(1, navController, false)

    constructor(
        callback: (OnBackPressedCallback) -> Unit,
        enabled: Boolean
    ) : this(2, callback, enabled)

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as BaseBottomSheetFragment<*, *>).onDismissRequested()
            1 -> (target as NavController).popBackStack()
            else -> (target as (OnBackPressedCallback) -> Unit).invoke(this)
        }
    }
}
