/*
 * Variant 0 returns the fragment's arguments and throws IllegalStateException when they are null.
 * Any other variant returns the fragment itself.
 */
package app.talvalio

import com.jalrezo.masterapp.settings.devicesettings.adjustment.views.ZeroAdjustmentEasyDensFragment

class FragmentArgumentsLambda(val fragment: ZeroAdjustmentEasyDensFragment, val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
