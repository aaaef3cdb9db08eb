/*
 * Maps an LED intensity number to a localized label from string resources, looked up through
 * MainActivity.instance.
 */
package com.jalrezo.homebrew.utils

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R

class EasyDens2Util {
    companion object{
        fun getLedIntensityString(intensity: Int): String {
            var intensityString = "N/A"
            // Ranges: 0 is off, up to 10 is low, 11 to 50 is medium and 51 to 99 is high. Negative
            // values also satisfy the low branch, so only 100 or more keeps "N/A".
            if (intensity == 0) {
                intensityString = MainActivity.instance.getString(R.string.change_led_off)
            } else if (intensity <= 10) {
                intensityString = MainActivity.instance.getString(R.string.change_led_low)
            } else if (intensity <= 50) {
                intensityString = MainActivity.instance.getString(R.string.change_led_medium)
            } else if (intensity <= 99) {
                intensityString = MainActivity.instance.getString(R.string.change_led_high)
            }
            return intensityString
        }
    }
}
