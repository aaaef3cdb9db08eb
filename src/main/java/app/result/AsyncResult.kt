/*
 * Common sealed base for the success, error and offline result wrappers.
 */
package app.result

sealed class AsyncResult
