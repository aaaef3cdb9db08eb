/*
 * While the view model's measuring flag is set, advances a shared progress value, posts it to the
 * progress view on the main thread and sleeps 1 ms. Past 50 it stops the measurement, and on exit
 * it calls handleMeasurementQuick.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.os.Handler
import android.os.Looper
import com.jalrezo.homebrew.custom_views.CustomCircularProgressView
import kotlin.jvm.internal.Ref

class QuickMeasurementRunnable(private val viewModel: HomeViewModel2,
                               private val progressStatus: Ref.FloatRef,
                               private val progressBar: CustomCircularProgressView?) : Runnable {
    override fun run() {
        while (viewModel.measuring.get()) {
            // 50 / 0.01125 ≈ 4444.4, so starting from zero the 4445th step crosses 50, taking at
            // least about 4.4 s with the sleeps.
            progressStatus.element += 0.01125f

            if (progressStatus.element > 50f) {
                viewModel.measuring.set(false)
                viewModel.stopMeasurement()
            }
            val mainHandler = Handler(Looper.getMainLooper())

            mainHandler.post { if (progressBar != null) progressBar.setProgress(progressStatus.element) }
            try {
                Thread.sleep(1L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        viewModel.measuring.set(false)
        viewModel.handleMeasurementQuick()
    }
}
