/*
 * Sealed state wrapper for a value being loaded: success, offline copy, loading, app error or
 * business rule error, with type checks and readable text for each state.
 */
package app.result

import error.AppError

sealed class Resource<out T> {

    val isLoading: Boolean get() = this is Loading

    fun isSuccessful() = this is Success

    fun isOffline() = this is Offline

    /**
     * Offline counts as neither success nor failure, since only the two error kinds report
     * failure.
     */
    fun hasFailed() = this is Error || this is BusinessRuleError

    override fun toString() = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$error]"
        is Offline -> "Offline[data=$data]"
        is Loading -> "Loading"
        is BusinessRuleError -> "BusinessRuleError[error=$error]"
    }

    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val error: AppError) : Resource<Nothing>()
    data class Offline<out T>(val data: T) : Resource<T>()
    data object Loading : Resource<Nothing>()
    data class BusinessRuleError(val error: Any?) : Resource<Nothing>()
}
