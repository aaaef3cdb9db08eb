/*
 * Wraps an optional list of offline data as an async result.
 */
package app.result

data class OfflineResult(val data: List<Any>?) : AsyncResult() {
    override fun toString() = "Offline(data=$data)"
}
