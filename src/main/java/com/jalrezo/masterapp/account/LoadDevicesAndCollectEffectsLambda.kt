/*
 * Loads the devices through the view model, then sends every effect it emits to a
 * RegisteredDevicesEffectHandler built from the held UI state.
 */
package com.jalrezo.masterapp.account

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import android.content.Context
import kotlinx.coroutines.CoroutineScope

class LoadDevicesAndCollectEffectsLambda(
    private val viewModel: RegisteredDevicesViewModel,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchedScope: CoroutineScope) {
        viewModel.loadDevices()
        val effect = viewModel.effect
        val handler = RegisteredDevicesEffectHandler(context, loadingState, scope, snackbarHostState)
        // collect suspends while effects arrive, so invoke returns only when the flow completes or
        // the coroutine is cancelled; the launchedScope argument is unused.
        effect.collect(handler)
    }
}
