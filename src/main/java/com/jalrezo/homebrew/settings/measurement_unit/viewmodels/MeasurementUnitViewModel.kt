/*
 * Runs the measurement-unit settings screen, which has three tabs (beer, sugar, alcohol) and a set
 * of unit options that the layout binds to observable flags. Tab handlers clear all tab highlights
 * and visibility flags, then highlight one tab and rebuild the description text for it. Option
 * handlers clear every checked flag, set one, and write the matching mode to shared preferences.
 * On construction the stored mode is read and replayed through these same handlers, so the flags
 * and the saved preference start out in agreement.
 */
package com.jalrezo.homebrew.settings.measurement_unit.viewmodels

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.toSpanned

/**
 * Both the activity and the root view are passed to the base class; the tab handlers use the view
 * for findViewById lookups and the activity for drawables, strings and preferences.
 */
class MeasurementUnitViewModel(activity: MainActivity, view: View) : BaseViewModel(activity, view) {

    /**
     * Tab visibility flags; resetTabBar clears all three, so after any tab handler runs exactly
     * one is true.
     */
    var beerVisible = ObservableBoolean(false)
    var sugarVisible = ObservableBoolean(false)
    var alcoholVisible = ObservableBoolean(false)

    /**
     * Option checked flags; resetItems clears all nine, so after any option handler runs exactly
     * one is true.
     */
    var platoChecked = ObservableBoolean(false)
    var specificGravityCurrentTempChecked = ObservableBoolean(false)
    var specificGravity2020BeerCoeffChecked = ObservableBoolean(false)
    var specificGravity2020SpiritsChecked = ObservableBoolean(false)
    var densityChecked = ObservableBoolean(false)
    var brixChecked = ObservableBoolean(false)
    var alcoholVolumeChecked = ObservableBoolean(false)
    var alcoholVolumeDmaChecked = ObservableBoolean(false)
    /**
     * Set only once, in init, from the detailed-measurement preference; nothing in this class
     * changes it later.
     */
    var alcoholVolumeDmaVisible = ObservableBoolean(false)
    var alcoholWeightChecked = ObservableBoolean(false)

    /**
     * Holds the styled explanation for the active tab; changeDescriptionText replaces it and the
     * layout observes it.
     */
    var descriptionText: ObservableField<Spanned> = ObservableField()

    init {
        // Read before the stored unit is replayed, so the option is visible or hidden before it
        // can be checked.
        alcoholVolumeDmaVisible.set(SharedPreferencesUtil.getIsDetailedMeasurement())
        setAccordingToDefinedUnit()
    }

    /**
     * Each known mode selects its tab and then its option, and the option handler writes the mode
     * back to preferences. For example, a stored MODE_BRIX runs onSugarClicked (sugarVisible true,
     * description section 1) and then onBrixClicked (brixChecked true, MODE_BRIX saved again). A
     * null or unrecognised value falls back to Plato, which stores MODE_PLATO from then on.
     */
    fun setAccordingToDefinedUnit() {
        var definedUnit = SharedPreferencesUtil.getDefinedUnit(this.activity)
        if (definedUnit != null) {
            if (definedUnit == MeasurementUnitUtil.MODE_PLATO) {
                onBeerClicked()
                onPlatoClicked()
                changeDescriptionText(0)
            } else if (definedUnit == MeasurementUnitUtil.MODE_OLD_SPECIFIC_GRAVITY) {
                onBeerClicked()
                onSpecificGravityCurrentTempClicked()
                changeDescriptionText(0)
            } else if (definedUnit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) {
                onBeerClicked()
                onSpecificGravity2020BeerCoeffClicked()
                changeDescriptionText(0)
            } else if (definedUnit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP) {
                onBeerClicked()
                onSpecificGravityCurrentTempClicked()
                changeDescriptionText(0)
            } else if (definedUnit == MeasurementUnitUtil.MODE_DENSITY) {
                onBeerClicked()
                onDensityClicked()
                changeDescriptionText(0)
            } else if (definedUnit == MeasurementUnitUtil.MODE_BRIX) {
                onSugarClicked()
                onBrixClicked()
                changeDescriptionText(1)
            } else if (definedUnit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME) {
                onAlcoholClicked()
                onAlcoholVolumeClicked()
                changeDescriptionText(2)
            } else if (definedUnit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME_DMA) {
                onAlcoholClicked()
                onAlcoholVolumeDmaClicked()
                changeDescriptionText(2)
            } else if (definedUnit == MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT) {
                onAlcoholClicked()
                onAlcoholWeightClicked()
                changeDescriptionText(2)
            } else if (definedUnit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_SPIRITS) {
                // The 2020 spirits gravity option is placed under the alcohol tab, so it gets
                // description section 2 rather than the beer text.
                onAlcoholClicked()
                onSpecificGravity2020SpiritsClicked()
                changeDescriptionText(2)
            } else {
                onBeerClicked()
                onPlatoClicked()
                //no changeDescriptionText() here since already executed above in onBeerClicked()
            }
        } else {
            onBeerClicked()
            onPlatoClicked()
            //no changeDescriptionText() here since already executed above in onBeerClicked()
        }
    }

    /**
     * Highlights the beer tab, shows its options and shows the four-unit beer description; it does
     * not change which option is checked.
     */
    fun onBeerClicked() {
        resetTabBar()

        // activity.let only passes the activity in as the context for the drawable lookup.
        view.findViewById<TextView>(R.id.fragment_measurement_unit_beer_tv).background =
            activity.let {
                ContextCompat.getDrawable(it, R.drawable.segmented_control_item_bg)
            }
        beerVisible.set(true)

        changeDescriptionText(0)
    }

    fun onSugarClicked() {
        resetTabBar()

        view.findViewById<TextView>(R.id.fragment_measurement_unit_sugar_tv).background =
            activity.let {
                ContextCompat.getDrawable(it, R.drawable.segmented_control_item_bg)
            }
        sugarVisible.set(true)

        changeDescriptionText(1)
    }

    fun onAlcoholClicked() {
        resetTabBar()

        view.findViewById<TextView>(R.id.fragment_measurement_unit_alcohol_tv).background =
            activity.let {
                ContextCompat.getDrawable(it, R.drawable.segmented_control_item_bg)
            }
        alcoholVisible.set(true)

        changeDescriptionText(2)
    }

    /**
     * Runs first in every tab handler so that a previously highlighted tab loses its background
     * before the new one is set.
     */
    fun resetTabBar() {
        view.findViewById<TextView>(R.id.fragment_measurement_unit_beer_tv).background = null
        view.findViewById<TextView>(R.id.fragment_measurement_unit_sugar_tv).background = null
        view.findViewById<TextView>(R.id.fragment_measurement_unit_alcohol_tv).background = null

        beerVisible.set(false)
        sugarVisible.set(false)
        alcoholVisible.set(false)
    }

//Beer

    fun onPlatoClicked() {
        // Every option handler calls resetItems before setting its own flag, which keeps a single
        // option checked across all tabs.
        resetItems()

        // The event is sent with no parameters, only the tracking constant for this unit.
        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_PLATO, null)
        platoChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_PLATO
        )
    }

    fun onSpecificGravityCurrentTempClicked() {
        resetItems()

        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_SG_CURR_TEMP, null)
        specificGravityCurrentTempChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP
        )
    }

    fun onSpecificGravity2020BeerCoeffClicked() {
        resetItems()

        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_SG_2020, null)
        specificGravity2020BeerCoeffChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF
        )
    }

    /**
     * Like onAlcoholVolumeDmaClicked, this handler logs no analytics event; it only updates the
     * flag and the preference.
     */
    fun onSpecificGravity2020SpiritsClicked() {
        resetItems()

        specificGravity2020SpiritsChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_SPIRITS
        )
    }

    fun onDensityClicked() {
        resetItems()

        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_DENSITY, null)
        densityChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_DENSITY
        )
    }

//Sugar

    fun onBrixClicked() {
        resetItems()

        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_BRIX, null)
        brixChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_BRIX
        )
    }

//Alcohol

    fun onAlcoholVolumeClicked() {
        resetItems()

        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_ABV, null)
        alcoholVolumeChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_ALCOHOL_VOLUME
        )
    }

    /**
     * Checked through the same flag set as the others, even though whether it is shown depends on
     * alcoholVolumeDmaVisible.
     */
    fun onAlcoholVolumeDmaClicked() {
        resetItems()

        alcoholVolumeDmaChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_ALCOHOL_VOLUME_DMA
        )
    }

    fun onAlcoholWeightClicked() {
        resetItems()

        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_ABW, null)
        alcoholWeightChecked.set(true)
        SharedPreferencesUtil.setDefinedUnit(
            this.activity,
            MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT
        )
    }

    /**
     * Clears the checked flags only; it leaves tab visibility and the stored preference as they
     * are.
     */
    fun resetItems() {
        platoChecked.set(false)
        specificGravityCurrentTempChecked.set(false)
        specificGravity2020BeerCoeffChecked.set(false)
        specificGravity2020SpiritsChecked.set(false)
        densityChecked.set(false)
        brixChecked.set(false)
        alcoholVolumeChecked.set(false)
        alcoholWeightChecked.set(false)
        alcoholVolumeDmaChecked.set(false)
    }

    /**
     * Section 0 is beer, 1 is sugar and 2 is alcohol. Each branch builds a string with bold and
     * line-break markup from localized resources and passes it through toSpanned. Any other
     * section value leaves descriptionText unchanged.
     */
    fun changeDescriptionText(section: Int) {
        if (section == 0) {
            // Four entries, each a bold unit name followed by whether that unit is temperature
            // compensated, separated by blank lines.
            val descriptionString =
                "<b>" + activity.getString(R.string.general_plato) + "</b>, " +
                        activity.getString(R.string.temperature_compensated) +
                        "<br/><br/>" +
                        "<b>" + activity.getString(R.string.specific_gravity_current_temperature_sg) + "</b>, " +
                        activity.getString(R.string.not_temperature_compensated) +
                        "<br/><br/>" +
                        "<b>" + activity.getString(R.string.specific_gravity_2020_sg_2020) + "</b>, " +
                        activity.getString(R.string.temperature_compensated) +
                        "<br/><br/>" +
                        "<b>" + activity.getString(R.string.density_gcm3) + "</b>, " +
                        activity.getString(R.string.not_temperature_compensated) +
                        "<br/>"
            descriptionText.set(descriptionString.toSpanned())
        } else if (section == 1) {
            // Only one entry, so there is no blank-line separator.
            val descriptionString =
                "<b>" + activity.getString(R.string.general_brix) + "</b>, " +
                        activity.getString(R.string.temperature_compensated) +
                        "<br/>"
            descriptionText.set(descriptionString.toSpanned())
        } else if (section == 2) {
            // Lists only volume and weight; the DMA and spirits options under this tab get no
            // entry of their own.
            val descriptionString =
                "<b>" + activity.getString(R.string.alcohol_by_volume_abv) + "</b>, " +
                        activity.getString(R.string.not_temperature_compensated) +
                        "<br/><br/>" +
                        "<b>" + activity.getString(R.string.alcohol_by_weight_abw) + "</b>, " +
                        activity.getString(R.string.temperature_compensated) +
                        "<br/>"
            descriptionText.set(descriptionString.toSpanned())
        }
    }

    /**
     * Logs the tap and then opens a fixed help article through an ACTION_VIEW intent.
     */
    fun onLearnMoreClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_LEARN_MORE, null)
        val url =
            "https://support.example/hc/en-us/articles/360013857319-Are-the-displayed-values-temperature-compensated-"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        // startActivity throws ActivityNotFoundException if no installed app can handle the view
        // intent; nothing here catches it.
        activity.startActivity(i)
    }

}
