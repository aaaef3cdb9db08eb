/*
 * Computes attenuation from o and f through Fermentation.attenuation and formats it for the
 * default locale; a NaN result returns UnitEnum.NO_VALID_VALUE_PLACEHOLDER instead of a number.
 */
package app.brewing2

import formatting.NumberFormatter
import com.jalrezo.library.methods.MethodsWrapper.Fermentation
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.Locale

object AttenuationFormatter {
    fun formatAttenuation(o: Double, f: Double): String {
        var attenuationText = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        val attenuation = Fermentation.attenuation(o, f)

        if (!attenuation.isNaN()) {
            attenuationText = NumberFormatter.format(attenuation, locale = Locale.getDefault())
        }

        return attenuationText
    }
}
