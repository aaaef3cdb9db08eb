/*
 * Emits the given integer once to the collector, wrapped as a success result.
 */
package app.data.repository2

import kotlinx.coroutines.flow.FlowCollector
import app.result.SuccessResult

class IntEmitter {
	suspend operator fun invoke(collector: FlowCollector<Any?>, value: Int) {
		collector.emit(SuccessResult(data = value))
	}
}
