/*
 * Tracks which of two measurement modes, quick or continuous, is selected, and stores the choice
 * as a boolean shared preference. On creation it reads the stored value and replays the matching
 * click handler, so the observable flags start in step with storage. Because of this, the mode
 * analytics events are also logged on creation. Each handler clears both flags, sets one and
 * writes the preference back.
 */
package com.jalrezo.homebrew.settings.measurement_mode.viewmodels

import android.view.View

import androidx.databinding.ObservableBoolean

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.PremiumMembershipUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil

class MeasurementModeViewModel(activity: MainActivity, view: View): BaseViewModel(activity, view) {

    var quickChecked: ObservableBoolean = ObservableBoolean(false)
    var continuousChecked: ObservableBoolean = ObservableBoolean(false)

    init {
        setAccordingToDefinedTemperatureUnit()
    }

    fun setAccordingToDefinedTemperatureUnit() {
        if (SharedPreferencesUtil.getContinuousMeasurementEnabled(activity)){
            // Passing false restores continuous mode without opening the premium overlay. If the
            // user is no longer eligible, this falls through to onQuickClicked and the stored
            // value is overwritten with false.
            onContinuousClicked(false)
        } else {
            onQuickClicked()
        }
    }

    fun onQuickClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_MODE_QUICK, null)
        resetItems()
        quickChecked.set(true)
        SharedPreferencesUtil.setContinuousMeasurementEnabled(activity, false)
    }

    fun onContinuousClicked(showPremium: Boolean = true) {
        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_MODE_CONTINUOUS, null)
        // Continuous mode is only available to premium members or after an EasyDens device was used
        if (!SharedPreferencesUtil.getIsPremiumMember(activity)
            && !SharedPreferencesUtil.usedEasyDensGenTwo
            && !SharedPreferencesUtil.usedEasyDensGenOne) {
            // Only a real tap shows the upsell. The init path passes false.
            if (showPremium) {
                // The overlay is added only when the util returns a fragment. A null result skips
                // it.
                PremiumMembershipUtil.getPremiumMembershipFragmentToShow(activity)?.let {
                    activity.addOverlayFragment(it)
                }
            }
            // The fallback selects quick mode and saves false.
            onQuickClicked()
        } else {
            resetItems()
            continuousChecked.set(true)
            SharedPreferencesUtil.setContinuousMeasurementEnabled(activity, true)
        }

    }

    /**
     * Both flags are cleared before one is set, so at most one option is checked at a time.
     */
    fun resetItems() {
        quickChecked.set(false)
        continuousChecked.set(false)
    }
}
