package com.jalrezo.homebrew.bluetooth.services

import android.os.Handler

/**
 * Runnable to check and adjust zero adjustment.
 *
 * @property offset The offset to adjust zero by.
 */
private class CheckAdjustmentRunnable(
    private val service: EasyDense2BTService,
    private val offset: Double
) : Runnable {

    override fun run() {
        // Zero adjustment starts two seconds after this runs, and the no-argument Handler posts to
        // the calling thread's Looper.
        Handler().postDelayed(
            DelayedZeroAdjustmentRunnable(
                service,
                offset
            ), 2000L
        )
    }
}
