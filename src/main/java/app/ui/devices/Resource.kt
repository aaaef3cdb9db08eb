/*
 * Wraps a result together with one of four states, optional data and an optional cause. The
 * factory functions fill the fields for each state. fromException chooses between the offline and
 * error states.
 */
package app.ui.devices

import java.io.IOException

data class Resource<out T>(
    val status: Status2,
    val data: T? = null,
    val throwable: Throwable? = null
) {

    val isError: Boolean
        get() = status == Status2.ERROR

    val isLoading: Boolean
        get() = status == Status2.LOADING

    val isSuccess: Boolean
        get() = status == Status2.SUCCESS

    val isOffline: Boolean
        get() = status == Status2.OFFLINE


    enum class Status2 {
        SUCCESS,
        ERROR,
        LOADING,
        OFFLINE
    }

    companion object {

        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status2.SUCCESS, data, null)
        }

        fun <T> error(throwable: Throwable?, data: T? = null): Resource<T> {
            return Resource(Status2.ERROR, data, throwable)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status2.LOADING, data, null)
        }

        /**
         * The offline state still carries a fixed Throwable, so throwable is non-null here even
         * though isError is false.
         */
        fun <T> offline(data: T? = null): Resource<T> {
            return Resource(
                Status2.OFFLINE, data,
                Throwable("Device is offline")
            )
        }

        fun <T> fromException(exception: Exception): Resource<T> {
            // Only the cause is checked. An IOException wrapped in another exception becomes
            // offline, while an IOException thrown directly with no IOException cause becomes
            // error.
            if (exception.cause is IOException) {
                return offline()
            }

            return error(exception)
        }
    }
}
