/*
 * Builds the device picker: at creation it reads the service's device map, adds one tappable text
 * row per entry to the fragment's container, and sets devicesAvailable false when there are none.
 * Tapping a row connects to that device and closes the fragment; the help action opens a web page.
 */
package com.jalrezo.homebrew.bluetooth.viewmodels

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.bluetooth.views.BluetoothListDevicesFragment

class BluetoothListDevicesViewModel(activity: MainActivity, view: View, fragment : BluetoothListDevicesFragment) : BaseViewModel(activity, view) {

    var devicesAvailable = ObservableBoolean(true)

    init {
        val devs = activity.bluetoothEasyDensService?.listOfDevices
        // A missing service and an empty map both lead to the no-devices state.
        if (devs != null && devs.size > 0) {
            var list = mutableListOf<MutableMap.MutableEntry<String, BluetoothDevice>>()
            for(device in devs){
                list.add(device)
                var tv = TextView(activity)
                tv.setTextColor(ContextCompat.getColor(activity, R.color.fontColor1))
                // getDimension returns pixels and setTextSize takes sp, so dividing by density
                // keeps the dimension's dp size: 16dp at density 2 is 32px, passed as 16.
                tv.setTextSize(
                        activity.resources.getDimension(R.dimen.fontBody)
                                / activity.resources.displayMetrics.density
                )
                tv.text = device.key
                // This padding is in raw pixels, not scaled by density.
                tv.setPadding(0, 20, 0, 20)
                tv.setOnClickListener({
                    activity.bluetoothEasyDensService?.connect(device.value)
                    fragment.dismiss()
                })
                view.findViewById<LinearLayout>(R.id.fragment_bluetooth_list_devices_container).addView(tv)
            }
            notifyChange()
        }
        else{

            devicesAvailable.set(false)
        }
    }

    fun onNeedMoreHelpClicked(){
        val uri = Uri.parse("https://support.example/videos/measurement")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }
}
