/*
 * Holds the activity's observer callbacks in one class that takes the emitted value and branches
 * on caseIndex. Each branch casts the value to the type it expects and reacts with a navigation,
 * an alert dialog, a toast, a permission request or a log line. Several branches pass follow-up
 * work to MainNavigationAction instances with fixed indexes, and dialog buttons to
 * SettingsDialogListener instances. Pairing an index with a value of the wrong type fails at the
 * cast.
 */
package app.di

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ble.device.BleDevice
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.firmware.FirmwareVersionEvent
import app.ui.devices.Resource
import app.util.LiveDataUtils
import com.jalrezo.masterapp.ActionGlobalBlacklistedDeviceDialog
import com.jalrezo.masterapp.BlacklistingInfo
import com.jalrezo.masterapp.BlacklistingState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.enums.DeviceGroup
import app.measure.DismissDialogClickListener
import app.ble.device.BatteryAlert
import util.DelayedRunner

internal class MainObserverAction(
    val activity: MainActivity,
    val caseIndex: Int,
) : (kotlin.Any?) -> Any? {

    override operator fun invoke(it: kotlin.Any?): Any? {
        when (caseIndex) {
            0 -> {
                val shouldForceUpdate = it as Boolean
                if (shouldForceUpdate) {
                    if (activity.navController.currentDestination?.id == R.id.settingsFragment) {
                        activity.navController.popBackStack()
                    }
                    // If settings is the current destination it is popped first. Then, after a 500
                    // ms delay on the activity's lifecycleScope, MainNavigationAction case 2 opens
                    // the sign-up flow at the registered devices screen.
                    DelayedRunner.runDelayed(activity.lifecycleScope, 500L, MainNavigationAction(activity, 2) as () -> Unit)
                }
            }
            1 -> {
                val showDialog = it as Boolean
                if (showDialog) {
                    if (activity.navController.currentDestination?.id == R.id.settingsFragment) {
                        activity.navController.popBackStack()
                    }
                    // Follows the same pattern as the previous branch, with a 250 ms delay, and
                    // opens the purchase dialog through MainNavigationAction case 4.
                    DelayedRunner.runDelayed(activity.lifecycleScope, 250L, MainNavigationAction(activity, 4) as () -> Unit)
                }
            }
            2 -> {
                val closeApp = it as Boolean
                if (closeApp) {
                    // The toast's action button, labelled sign in, runs MainNavigationAction case
                    // 1, which opens sign-up or account management depending on whether a user is
                    // loaded.
                    activity.showToast(
                        null,
                        activity.getString(R.string.silent_logout_popup_msg),
                        true,
                        activity.getString(R.string.sign_in),
                        MainNavigationAction(activity, 1) as () -> Unit
                    )
                }
            }
            3 -> {
                val showDialog = it as Boolean
                if (showDialog) {
                    // Each button setter receives the listener instance current at its call, so
                    // the positive button gets SettingsDialogListener index 1 and the negative
                    // button gets index 2. Because setCancelable(false) is set, the dialog can
                    // only be left through one of these buttons.
                    var clickListener = SettingsDialogListener(activity, 1)
                    AlertDialogBuilder(activity).apply {
                        setCancelable(false)
                        setTitle(activity.getString(R.string.account_title))
                        setMessage(activity.getString(R.string.different_user_alert_msg))
                        setPositiveButton(R.string.keep_data_and_logout, clickListener)
                        clickListener = SettingsDialogListener(activity, 2)
                        setNegativeButton(R.string.discard_data_and_proceed, clickListener)
                    }.show()
                }
            }
            4 -> {
                // A null value is ignored. Only an explicit false launches the system request to
                // enable Bluetooth, and its result comes back through activityResultLauncher.
                val bluetoothEnabled = it as Boolean?
                if (bluetoothEnabled != null && !bluetoothEnabled) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    activity.activityResultLauncher.launch(enableBtIntent)
                }
            }
            5 -> {
                val activityName = activity.javaClass.simpleName
                Log.d("MainActivity", "$activityName: billingConnectionState observer state: $it")
            }
            6 -> {
                val showSettingsAlert = it as Boolean
                // A false value does nothing here. A true value shows the location settings alert,
                // whose positive button is handled by SettingsDialogListener index 3.
                if (showSettingsAlert) {
                    val message = activity.getString(R.string.location_util_alert_message)
                    val builder = AlertDialogBuilder(activity)

                    val nonResubmittingLabel = activity.getString(R.string.location_util_alert_title)
                    

                    builder.apply {
                        setTitle(nonResubmittingLabel)
                        setMessage(message)
                        setPositiveButton(
                            activity.getString(R.string.location_util_alert_pos_btn),
                            SettingsDialogListener(activity, 3)
                        )
                        
                        setNegativeButton(R.string.general_cancel, null)
                    }.show()

                    // After the dialog is shown, posting false resets locationDisabled.
                    activity.mainViewModel.locationDisabled.postValue(false)
                }
            }
            7 -> {
                it as MutableList<String>
                // An empty list requests nothing. Request code 1 here and 2 in the next branch let
                // the activity's permission result handling tell the two requests apart. The extra
                // dialog appears only when the stored bluetoothPermissionDenied flag is true.
                if (it.isNotEmpty()) {
                    activity.requestPermissions(it.toTypedArray(), 1)
                    if (LiveDataUtils.currentValue(activity.dataStoreRepository.bluetoothPermissionDenied)) {
                        val permissionsMessage = activity.getString(R.string.to_use_bluetooth_you_have)
                        activity.showLocationPermissionDialog(permissionsMessage)
                    }
                }
            }
            8 -> {
                it as MutableList<String>
                if (it.isNotEmpty()) {
                    // Follows the same flow as the previous branch, with request code 2 and the
                    // Bluetooth settings message.
                    activity.requestPermissions(
                        it.toTypedArray(),
                        2
                    )
                    // The settings hint appears only after a lasting Bluetooth permission denial.
                    if (LiveDataUtils.currentValue(activity.dataStoreRepository.bluetoothPermissionDenied)) {
                        val permissionsMessage = activity.getString(R.string.bluetooth_permission_settings)
                        activity.showLocationPermissionDialog(permissionsMessage)
                    }
                }
            }
            9 -> {
                // The pair is (deviceFound, shouldNavigate). A miss shows a toast whose action
                // runs MainNavigationAction case 3 to disconnect and rescan. A hit opens the found
                // devices dialog only when shouldNavigate is true; otherwise nothing happens.
                val (deviceFound, shouldNavigate) = it as Pair<Boolean, Boolean>
                if (!deviceFound) {
                    val msg = activity.getString(R.string.could_not_find_device)
                    activity.showToast(
                        null,
                        msg,
                        false,
                        activity.getString(R.string.tab_to_connect),
                        MainNavigationAction(activity, 3) as () -> Unit
                    )
                } else if (shouldNavigate) {
                    activity.navController.navigate(R.id.action_global_foundDevicesDialog, Bundle(), null)
                }
            }
            10 -> {
                val feed = it as Feed?
                val blacklistingInfo = activity.mainViewModel.blacklistingInfo.value
                val activeBlacklistingState = blacklistingInfo?.blacklistingState
                // An active blacklisting state, meaning non-null and not none, suppresses the
                // forced feed dialog, and a null feed is ignored. For example, with state none and
                // a feed with id 7, the branch navigates with feedId 7.
                if (activeBlacklistingState != null && activeBlacklistingState != BlacklistingState.none) return Unit
                feed ?: return Unit
                val feedId = feed.id
                activity.navController.navigate(
                    R.id.action_global_forcedFeedDialog,
                    bundleOf("feedId" to feedId),
                )
            }
            11 -> {
                // Handles success the same way as MainNavigationAction case 5, for a registration
                // result delivered through this observer.
                val resource = it as Resource<*>
                if (resource.isSuccess) {
                    activity.accountViewModel.environment.postValue(false)
                    activity.accountViewModel.syncStatus.postValue(false)
                }
            }
            12 -> {
                val devices = it as List<BleDevice>
                if (devices.isEmpty()) return Unit
                // An empty list, or one without any device in the smartref group, leaves the badge
                // unchanged. Otherwise the settings badge visibility is set from the stored
                // settingsBadgeVisible value.
                if (devices.none { device -> device.type.getDeviceGroup() == DeviceGroup.smartref }) return Unit
                val isVisible =
                    LiveDataUtils.currentValue(activity.dataStoreRepository.settingsBadgeVisible)
                activity.setBottomNavBadge(R.id.settings, isVisible)
            }
            13 -> {
                Log.d("MainActivity", "$activity: found devices")
            }
            14 -> {
                val event = it as FirmwareVersionEvent?
                if (activity.navController.currentDestination?.id == R.id.connectFragment || event == null) return Unit
                val data = event.firmwareVersionData
                val fileUrl = data.softwareFileUrl ?: return Unit
                activity.navController.navigate(
                    R.id.action_global_forceUpdateDialog,
                    bundleOf(
                        "fileUrl" to fileUrl,
                        "deviceAddress" to event.deviceAddress,
                        "minAppVersion" to data.getCorrectMinAppVersion(),
                    ),
                )
            }
            15 -> {
                // A null alert shows nothing. The dialog is only shown while the activity is not
                // finishing.
                val alert = it as BatteryAlert?
                alert?.let { batteryAlert ->
                    val builder = AlertDialogBuilder(activity)
                    builder.apply {
                        setTitle(activity.getString(R.string.low_battery))
                        setMessage(batteryAlert.message)
                        setPositiveButton(
                            activity.getString(R.string.general_alert_ok_btn),
                            DismissDialogClickListener(2),
                        )
                    }

                    if (!activity.isFinishing)
                        builder.show()
                }
            }
            16 -> {
                val device = it as BleDevice?
                val deviceNameOrNull = device?.type?.getDeviceName(activity.applicationContext)
                val deviceName = deviceNameOrNull ?: activity.getString(R.string.device)
                val msg = activity.getString(R.string.ble_device_in_bl_mode_alert_msg, deviceName)
                val title = activity.getString(R.string.ble_device_in_bl_mode_alert_title, deviceName)
                AlertDialogBuilder(activity).apply {
                    setTitle(title)
                    setMessage(msg)
                    setPositiveButton(
                        activity.getString(R.string.location_util_alert_pos_btn),
                        SettingsDialogListener(activity, 0)
                    )
                    
                    setNegativeButton(R.string.general_cancel, null)
                }.show()
            }
            17 -> {
                // Works like the previous branch, but only the message takes the device name, and
                // the OK button has no listener beyond closing the dialog.
                val device = it as BleDevice?
                val deviceNameOrNull =
                    device?.type?.getDeviceName(activity.applicationContext)
                val deviceName = deviceNameOrNull ?: activity.getString(R.string.device)
                val msg = activity.getString(
                    R.string.ble_device_in_non_reparable_bl_mode_alert_msg,
                    deviceName,
                )
                AlertDialogBuilder(activity).apply {
                    setTitle(activity.getString(R.string.ble_device_in_non_reparable_bl_mode_alert_title))
                    setMessage(msg)
                    setPositiveButton(activity.getString(R.string.general_alert_ok_btn), null)
                }.show()
            }
            else -> {
                // Any other index treats the value as BlacklistingInfo. A null info or the state
                // none leaves the run block without navigating; any other state opens the
                // blacklisted device dialog with the device address and that state.
                val info = it as BlacklistingInfo?
                info?.run run@ {
                    val blacklistingState = blacklistingState
                    if (blacklistingState == BlacklistingState.none) return@run

                    activity.navController.navigate(
                        ActionGlobalBlacklistedDeviceDialog(deviceAddress, blacklistingState!!)
                    )
                }
            }
        }
        return Unit
    }
}
