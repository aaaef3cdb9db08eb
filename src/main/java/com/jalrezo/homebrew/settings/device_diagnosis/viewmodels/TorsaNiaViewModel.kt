/*
 * Runs a timed device check: starting a diagnosis begins a Bluetooth measurement, and after a
 * delay the measurement stops and the collected temperature and density readings are judged.
 * ObservableBoolean flags carry the state to bound views: startedCheck and checkingDevice track
 * progress, and the result sets checkWasSuccessful, measurementValuesAreOff or
 * contactSupportNecessary. The remaining handlers log analytics events and move on to adjustment,
 * support mail, an instruction page or back.
 */
package com.jalrezo.homebrew.settings.device_diagnosis.viewmodels

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens.adjust.views.AdjustEasyDensFragment
import com.jalrezo.homebrew.utils.Conversion
import com.jalrezo.homebrew.utils.ShareUtil
import com.jalrezo.homebrew.utils.round

class TorsaNiaViewModel(
    activity: MainActivity,
    view: View
) : BaseViewModel(activity, view) {

    var checkingDevice = ObservableBoolean(false)
    var startedCheck = ObservableBoolean(false)
    var checkWasSuccessful = ObservableBoolean(false)
    var contactSupportNecessary = ObservableBoolean(false)
    var measurementValuesAreOff = ObservableBoolean(false)
    var isEasyDens1 = ObservableBoolean(false)

    init {
        val connectedGeneration = activity.bluetoothEasyDensService.connectedEasyDensGeneration
        // The flag is true only when a generation is known and equals 1, and a null generation
        // leaves it false.
        isEasyDens1.set(connectedGeneration != null && connectedGeneration == 1)
    }

    fun onStartDiagnosisClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_START, null)
        activity.bluetoothEasyDensService.startMeasurement()
        startedCheck.set(true)
        checkingDevice.set(true)

        // A Handler built without a Looper posts to the current thread's looper. The 30 * 1000 ms
        // delay gives a 30-second measurement window before stopMeasurement and the result check
        // run.
        Handler().postDelayed({
            activity.bluetoothEasyDensService.stopMeasurement()
            checkingDevice.set(false)
            checkMeasurements()
        }, 30 * 1000)
    }

    // Compares the last five readings against the density of water at the measured temperature.
    private fun checkMeasurements() {
        val temperature = activity.bluetoothEasyDensService.measureResults.getAllTemperatures()
        val density = activity.bluetoothEasyDensService.measureResults.getAllDensities()
        // Fewer than 8 readings in either list counts as a broken device and asks for support,
        // even though only the last 5 are compared.
        if (temperature.size < 8 || density.size < 8) {
            Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_BROKEN, null)
            checkWasSuccessful.set(false)
            contactSupportNecessary.set(true)
            return
        } else {
            val temp = temperature.takeLast(5)
            val dens = density.takeLast(5)
            // Each pair is rounded to three decimals and must match exactly. The first mismatch
            // ends the check, so a single reading off by 0.001 after rounding fails the whole
            // diagnosis.
            for (i in 0 until 5) {
                val t = temp[i].round(3)
                val d = dens[i].round(3)
                val density = Conversion.densityOfWater(t).round(3)
                if (d != density) {
                    Log.d("DEVICE DIAGNOSIS", "Failed, got $d at temp $t, but it should be $density.")
                    Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_NEEDS_ADJUSTMENT, null)
                    measurementValuesAreOff.set(true)
                    checkWasSuccessful.set(false)
                    return
                }
            }

            // This line runs only when all five rounded readings matched the expected water
            // density.
            checkWasSuccessful.set(true)
            Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_PERFECT, null)
        }
    }

    fun onStartAdjustmentClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_START_ADJUSTMENT, null)
        val fragment = AdjustEasyDensFragment()
        activity.addFragment(fragment)
    }

    fun onContactSupportClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_CONTACT_SUPPORT, null)
        ShareUtil.contactSupportMail()
    }

    fun onFAQsClicked() {
        val url = Uri.parse("https://support.example/hc/en-us/articles/instruction-manual")
        val intent = Intent(Intent.ACTION_VIEW, url)
        activity.startActivity(intent)
    }

    fun onFinishedClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_FINISH, null)
        activity.navigateBack()
    }

}
