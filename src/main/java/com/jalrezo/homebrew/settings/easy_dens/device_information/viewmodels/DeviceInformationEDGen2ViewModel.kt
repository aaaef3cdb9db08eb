/*
 * Loads the stored details of the currently connected EasyDens device and exposes them through
 * observable fields for data binding. Each onViewWillShow call runs getEasyDens, which opens the
 * easyDens database on a background coroutine, looks up the record by the Bluetooth GATT device
 * address and fills the fields. hardwareRevision and manufacturerName are never set here, so they
 * stay empty.
 */
package com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels

import android.view.View
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceInformationEDGen2ViewModel(
    activity: MainActivity,
    view: View
) : BaseViewModel(activity, view) {

    var serialNumber: ObservableField<String> = ObservableField("")

    var firmwareRevision: ObservableField<String> = ObservableField("")

    var softwareRevision: ObservableField<String> = ObservableField("")

    var hardwareRevision: ObservableField<String> = ObservableField("")

    var manufacturerName: ObservableField<String> = ObservableField("")

    var modelNumber: ObservableField<String> = ObservableField("")

    override fun onViewWillShow() {
        super.onViewWillShow()
        getEasyDens()
    }

    fun getEasyDens() {
        GlobalScope.launch {
            val database = AppDatabase.invoke(activity, "easyDens")
            // With no GATT connection, no address or no matching record, the fields keep their
            // current values, which start empty.
            activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let { address ->
                database.easyDensDao().getByAddress(address)?.let { easyDens ->
                    serialNumber.set(easyDens.serialNumber)
                    firmwareRevision.set(easyDens.firmwareRevision)
                    softwareRevision.set(easyDens.softwareRevision)
                    // The model number comes from a string resource, not from the stored record.
                    modelNumber.set(activity.getString(R.string.device_information_model_nr_ed_2))
                }
            }

            // Runs whether or not a record was found.
            database.close()
        }
    }

}
