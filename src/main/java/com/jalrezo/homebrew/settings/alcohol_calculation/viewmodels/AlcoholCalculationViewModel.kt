/*
 * Backs the settings screen where the user picks one of three alcohol calculation formulas. It
 * shows the choice as three observable flags plus a description of all three formulas. On
 * construction it reads the stored formula from SharedPreferencesUtil, replays the matching click
 * handler, and then builds the description. Each click handler clears every flag, logs an
 * analytics event, sets its own flag, saves its formula string back to preferences and calls
 * notifyChange, so the saved choice and the checked flag stay in step. A separate handler opens an
 * external article in a browser.
 */
package com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.AlcoholCalculationUtil
import com.jalrezo.homebrew.utils.toSpanned
import com.jalrezo.homebrew.utils.SharedPreferencesUtil

class AlcoholCalculationViewModel(activity: MainActivity, view: View) :
    BaseViewModel(activity, view) {
    /**
     * Bound flags for the three options. After any click handler runs, exactly one of them is
     * true. All three stay false if no formula was ever stored.
     */
    var hanghoferChecked: ObservableBoolean

    var standardChecked: ObservableBoolean

    var alternativeChecked: ObservableBoolean

    var descriptionText: ObservableField<Spanned>

    /**
     * The flags must be created before setAccordingToDefinedAlcoholFormula runs, because the click
     * handlers it calls write to them.
     */
    init {
        hanghoferChecked = ObservableBoolean(false)
        standardChecked = ObservableBoolean(false)
        alternativeChecked = ObservableBoolean(false)
        descriptionText = ObservableField()
        setAccordingToDefinedAlcoholFormula()
        setDescriptionText()
    }

    fun setAccordingToDefinedAlcoholFormula() {
        val formula = SharedPreferencesUtil.alcoholCalculationFormula
        // A null preference leaves all three flags false, and any stored string matching none of
        // the three constants falls back to Hanghofer. Restoring goes through the click handlers,
        // so opening the screen also logs an event and rewrites the same value.
        if (formula != null) {
            if (formula == AlcoholCalculationUtil.HANGHOFER_STRING) {
                onHanghoferClicked()
            } else if (formula == AlcoholCalculationUtil.STANDARD_STRING) {
                onStandardClicked()
            } else if (formula == AlcoholCalculationUtil.ALTERNATIVE_STRING) {
                onAlternativeClicked()
            } else {
                onHanghoferClicked()
            }
        }
    }

    fun onHanghoferClicked() {
        // Clearing all flags first keeps the three options mutually exclusive.
        resetCheckedItems()
        Analytics.logEvent(Constants.Firebase.Tracking.ALC_CALC_HANGHOFER, null)
        hanghoferChecked.set(true)
        SharedPreferencesUtil.alcoholCalculationFormula = AlcoholCalculationUtil.HANGHOFER_STRING
        notifyChange()
    }

    fun onStandardClicked() {
        resetCheckedItems()
        Analytics.logEvent(Constants.Firebase.Tracking.ALC_CALC_STANDARD, null)
        standardChecked.set(true)
        SharedPreferencesUtil.alcoholCalculationFormula = AlcoholCalculationUtil.STANDARD_STRING
        notifyChange()
    }

    fun onAlternativeClicked() {
        resetCheckedItems()
        Analytics.logEvent(Constants.Firebase.Tracking.ALC_CALC_ALTERNATIVE, null)
        alternativeChecked.set(true)
        SharedPreferencesUtil.alcoholCalculationFormula = AlcoholCalculationUtil.ALTERNATIVE_STRING
        notifyChange()
    }

    fun resetCheckedItems() {
        hanghoferChecked.set(false)
        standardChecked.set(false)
        alternativeChecked.set(false)
    }

    fun setDescriptionText() {
        // Joins each formula name, wrapped in bold tags, with its description, separating entries
        // by two line breaks. toSpanned then turns this markup into the Spanned value held by the
        // bound field.
        val description = "<b>" + activity.getString(R.string.hubert_hanghofer_formula) + "</b>, " +
                activity.getString(R.string.hubert_hanghofer_formula_description) +
                "<br/><br/><b>" + activity.getString(R.string.standard_formula) + "</b>, " +
                activity.getString(R.string.standard_formula_description) +
                "<br/><br/><b>" + activity.getString(R.string.alternative_formula) + "</b>, " +
                activity.getString(R.string.alternative_formula_description) +
                "<br/>"
        descriptionText.set(description.toSpanned())
    }

    // Click Listeners
    fun onLearnMoreClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.ALC_CALC_LEARN_MORE, null)
        val url = "https://www.homebrew-vendor.example/blogs/news/abv-determination"
        // ACTION_VIEW with a web URI lets the system choose a browser. If no installed app can
        // handle it, startActivity throws ActivityNotFoundException.
        val browseIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse(url)
        )
        activity.startActivity(browseIntent)
    }
}
