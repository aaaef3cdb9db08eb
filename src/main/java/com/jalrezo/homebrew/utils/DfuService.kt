package com.jalrezo.homebrew.utils

import android.app.Activity
import com.jalrezo.homebrew.MainActivity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service that flashes EasyDens Gen2 firmware; its notification opens MainActivity.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = MainActivity::class.java
}
