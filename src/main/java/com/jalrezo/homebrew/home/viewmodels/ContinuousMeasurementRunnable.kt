/*
 * Animates a circular progress view back and forth while the model reports measuring, then drains
 * it to zero once measuring stops. The progress value is shared with the caller through a
 * FloatRef, and every view update is posted to the main looper. The loops block with Thread.sleep,
 * so calling run on the main thread would hold back the posted updates.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.os.Handler
import android.os.Looper

import com.jalrezo.homebrew.custom_views.CustomCircularProgressView

import kotlin.jvm.internal.Ref

internal class ContinuousMeasurementRunnable(
    private val model: HomeViewModel2,
    private val progressStatus: Ref.FloatRef,
    private val progressBar: CustomCircularProgressView?
) : Runnable {

    override fun run() {
        var isProgressIncreasing = true
        while (model.measuring.get()) {

            // Progress bounces between about 2 and 50, stepping 0.05 every 2 ms, so one sweep of
            // 48 takes 960 steps, roughly 1.9 s plus scheduling delay.
            if (progressStatus.element > 50)
                isProgressIncreasing = false  // Start decreasing

            if (progressStatus.element < 2) {
                isProgressIncreasing =
                    true // Start increasing ..... this is the default animation
            }

            if (isProgressIncreasing)
                progressStatus.element += 0.05F
            else
                progressStatus.element -= 0.05F

            // Update the progress bar
            Handler(Looper.getMainLooper()).post {
                progressBar?.setProgress(progressStatus.element)
            }

            try {
                Thread.sleep(2)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        // Keep decreasing progress to 0 when stopped measurement
        while (progressStatus.element > 0) {

            // Drains 0.15 per 1 ms step, and the posted block clamps any overshoot below zero back
            // to 0 before the view is set.
            progressStatus.element -= 0.15F

            Handler(Looper.getMainLooper()).post {
                if (progressStatus.element < 0) {
                    progressStatus.element = 0F
                }
                progressBar?.setProgress(progressStatus.element)
            }

            try {
                Thread.sleep(1)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
