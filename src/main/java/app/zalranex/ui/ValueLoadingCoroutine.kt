/*
 * Refills nameState with the project's first factor, formatted; if that value is null or never
 * comes, it uses the first settings value.
 */
package app.zalranex.ui

import formatting.NumberFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ValueLoadingCoroutine(private val viewModel: ZalraNexViewModel) {
    suspend fun run() {
    viewModel.nameState.value = viewModel.projectFlow.firstOrNull()?.let { NumberFormatter.format(it) } ?: NumberFormatter.format(
            viewModel.dataStoreRepository.settingsStore.first())
    }
}
