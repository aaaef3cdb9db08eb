/*
 * Shows the user's registered devices, each with a remove button, and adds continue and logout
 * buttons below the list. RegisteredDevicesScreen gets a Hilt view model and starts a one-time
 * effect built from LoadDevicesAndCollectEffectsLambda. That effect receives the view model,
 * context, mutable loading flag, coroutine scope and snackbar host. The view model's state is
 * collected into RegisteredDevicesState and passed to the stateless
 * RegisteredDevicesScreenContent. Every click is sent back to the view model as an action through
 * handleAction.
 */
package com.jalrezo.masterapp.account

import analytics.DateFormats
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.remote.Device
import app.ui.components2.AppText
import androidx.compose.material3.CircularProgressIndicator as CircularLoader
import app.ui.components2.ListDivider
import app.ui.components2.PrimaryButton
import kotlinx.coroutines.launch
import app.ui.modifiers.listItemModifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components2.TextStyleProvider as CustomTextStyle
import app.theme.Dimens
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextType as TextVariant
import app.theme.TextWeight
import java.util.Date

@Composable
fun RegisteredDevicesScreen(
    viewModel: RegisteredDevicesViewModel = hiltViewModel(),
) {
    // The scope is tied to this composition, so coroutines launched through it are cancelled when
    // the screen leaves composition; the effect lambda receives the same scope.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Kept as a MutableState object, not only a delegated value, so it can be handed to the effect
    // lambda, which can write it. Reading through the delegate below makes this composable
    // recompose whenever the flag changes.
    val loadingState = remember { mutableStateOf(false) }
    val loading by loadingState
    val snackbarHostState = remember { SnackbarHostState() }

    fun showSnackbar(message: String) {
        scope.launch { snackbarHostState.showSnackbar(message) }
    }

    // With Unit as the key, the effect starts once when the screen enters composition and is not
    // restarted on recomposition. A lambda instance is still built on every recomposition, but
    // only the first one runs.
    LaunchedEffect(Unit, LoadDevicesAndCollectEffectsLambda(viewModel, context, loadingState, scope, snackbarHostState))

    // Each new value emitted by the state flow triggers a recomposition, and the current value is
    // read directly.
    val state = viewModel.state.collectAsState().value

    // Row clicks pass the plain Device up to RemoveRegisteredDevice. Continue and logout send
    // singleton action instances, so the view model tells them apart by type.
    RegisteredDevicesScreenContent(
        state = state,
        snackbarHostState = snackbarHostState,
        loading = loading,
        removeDevice = { viewModel.handleAction(RemoveRegisteredDevice(it)) },
        onContinueClicked = { viewModel.handleAction(ContinueAction.INSTANCE) },
        onLogoutClicked = { viewModel.handleAction(LogoutAction.INSTANCE) }
    )
}

@Composable
fun RegisteredDevicesScreenContent(
    state: RegisteredDevicesState,
    snackbarHostState: SnackbarHostState,
    loading: Boolean,
    removeDevice: (Device) -> Unit,
    onContinueClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
) {
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // While loading, the loader takes the list's place entirely instead of being drawn
            // over it.
            if (loading) {
                LoadingIndicator()
            } else {
                // weight(1f) gives the list the height left over after the buttons, keeping them
                // at the bottom. A null device list is shown as empty.
                RegisteredDevicesList(
                    modifier = Modifier.weight(1f),
                    registeredDevices = state.registeredDevices.orEmpty(),
                    onClickListener = removeDevice
                )
            }
            // Both flags follow the same loading value, so while loading the continue button is
            // disabled and drawn without its label.
            ContinueButton(enabled = !loading, visible = !loading, onClick = onContinueClicked)
            LogoutButton(enabled = !loading, onClick = onLogoutClicked)
        }
    }
}

@Composable
private fun RegisteredDevicesList(
    modifier: Modifier,
    registeredDevices: List<RegisteredDevice>,
    onClickListener: (Device) -> Unit
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen)),
        contentPadding = PaddingValues(Dimens.defaultPadding)
    ) {
        // Each item is keyed by the device id, so removing one row keeps the remaining rows' state
        // in place. Lazy lists require unique keys, so two devices with the same id would fail at
        // runtime.
        itemsIndexed(
            items = registeredDevices,
            key = { _, device -> device.device.id }
        ) { index, device ->
            RegisteredDeviceItemView(
                modifier = listItemModifier(
                    index,
                    registeredDevices.size,
                    Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                ).padding(Dimens.defaultPadding),
                device = device,
                onClick = { onClickListener(device.device) }
            )
            // No divider after the last item
            if (index < registeredDevices.size - 1) {
                // With three devices, dividers follow indexes 0 and 1 only. Each divider is inset
                // from the start edge by the default padding.
                ListDivider(
                    Modifier.padding(
                        start = Dimens.defaultPadding
                    )
                )
            }
        }
    }
}

@Composable
private fun RegisteredDeviceItemView(
    modifier: Modifier = Modifier,
    device: RegisteredDevice,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            AppText(device.device.deviceName, style = AppTextStyle(TextVariant.headline))
            // The Date constructor reads registeredAt as milliseconds since the epoch before
            // formatting it with dotDateTimeFormat.
            val formattedDate = DateFormats.dotDateTimeFormat.format(Date(device.device.registeredAt))
            AppText(
                formattedDate,
                style = CustomTextStyle(TextWeight.semiBold, TextSize.tiny, TextColor.secondary)
            )
        }
        // When that device's isLoading flag flips, the remove button and the spinner swap with an
        // animated transition, so only the affected row changes.
        AnimatedContent(
            targetState = device.isLoading,
            label = "RegisteredDeviceItemView Button"
        ) { isLoading ->
            if (isLoading) {
                CircularLoader()
            } else {
                // The screen-level handler wraps this click so it passes the inner Device rather
                // than the RegisteredDevice wrapper.
                TextButton(onClick = onClick) {
                    AppText(stringResource(R.string.remove_button_title))
                }
            }
        }
    }
}

@Composable
private fun LogoutButton(enabled: Boolean, onClick: () -> Unit) {
    // Unlike the continue button, logout stays visible while loading and is only disabled.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.fontSecond)),
        contentPadding = PaddingValues(Dimens.buttonPadding)
    ) {
        AppText(stringResource(R.string.logout_button_title))
    }
}

@Composable
private fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimens.defaultPadding),
        contentAlignment = Alignment.Center
    ) {
        CircularLoader()
    }
}

@Composable
private fun ContinueButton(enabled: Boolean, visible: Boolean, onClick: () -> Unit) {
    // The label lambda still runs when visible is false, so the button keeps its place and size
    // but shows no text.
    PrimaryButton(
        label = {
            if (visible) {
                AppText(stringResource(R.string.continue_button_title))
            }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = { onClick() }
    )
}
