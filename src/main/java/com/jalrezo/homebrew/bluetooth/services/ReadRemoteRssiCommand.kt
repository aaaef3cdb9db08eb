/*
 * Command that requests the remote signal strength over the GATT connection; run returns whether
 * the request started, or false without a connection.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt

//***************************************************************
//                    Classes-Command
//***************************************************************

class ReadRemoteRssiCommand(private var bg: BluetoothGatt?) : Command{

    override fun run(): Boolean{
        return bg?.readRemoteRssi()?:false
    }

}
