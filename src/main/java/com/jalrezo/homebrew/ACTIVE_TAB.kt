package com.jalrezo.homebrew

/**
 * The three tabs of the bottom navigation in MainActivity, each with its own fragment stack.
 */
enum class ACTIVE_TAB {
    HOME, BATCHES, SETTINGS
}
