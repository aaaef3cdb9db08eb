/*
 * Converts a colour value given in the selected unit to SRM; SRM values pass through unchanged.
 */
package app.brewing

import com.jalrezo.masterapp.enums.ColorUnit

object ColorConverter {
    fun toSrm(inputEBC: Float, current: ColorUnit) = when(current) {
        ColorUnit.srm -> inputEBC
        ColorUnit.ebc -> inputEBC * 1.97f
        ColorUnit.lovibond -> (inputEBC + 0.76f) / 1.3546f
    }
}
