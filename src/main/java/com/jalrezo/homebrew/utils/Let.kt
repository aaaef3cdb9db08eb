package com.jalrezo.homebrew.utils

/**
 * Runs the block only when every argument is non-null, and returns its result, or null otherwise.
 */
object Let {
    fun <A, B, R> check(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    fun <A, B, C, R> check(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        if (a != null && b != null && c != null) block(a, b, c) else null
}
