package error

enum class ErrorCode {
    /** The connection failed (no network, host not reachable, timeout). */
    NETWORK,

    /** Any other failure. */
    UNKNOWN,
}
