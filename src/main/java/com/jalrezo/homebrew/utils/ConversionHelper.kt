/*
 * Loads the native api_alcohol library on first use of the object, which alk_v_calc relies on.
 */
package com.jalrezo.homebrew.utils

object ConversionHelper {
    external fun alk_v_calc(rho: Double, t: Double, refT: Double): Double

    init {
        System.loadLibrary("api_alcohol")
    }
}
