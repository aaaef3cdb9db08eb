/*
 * Returns a value chosen by variant: with 0 it returns the fragment's arguments Bundle and throws
 * IllegalStateException if that Bundle is null; with any other value it returns the fragment
 * itself.
 */
package app.devices.ui

import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsLambda(
    private val fragment: InstrumentsSettingsFragment,
    private val variant: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val parent = fragment
                return parent.arguments
                    ?: throw IllegalStateException("Fragment $parent has null arguments")
            }

            else -> return fragment
        }
    }
}
