package app.errors

import error.AppError
import error.CommonError
import error.ErrorCode
import java.io.IOException

/**
 * Turns what a use case threw into the error its Resource carries.
 */
object ThrowableMapper {
    fun toError(e: Throwable): AppError =
        CommonError(if (e is IOException) ErrorCode.NETWORK else ErrorCode.UNKNOWN, e)
}
