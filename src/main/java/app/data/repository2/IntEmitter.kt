package app.data.repository2

import Pb.j_2
import app.result.SuccessResult

class IntEmitter {
	/**
	 * Wraps the plain Int in a SuccessResult before handing it to the collector.
	 */
	suspend operator fun invoke(collector: j_2<Any?>, value: Int) {
		collector.c(SuccessResult(data = value))
	}
}
