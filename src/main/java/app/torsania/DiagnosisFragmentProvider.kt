/*
 * Lazily supplies values from a diagnosis fragment. Index 0 yields its arguments Bundle and throws
 * IllegalStateException when they are null, while any other index yields the fragment itself.
 */
package app.torsania

import com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views.TorsaNiaEasyDensFragment

class DiagnosisFragmentProvider(
    private val fragment: TorsaNiaEasyDensFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                return fragment
            }
        }
    }
}
