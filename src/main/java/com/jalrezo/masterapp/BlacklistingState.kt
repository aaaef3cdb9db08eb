package com.jalrezo.masterapp

/**
 * How a connected instrument stands on the blacklist: not listed, listed with a warning, or blocked.
 */
enum class BlacklistingState {
    none,
    warned,
    blocked,
}
