/*
 * Holds the checked state of a two-option colour theme setting and persists the selection. On
 * construction it reads the saved theme and replays the matching click handler. Each handler
 * clears both flags, logs an analytics event, sets its own flag and writes the mode through
 * SharedPreferencesUtil.
 */
package com.jalrezo.homebrew.settings.color_theme.viewmodels

import android.view.View

import androidx.databinding.ObservableBoolean

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.ColorThemeUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil

class ColorThemeViewModel(activity: MainActivity, view: View) :
    BaseViewModel(activity, view) {
    var colorChecked: ObservableBoolean

    var neutralChecked: ObservableBoolean

    init {
        colorChecked = ObservableBoolean(false)
        neutralChecked = ObservableBoolean(false)
        setAccordingToDefinedColorTheme()
    }

    fun setAccordingToDefinedColorTheme() {
        val colorTheme = SharedPreferencesUtil.getColorTheme(activity)
        // A null theme leaves both flags false, and any other unmatched value is treated as the
        // colour mode.
        if (colorTheme != null) {
            if (colorTheme == ColorThemeUtil.MODE_COLOR) {
                onColorClicked()
            } else if (colorTheme == ColorThemeUtil.MODE_NEUTRAL) {
                onNeutralClicked()
            } else {
                onColorClicked()
            }
        }
    }

    fun onColorClicked() {
        resetItems()
        Analytics.logEvent(Constants.Firebase.Tracking.THEME_MEASUREMENT, null)
        colorChecked.set(true)
        // Unlike the alcohol calculation view model, no notifyChange call follows, so bound views
        // update only through the ObservableBoolean fields themselves.
        SharedPreferencesUtil.setColorTheme(activity, ColorThemeUtil.MODE_COLOR)
    }

    fun onNeutralClicked() {
        resetItems()
        Analytics.logEvent(Constants.Firebase.Tracking.THEME_NEUTRAL, null)
        neutralChecked.set(true)
        SharedPreferencesUtil.setColorTheme(activity, ColorThemeUtil.MODE_NEUTRAL)
    }

    fun resetItems() {
        colorChecked.set(false)
        neutralChecked.set(false)
    }
}
