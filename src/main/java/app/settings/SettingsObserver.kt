/*
 * Reacts to values observed by the settings screen, with type picking the expected value and what
 * it drives: the account image, a log line, the sync switch, a sync start, or the refreshing flag
 * from the device list. Every branch except the user log casts to a non-null type, so a null or
 * mistyped value throws.
 */
package app.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ble.device.BleDevice
import app.brewing.ImageSize
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseUser
import app.util.LiveDataUtils
import kotlinx.coroutines.launch
import app.support3.SyncLogsJob
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.views.SettingsFragment

class SettingsObserver(val fragment: SettingsFragment, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val t = fragment
        when (type) {
            0 // Loads the account image
            -> {
                val shouldLoad = value as Boolean
                if (shouldLoad) {
                    val image = t.binding.addPictureImage
                    // With no signed-in user the uri is null. Otherwise it is the small image size
                    // resolved for the current cloud environment, and the user's photo URL and a
                    // default account icon are passed alongside.
                    val uri = t.accountViewModel.currentUser.value ?.let {
                        ImageSize.small.resolve(
                            LiveDataUtils.unwrapValue(t.viewModel.dataStoreRepository.cloudEnvironment) as CloudEnvironment
                        )
                    }
                    AppUtils.loadImageInto(
                        image, uri, t.accountViewModel.currentUser.value?.photoUrl,
                        ContextCompat.getDrawable(t.requireContext(), AppResources.drawable.icv_account_circle)
                    )
                }
            }

            1 -> {
                val user = value as FirebaseUser?
                Log.d(
                    t.logTag,
                    "SettingsFragment current user name changed to: " + (if (user != null) user.displayName else null)
                )
            }

            2 // Unchecks the sync toggle when false
            -> {
                val shouldLoad = value as Boolean
                // Only false acts here; true leaves the switch as it is.
                if (!shouldLoad) {
                    t.binding.dateField.switchView.setChecked(false)
                }
            }

            3 // Starts syncing when true, else unchecks the sync toggle
            -> {
                val shouldLoad = value as Boolean
                if (shouldLoad) {
                    val viewModel = t.viewModel
                    // isSyncing is copied before the reset below, so the job gets the flag
                    // SettingsClickListener set, even if the job runs after the reset.
                    val isSyncing = t.viewModel.isSyncing
                    viewModel.viewModelScope.launch {
                        SyncLogsJob(viewModel, isSyncing).run()
                    }
                    t.binding.dateField.switchView.setChecked(true)
                    t.viewModel.isSyncing = false
                } else {
                    t.binding.dateField.switchView.setChecked(false)
                }
            }

            else // Devices observer
            -> {
                val iterable: Iterable<*> = value as List<*>
                // An empty list leaves isRefreshing unchanged. Otherwise the first smartref-group
                // device copies isSmartRefDevice into isRefreshing and ends the scan, so several
                // such devices set it once, and a list without one changes nothing.
                if (iterable !is Collection<*> || !iterable.isEmpty()) {
                    val it: Iterator<*> = iterable.iterator()
                    while (it.hasNext()) {
                        if ((it.next() as BleDevice).type.getDeviceGroup() === DeviceGroup.smartref) {
                            t.viewModel.isRefreshing.set(
                                LiveDataUtils.unwrapValue(t.viewModel.dataStoreRepository.isSmartRefDevice) as Boolean
                            )
                            break
                        }
                    }
                }
            }
        }
    }
}
