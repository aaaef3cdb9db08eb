/*
 * Turns a stand-by duration in seconds into display text from string resources. Zero gives an
 * empty string, 1 and 60 get singular wording, other multiples of 60 become minutes, and
 * everything else stays in seconds.
 */
package com.jalrezo.homebrew.utils

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R

class StandByTimeUtil {

    companion object {

        fun getReadable(seconds: Int): String {
            if (seconds == 0) {
                return ""
            }
            if (seconds == 1) {
                return MainActivity.instance!!.getString(R.string.stand_by_time_util_one_second)
            }
            if (seconds == 60) {
                return MainActivity.instance!!.getString(R.string.stand_by_time_util_one_minute)
            }
            // For example, 120 gives the minutes string with 2, while 90 falls through to the
            // seconds string with 90.
            if (seconds % 60 == 0) {
                return MainActivity.instance!!.getString(R.string.stand_by_time_util_minutes,
                        seconds / 60)
            }
            return MainActivity.instance!!.getString(R.string.stand_by_time_util_seconds,
                    seconds)
        }

    }

}
