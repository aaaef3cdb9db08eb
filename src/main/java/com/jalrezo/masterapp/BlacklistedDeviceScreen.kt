/*
 * Shows a full-screen notice for a device flagged as blacklisted, with a device image, a title, a
 * localized message and two buttons. It observes two LiveData streams from the DeviceViewModel:
 * the device looked up by address and the current blacklisting info. Recomposition follows changes
 * in either stream. The message and the second button depend on whether that info marks the device
 * as warned or blocked. Both button actions are handed back to the caller.
 */
package com.jalrezo.masterapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.ble.device.BleDevice
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.devices2.DeviceViewModel
import app.ui.components2.AppText
import components.DeviceImage
import app.measure.ui.PrimaryButton
import app.ui.components2.SecondaryButton
import java.util.Locale
import app.ui.components2.TextStyleProvider as TextOptions
import app.theme.Dimens
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.TextType as TypographyStyle

@Composable
fun BlacklistedDeviceScreen(
    deviceAddressInput: String?,
    bluetoothViewModel: DeviceViewModel,
    onContactSupportButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit
) {

    // A null address is looked up as an empty string. Until a device arrives, the image below
    // falls back to the generic connect drawable.
    val deviceState = (bluetoothViewModel.observeDevice(deviceAddressInput.orEmpty()) as LiveData<BleDevice?>).observeAsState()
    val blacklistingState = bluetoothViewModel.blacklistingInfo.observeAsState()

    Column(
        modifier = Modifier.padding(vertical = Dimens.defaultSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Dimens.defaultSpacing).weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DeviceImage(0f, deviceState.value?.type?.getDeviceIcon() ?: R.drawable.connect_image)
            AppText(
                stringResource(R.string.device_blacklisted_title),
                style = AppTextStyle(TypographyStyle.largeTitle)
            )

            val state = blacklistingState.value
            // Missing info gives a null message, which the fallback at the AppText call replaces
            // with the generic string resource.
            val localizedMessage = if (state == null) {
                null
            } else {
                val context = LocalContext.current
                // Only the language code is used, so regional variants of one language share a
                // single dictionary entry.
                val language = Locale.getDefault().language

                // Localized message for the current language, falling back to English.
                val messageDict = when (state.blacklistingState) {
                    // The none state has no dictionary, so the message is null and the generic
                    // text is shown.
                    BlacklistingState.none -> null
                    BlacklistingState.warned -> state.blacklistedDeviceInfo.warnedMessageDict
                    BlacklistingState.blocked -> state.blacklistedDeviceInfo.blockedMessageDict
                }
                // Lookup order is the current language, then "en", then the generic string. For
                // example, with language "fr" and a dictionary holding only "en", the English text
                // is shown.
                messageDict?.let {
                    it[language]
                        ?: it["en"]
                        ?: context.getString(R.string.device_blacklisted_message)
                }
            }
            AppText(
                localizedMessage ?: stringResource(R.string.device_blacklisted_message),
                style = TextOptions(textAlign = TextAlign.Center)
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SecondaryButton(
                title = stringResource(R.string.contact_support),
                onClick = { onContactSupportButtonClicked() }
            )

            // Only the blocked state offers a disconnect button. Warned, none and absent info show
            // a continue button instead. Both buttons call the same onSecondaryButtonClicked, so
            // the caller decides what each one means.
            if (blacklistingState.value?.blacklistingState == BlacklistingState.blocked) {
                SecondaryButton(
                    title = stringResource(R.string.settings_disconnect),
                    onClick = { onSecondaryButtonClicked() }
                )
            } else {
                PrimaryButton(
                    text = stringResource(R.string.continue_button_title),
                    onClick = { onSecondaryButtonClicked() }
                )
            }
        }
    }
}
