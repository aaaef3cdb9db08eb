/*
 * Turns a dotted version string into one comparable integer and exposes fixed app version values
 * without needing an instance.
 */
package com.jalrezo.homebrew.utils

class VersionUtil {
    companion object {
        // Combines major, minor and patch into one number for comparison
        fun getFirmwareVersionSum(version: String?): Int {
            // Null or empty input yields 0, the same sum as "0.0.0".
            if (version.isNullOrEmpty()) return 0
            
            val parts = version.split(".")
            // A part that is not a number counts as 0, so "1.x.2" sums to 1000002.
            val major = parts[0].toIntOrNull() ?: 0
            val minor = parts[1].toIntOrNull() ?: 0
            val patch = parts[2].toIntOrNull() ?: 0
            
            // For example, "2.3.5" gives 2*1000000 + 3*1000 + 5 = 2003005.
            return (major * 1000000) + (minor * 1000) + patch
        }

        val versionName: String
            get() = "1.2.4"

        val versionCode: String
            get() = 107.toString()
    }
}
