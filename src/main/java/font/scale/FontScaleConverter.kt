/*
 * Converts font sizes between sp and dp through two paired arrays of points, which must have
 * equal, nonzero length. Each direction passes the value with the source and target arrays to
 * AppServices.interpolate, swapping the arrays for the reverse. Equality and hashing use the array
 * contents rather than identity.
 */
package font.scale

import app.platform.AppServices
import java.util.Arrays

class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) : DensityConverter {
    val fromSpValues: FloatArray
    val toDpValues: FloatArray
    override fun convertDpToSp(dp: Float): Float {
        return AppServices.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return AppServices.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null) return false
        if (o !is FontScaleConverter) return false
        return Arrays.equals(fromSpValues, o.fromSpValues) &&
            Arrays.equals(toDpValues, o.toDpValues)
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" +
            Arrays.toString(fromSpValues) +
            ", toDpValues=" +
            Arrays.toString(toDpValues) +
            '}'
    }

    /**
     * Checks the lengths before storing either array, so 3 sp points against 2 dp points, or two
     * empty arrays, throw at construction.
     */
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }
}
