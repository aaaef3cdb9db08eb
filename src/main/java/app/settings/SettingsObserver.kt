package app.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.account.UserAccount
import app.account.UserProfileWrapper
import app.ble.device.BleDevice
import app.brewing.ImageSize
import app.common.Assertions
import app.coroutines.CoroutineLauncher
import app.livedata.LiveDataUtils
import app.support3.SyncLogsJob
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.views.SettingsFragment

/**
 * type selects which observed value is handled. Every branch returns Unit.
 */
class SettingsObserver(val fragment: SettingsFragment, val type: Int) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val a = Unit
        val t = fragment
        when (type) {
            0 // Loads the account image
            -> {
                // value must be a non-null Boolean, since the cast throws otherwise. The same
                // holds for types 2 and 3.
                val shouldLoad = value as Boolean
                SettingsFragment.defaultTabIndex
                if (shouldLoad) {
                    val image = t.binding.accountImage
                    // With no signed-in user, both uri and photoUrl are null.
                    val uri = t.accountViewModel.currentUser.value ?.let {
                        ImageSize.small.forEnvironment(
                            LiveDataUtils.unwrapValue(t.viewModel.dataStoreRepository.cloudEnvironment) as CloudEnvironment
                        )
                    }
                    AppUtils.loadImageInto(
                        image, uri, t.accountViewModel.currentUser.value?.photoUrl,
                        Assertions.getDrawable(t.requireContext(), AppResources.drawable.icv_account_circle)
                    )
                }
            }

            1 -> {
                // A null user logs a null display name.
                val user = value as UserAccount?
                SettingsFragment.defaultTabIndex
                Log.d(
                    t.logTag,
                    "SettingsFragment current user name changed to: " + (if (user != null) (user as UserProfileWrapper).userInfo.displayName else null)
                )
            }

            2 // Unchecks the sync toggle when false
            -> {
                val shouldLoad = value as Boolean
                SettingsFragment.defaultTabIndex
                if (!shouldLoad) {
                    t.binding.dateField.toggle.setChecked(false)
                }
            }

            3 // Starts syncing when true, else unchecks the sync toggle
            -> {
                val shouldLoad = value as Boolean
                SettingsFragment.defaultTabIndex
                if (shouldLoad) {
                    val viewModel = t.viewModel
                    // This flag is read before the launch and cleared after it. It is true only
                    // when a purchase was started from the sync toggle.
                    val isSyncing = t.viewModel.isSyncing
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        SyncLogsJob(viewModel, isSyncing, null),
                        3
                    )
                    t.binding.dateField.toggle.setChecked(true)
                    t.viewModel.isSyncing = false
                } else {
                    t.binding.dateField.toggle.setChecked(false)
                }
            }

            else // Devices observer
            -> {
                val iterable: Iterable<*> = value as List<*>
                SettingsFragment.defaultTabIndex
                // An empty list skips the loop. Every element must be a BleDevice, or the cast
                // throws.
                if (iterable !is Collection<*> || !iterable.isEmpty()) {
                    val it: Iterator<*> = iterable.iterator()
                    while (it.hasNext()) {
                        if ((it.next() as BleDevice).type.getDeviceGroup() === DeviceGroup.smartref) {
                            t.viewModel.isRefreshing.setValue(
                                LiveDataUtils.unwrapValue(t.viewModel.dataStoreRepository.isSmartRefDevice) as Boolean?
                            )
                            // Only the first smartref device matters. Its isSmartRefDevice value,
                            // possibly null, becomes isRefreshing.
                            break
                        }
                    }
                }
            }
        }
        return a
    }
}
