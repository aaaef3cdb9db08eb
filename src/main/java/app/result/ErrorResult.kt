/*
 * Wraps an error value of any type, null allowed, as a result.
 */
package app.result

data class ErrorResult(val error: Any?) : AsyncResult() {
    override fun toString() = "Error(error=$error)"
}
