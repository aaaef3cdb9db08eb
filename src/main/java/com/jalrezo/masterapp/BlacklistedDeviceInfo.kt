package com.jalrezo.masterapp

/**
 * The messages shown for a blacklisted instrument, keyed by language code ("en", "de", …).
 */
data class BlacklistedDeviceInfo(
    val warnedMessageDict: Map<String, String>? = null,
    val blockedMessageDict: Map<String, String>? = null,
)
