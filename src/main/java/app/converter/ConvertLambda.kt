/*
 * Parses the view model's input text and reports through the collector: an error Resource when
 * parsing yields null, otherwise it persists the number with sync and then emits success.
 */
package app.converter

import androidx.lifecycle.LiveDataScope
import app.ui.devices.Resource
import app.util.parseDecimal

class ConvertLambda(private val viewModel: ConverterViewModel) {
    suspend fun run(
        collector: LiveDataScope<Resource<Unit>>,

    ) {
        val value = viewModel.input.value.parseDecimal()
        if (value == null) {
            collector.emit(Resource.error(IllegalArgumentException("Invalid input")))
        } else {
            viewModel.persistValue(value, persist = true)
            collector.emit(Resource.success(Unit))
        }
    }

}
