/*
 * Pairs an ErrorCode with its causing Throwable as an AppError.
 */
package error

data class CommonError(override val code: ErrorCode, override val originalException: Throwable): AppError()
