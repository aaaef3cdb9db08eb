package com.jalrezo.masterapp.services

import android.app.Activity
import com.jalrezo.masterapp.MainActivity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service that flashes a firmware update onto an EasyDens 2 or SmartRef; its
 * notification opens the main screen.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = MainActivity::class.java
}
