package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothDevice
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.EasyDens

/**
 * Inserts an [EasyDens] device if its address is absent.
 *
 * @param address The address of the device to insert.
 */
private fun EasyDense2BTService.insertEasyDensIfAbsent(address: String, device: BluetoothDevice?) {
    val database = AppDatabase(activity, "easyDens")

    val dbEasyDens = database.easyDensDao().getByAddress(address)

    // An existing row for this address is left as is, so repeated calls never add a duplicate.
    if (dbEasyDens == null) {
        // A null device or a null name falls back to an empty name.
        val name = device?.name ?: ""
        val easyDens = EasyDens(name, address, 2)
        database.easyDensDao().insert(easyDens)
    }
}
