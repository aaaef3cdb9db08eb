/*
 * Passes the fragment's pending state to a call with the repository, then clears the fragment's
 * active flag.
 */
package app.styles.navigation

import com.jalrezo.masterapp.styles.ChooseStyleFragment

import n0.x

internal suspend fun chooseStyleDelayedReset(repository: x, fragment: ChooseStyleFragment) = with(fragment) {
    val currentRecipe = pendingState
    x.j(repository, currentRecipe)
    isActive = false
}
