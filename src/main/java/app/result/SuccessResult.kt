/*
 * Wraps a successful payload of any type, null allowed, as a result.
 */
package app.result

data class SuccessResult(val data: Any?) : AsyncResult() {
    override fun toString() = "Success(data=$data)"
}
