/*
 * Backs a debug screen that mirrors three stored settings (premium membership, detailed
 * measurement and a battery value override) as bindable properties. Each setter writes the new
 * value to SharedPreferencesUtil and calls notifyChange so bound views refresh. The init block
 * loads the stored values, and a typed password sets or clears the authenticated flag.
 */
package com.jalrezo.homebrew.settings.debug.viewmodels

import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.utils.SharedPreferencesUtil

class DebugViewModel(
    activity: MainActivity,
    view: View
) : BaseViewModel(activity, view) {

    var passwordText = ObservableField<String>("")
    var authenticated = ObservableBoolean(false)

    var _premiumChecked = false
    var _detailedMeasurementChecked: Boolean = false
    private var _batteryValue: String = ""
    var batteryValue: String
        get() = _batteryValue
        set(value) {
            _batteryValue = value
            // Text that is neither empty nor a whole number, such as "4a", is kept for display but
            // not stored, while "42" stores 42.
            if (value.toIntOrNull() != null) {
                SharedPreferencesUtil.setDebugBatteryValue(value.toInt())
            }
            // An empty string stores -1, which init reads back as no override and shows as empty
            // text.
            if (value.isEmpty()) {
                SharedPreferencesUtil.setDebugBatteryValue(-1)
            }
            notifyChange()
        }

    fun resetBatteryValue() {
        batteryValue = ""
    }

    init {
        _premiumChecked = SharedPreferencesUtil.getIsPremiumMember(activity)
        _detailedMeasurementChecked = SharedPreferencesUtil.getIsDetailedMeasurement(activity)
        val batteryValue = SharedPreferencesUtil.getDebugBatteryValue()
        // This assigns through the property setter, so the loaded value is written straight back
        // to preferences: a stored 37 becomes "37", and -1 becomes "", which stores -1 again.
        this.batteryValue = if (batteryValue > -1) {
            "$batteryValue"
        } else {
            ""
        }
    }

    var premiumChecked: Boolean
        get() = _premiumChecked
        set(value) {
            _premiumChecked = value
            SharedPreferencesUtil.setIsPremiumMember(activity, value)
            notifyChange()
        }

    var detailedMeasurementChecked: Boolean
        get() = _detailedMeasurementChecked
        set(value) {
            _detailedMeasurementChecked = value
            SharedPreferencesUtil.setIsDetailedMeasurement(activity, value)
            notifyChange()
        }

    fun onPremiumClicked() {
        premiumChecked = !premiumChecked
        notifyChange()
    }

    fun onDetailedMeasurementClicked() {
        detailedMeasurementChecked = !detailedMeasurementChecked
        notifyChange()
    }

    fun onSignInClicked() {
        // Any mismatch clears authenticated, so a wrong second attempt hides what a correct first
        // one showed.
        if (passwordText.get() == "DEBUG_PASSWORD_PLACEHOLDER") {
            authenticated.set(true)
        } else {
            authenticated.set(false)
        }
    }

    fun onLogsClicked() {
        Toast.makeText(activity, "Logs not implemented yet", Toast.LENGTH_LONG).show()
    }

    fun crashApp() {
        throw RuntimeException("Crashed app on purpose in debug menu.")
    }

}
