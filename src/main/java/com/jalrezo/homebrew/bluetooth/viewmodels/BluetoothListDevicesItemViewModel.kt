/*
 * View model for one row of the device list, showing the map key as the row name and connecting to
 * the entry's device when clicked.
 */
package com.jalrezo.homebrew.bluetooth.viewmodels

import android.bluetooth.BluetoothDevice
import android.view.View
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel

class BluetoothListDevicesItemViewModel(activity: MainActivity, view: View, device : MutableMap.MutableEntry<String, BluetoothDevice>) : BaseViewModel(activity, view) {

    var name = ObservableField<String>("")
    lateinit var  device : MutableMap.MutableEntry<String, BluetoothDevice>

    init {
        name.set(device.key)
        this.device = device
    }

    fun onClicked(){
        // Does nothing when the activity holds no service.
        activity.bluetoothEasyDensService?.connect(device.value)
    }
}
