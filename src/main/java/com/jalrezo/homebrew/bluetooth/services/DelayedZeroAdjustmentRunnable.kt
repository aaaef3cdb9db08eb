package com.jalrezo.homebrew.bluetooth.services

/**
 * Runnable to perform delayed zero adjustment.
 *
 * @property offset The offset to adjust zero by.
 */
internal class DelayedZeroAdjustmentRunnable(
    private val service: EasyDense2BTService,
    private val offset: Double
) : Runnable {

    override fun run() {
        // Runs on the Looper thread it was posted to.
        service.setZeroAdjustment(offset)
    }
}
