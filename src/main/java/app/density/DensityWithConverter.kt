/*
 * Implements Density by handing dp and sp conversion to the held DensityConverter; density and
 * fontScale are stored values only.
 */
package app.density

import app.math.ColorConverter
import font.scale.DensityConverter

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: DensityConverter
) : Density {
    /**
     * Packs the converted number with the same raw unit constant that toDp checks for.
     */
    override fun toSp(dp: Dp): Sp {
        return ColorConverter.pack(4294967296L, converter.dpToSp(dp.value))
    }

    override fun toDp(sp: Sp): Dp {
        // 4294967296L is the raw unit type of Sp values
        check(sp.type == UnitType(4294967296L)) { "Only Sp can convert to Px" }
        return Dp(converter.spToDp(sp.value))
    }
}
