/*
 * A suspending function object that shows its payload string as a snackbar message and ignores its
 * CoroutineScope argument.
 */
package com.jalrezo.masterapp.account

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class SendAccountRequestLambda(
    private val service: SnackbarHostState,
    private val payload: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.showSnackbar(payload)
    }
}
