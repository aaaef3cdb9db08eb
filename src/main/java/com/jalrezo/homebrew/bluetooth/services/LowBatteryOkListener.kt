/*
 * A shared no-op click handler, so pressing OK only dismisses the dialog.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.content.DialogInterface

object LowBatteryOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
