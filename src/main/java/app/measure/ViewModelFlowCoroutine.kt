/*
 * Awaits the repository's settings store with a ClearPrefEffect built from 2 and null.
 */
package app.measure

import analytics.ClearPrefEffect

import shared.SharedHelpers

@Suppress("UNUSED")
internal suspend fun viewModelFlowCoroutine(target: MeasureFragment) {
    SharedHelpers.await(
        target.viewModel.dataStoreRepository.settingsStore,
        ClearPrefEffect(2, null)
    )
}
