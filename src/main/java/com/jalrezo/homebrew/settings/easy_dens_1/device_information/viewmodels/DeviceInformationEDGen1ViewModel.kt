/*
 * Loads the stored details of the currently connected device and exposes them as observable
 * strings for a data-bound screen. Each onViewWillShow starts getEasyDens. It reads the GATT
 * device address from the Bluetooth service in a background coroutine, looks up the matching
 * record in a local database and fills the four fields.
 */
package com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels

import android.view.View

import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.database.databases.AppDatabase

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceInformationEDGen1ViewModel(activity: MainActivity, view: View) :
    BaseViewModel(activity, view) {

    var unitSerialNumber: ObservableField<String> = ObservableField("")

    var assemblySerialNumber: ObservableField<String> = ObservableField("")

    var firmwareRevision: ObservableField<String> = ObservableField("")

    var modelNumber: ObservableField<String> = ObservableField("")

    override fun onViewWillShow() {
        super.onViewWillShow()
        getEasyDens()
    }

    fun getEasyDens() {
        // Runs in GlobalScope on a background dispatcher, so the lookup is not tied to this
        // model's lifetime and the fields are set off the main thread.
        GlobalScope.launch {
            val database: AppDatabase = AppDatabase(activity, "easyDens")
            // This is null when no GATT connection exists. In that case nothing is looked up and
            // the fields keep their previous values, which are empty strings on the first show.
            var currentEasyDens = activity.bluetoothEasyDensService.bluetoothGatt?.device?.address

            currentEasyDens?.let {
                val easyDens = database.easyDensDao().getByAddress(it)
                easyDens?.let { easyDens1 ->
                    unitSerialNumber.set(easyDens1.serialNumber)
                    assemblySerialNumber.set(easyDens1.assemblySerialNumber)
                    firmwareRevision.set(easyDens1.firmwareRevision)
                    // The model number comes from a fixed string resource, not from the stored
                    // record.
                    modelNumber.set(activity.getString(R.string.device_information_model_nr_ed_1))
                }
            }

            // The database is closed after every run, whether or not a record was found.
            database.close()
        }
    }
}
