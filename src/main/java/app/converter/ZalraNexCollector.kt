/*
 * Loads the stored factor once and shows it, formatted, as the converter input.
 */
package app.converter

import formatting.NumberFormatter
import kotlinx.coroutines.flow.first

suspend fun ZalraNexCollector(
    viewModel: ConverterViewModel,
) {
    viewModel.input.value = NumberFormatter.format(viewModel.dataStoreRepository.zalraNexFactor.first())
}
