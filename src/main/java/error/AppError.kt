package error

/**
 * A failure as the use cases report it: what kind it is and the exception behind it.
 */
abstract class AppError {
    abstract val code: ErrorCode
    abstract val originalException: Throwable
}
