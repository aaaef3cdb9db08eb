package api_alcohol

import com.jalrezo.homebrew.utils.ConversionHelper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Binds ConversionHelper's native alk_v_calc to the api_alcohol stand-in (stubs/legacy) once the
 * sandbox has taken ConversionHelper's System.loadLibrary("api_alcohol").
 */
@Implements(ConversionHelper::class)
class ShadowConversionHelper {
    @Implementation
    fun alk_v_calc(rho: Double, t: Double, refT: Double): Double = ApiAlcohol.alk_v_calc(rho, t, refT)
}
