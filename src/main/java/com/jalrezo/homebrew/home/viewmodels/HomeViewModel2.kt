/*
 * Drives the home screen of a Bluetooth density meter. It scans for a remembered device, starts
 * and stops measurements through the activity's Bluetooth service, converts each raw density and
 * temperature pair into the user's chosen unit, and exposes the results as observable fields for
 * data binding. A listener built from this view model is registered with the service in
 * onViewBecomesActive. The two handle methods read the service's latest results and pass them to
 * setMeasurementValues, which fills the display fields, the error state and the last-value fields
 * that finishedMeasurement and save later read. Color themes follow the chosen unit, while project
 * counting, saving and logging run on GlobalScope coroutines against app databases.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.base.views.BaseWebViewFragment
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensServiceInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.custom_views.CustomCircularProgressView
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Log
import com.jalrezo.homebrew.home.views.ChooseBatchFragment
import com.jalrezo.homebrew.home.views.ChooseBatchInterface
import com.jalrezo.homebrew.home.views.HomeFragment
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.ColorThemeUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.LogUtil
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil
import com.jalrezo.homebrew.utils.UnitDecimalConstants
import com.jalrezo.homebrew.utils.UnitEnum
import com.jalrezo.homebrew.utils.stringify

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Takes the hosting fragment so setColorThemeAccordingToUnit can compare it with the activity's
 * currently shown fragment before it touches the status bar.
 */
class HomeViewModel2 (activity: MainActivity, view: View, fragment: HomeFragment) : BaseViewModel(activity, view) {
    /**
     * startMeasurement sets this to true whenever a measurement is requested before the device is
     * connected and ready, so the request is recorded rather than started.
     */
    internal var instantMeasurement: Boolean = false

    var connected: ObservableBoolean = ObservableBoolean(false)
    /**
     * init sets this when a Bluetooth MAC address is stored, and setColorTheme applies the unit or
     * neutral themes only while it is true.
     */
    var alreadyWasConnectedToEasyDens: ObservableBoolean = ObservableBoolean(false)
    var scanning: ObservableBoolean = ObservableBoolean(false)
    /**
     * setMeasurementValues sets this to true after rendering a reading and startMeasurement clears
     * it. onViewBecomesActive re-renders only while it is true.
     */
    var measurementAvailable: ObservableBoolean = ObservableBoolean(false)

    /**
     * loadNumberOfProjects fills this from a background coroutine, so it stays 0 until the first
     * count completes. save skips the batch chooser only when it is exactly 1.
     */
    var numberOfProjects: Int = 0

    /**
     * These display strings start as "--" until resetValues writes the unit placeholder or
     * setMeasurementValues writes a reading.
     */
    var temperature: ObservableField<String> = ObservableField("--")
    var temperatureUnit: ObservableField<String> = ObservableField("--")
    var measurementValue: ObservableField<String> = ObservableField("--")
    var measurementUnit: ObservableField<String> = ObservableField("--")

    var errorMessageVisibility: ObservableBoolean = ObservableBoolean(false)
    var connectingVisibility: ObservableBoolean = ObservableBoolean(false)
    var isInBootloaderMode: ObservableBoolean = ObservableBoolean(false)
    var tapToChangeActive: ObservableBoolean = ObservableBoolean(true)
    var measuring: ObservableBoolean = ObservableBoolean(false)
    /**
     * This is the inverse of the continuous-measurement preference. onViewBecomesActive rereads
     * it, so a settings change takes effect when the screen becomes active again.
     */
    var quickMeasurement: ObservableBoolean = ObservableBoolean(!SharedPreferencesUtil.getContinuousMeasurementEnabled(activity))

    /**
     * These drawables are fetched once here. The theme methods recolor the two button
     * GradientDrawables in place with setColor instead of replacing them, and swap
     * connectedBackgroundDrawable for a unit-specific image or null.
     */
    var connectedBackgroundDrawable: ObservableField<Drawable> = ObservableField(ContextCompat.getDrawable(activity, R.drawable.beer_bg))
    var saveButtonBackgroundDrawable: ObservableField<Drawable> = ObservableField(ContextCompat.getDrawable(activity, R.drawable.button_save_measurement))
    var startMeasurementButtonBackgroundDrawable: ObservableField<Drawable> = ObservableField(ContextCompat.getDrawable(activity, R.drawable.button_start_measurement))
    var startMeasurementButtonColor: ObservableField<Int> = ObservableField(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
    var repeatStopButtonColor: ObservableField<Int> = ObservableField(ContextCompat.getColor(activity, android.R.color.white))
    var saveButtonColor: ObservableField<Int> = ObservableField(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
    var mainFontColor: ObservableField<Int> = ObservableField(ContextCompat.getColor(activity, android.R.color.white))

    /**
     * Every startScan call sets this first. It stays true after an automatic scan and after a
     * failed user scan, and it is cleared when a user-started scan begins or when startMeasurement
     * runs.
     */
    var easyDensScanningAndWaitingForReady: ObservableBoolean = ObservableBoolean(false)

    /**
     * setMeasurementValues writes all three. lastMeasuredValue holds the value in the chosen unit,
     * or -1.0 when none was valid, lastMeasuredDensity holds the converted density, and
     * lastMeasuredTemperature holds the temperature in the display unit.
     */
    var lastMeasuredValue: Double = 0.0
    var lastMeasuredTemperature: Double = 0.0
    var lastMeasuredDensity: Double = 0.0
    /**
     * These hold the raw device values of the last rendered reading; finishedMeasurement reads
     * them back to rebuild its log line.
     */
    private var lastRawDensity: Double = 0.0
    private var lastRawTemperature: Double = 0.0
    /**
     * These are the raw values handed to saveData. startMeasurement clears them to null, and each
     * handle method sets them again even when a reading is NaN and is therefore not displayed.
     */
    var temperatureForSave: Double? = null
    var densityForSave: Double? = null
    var didSwitchMeasurementUnit = false
    var firstMeasurementAfterConnect = true
    var startedScanFromUser = false
    /**
     * startMeasurement starts a measurement only while this is true. startScan resets it to false
     * whenever the service accepts a scan.
     */
    var startMeasurementReady = false
    /**
     * This holds the scale animator on the unit renew icon, kept so it can be cancelled when the
     * unit changes.
     */
    var rotationAnimation: ObjectAnimator? = null


    /**
     * Assigned from the constructor parameter at the start of init, before anything else uses it.
     */
    lateinit var fragment: HomeFragment

    /**
     * This runs before later-declared properties such as chooseBatchCallback and
     * bluetoothEasyDensServiceInterface are initialized, so code called from here must not use
     * them. A stored MAC address marks the device as known and starts a scan that is not counted
     * as user-started.
     */
    init {
        this.fragment = fragment
        if (SharedPreferencesUtil.readBluetoothMACAddress(activity) != null) {
            alreadyWasConnectedToEasyDens.set(true)
            startScan(false)
        }
    }

    /**
     * Brings the screen back in line with the current preferences. It registers the service
     * listener, mirrors the bootloader flag and reapplies the theme. If a reading is already
     * shown, it re-renders it through the handler for the current mode, so a unit change shows at
     * once. It also refreshes the project count and restarts the renew-icon hint when that
     * preference asks for it.
     */
    fun onViewBecomesActive() {
        activity.bluetoothEasyDensService.addCallback(bluetoothEasyDensServiceInterface)
        isInBootloaderMode.set(activity.bluetoothEasyDensService.easyDensIsInBootloaderMode)
        setColorTheme()
        quickMeasurement.set(!SharedPreferencesUtil.getContinuousMeasurementEnabled(activity))
        if (measurementAvailable.get()) {
            if (quickMeasurement.get()) {
                handleMeasurementQuick()
            } else {
                handleMeasurementContinuous()
            }
        }
        loadNumberOfProjects()

        if (SharedPreferencesUtil.getAnimateRenewMeasurementUnit()) {
            try {
                val renewIv = view.findViewById<ImageView>(R.id.fragment_measurement_unit_renew_iv)
                // The icon pulses between 1.1 and 0.8 scale every 400 ms and reverses forever
                // until cancelled. Any exception from finding or animating the view is caught and
                // ignored.
                val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(renewIv, PropertyValuesHolder.ofFloat("scaleX", 1.1f, 0.8f), PropertyValuesHolder.ofFloat("scaleY", 1.1f, 0.8f ))
                scaleAnimator.duration = 400
                scaleAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleAnimator.repeatMode = ObjectAnimator.REVERSE
                scaleAnimator.start()
                // Stored so that onMeasurementValueClicked can cancel this infinite pulse.
                rotationAnimation = scaleAnimator
            }
            catch (e: Exception) {}
        }

        tapToChangeActive.set(SharedPreferencesUtil.getTapToChangeActive())
    }

    /**
     * Counts projects on a GlobalScope coroutine and closes the database when done. Callers see
     * the new value only after the coroutine finishes, never on return.
     */
    fun loadNumberOfProjects() {
        GlobalScope.launch {
            val db = AppDatabase(activity, "project")
            numberOfProjects = db.projectDao().numberOfProjects().toInt()
            db.close()
        }
    }

    /**
     * Logs the tracking event, then hands a fixed web address to whichever app handles
     * ACTION_VIEW.
     */
    fun onBuyEasyDensClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.HOME_BUY_NOW, null)
        val uri: Uri = Uri.parse("https://www.density-meter.example/")
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    /**
     * A unit-based or neutral theme applies only once a device has been known. Before that, only
     * the status bar gets the base color. A color-theme preference matching neither mode changes
     * nothing.
     */
    internal fun setColorTheme() {
        if (alreadyWasConnectedToEasyDens.get()) {
            when (SharedPreferencesUtil.getColorTheme(activity)) {
                ColorThemeUtil.MODE_COLOR -> setColorThemeAccordingToUnit()
                ColorThemeUtil.MODE_NEUTRAL -> setColorThemeNeutral()
            }
        } else {
            activity.setStatusBarColor(R.color.easyDensBgColor)
        }
    }

    /**
     * Removes the background image and switches to white buttons with red text and red button
     * fills. The as? casts skip any button background that is not a GradientDrawable.
     */
    fun setColorThemeNeutral() {
        connectedBackgroundDrawable.set(null)
        startMeasurementButtonColor.set(ContextCompat.getColor(activity, android.R.color.white))
        repeatStopButtonColor.set(ContextCompat.getColor(activity, R.color.jalreZoRed))
        saveButtonColor.set(ContextCompat.getColor(activity, android.R.color.white))
        mainFontColor.set(ContextCompat.getColor(activity, R.color.jalreZoRed))
        (saveButtonBackgroundDrawable.get() as? GradientDrawable)?.setColor(ContextCompat.getColor(activity, R.color.jalreZoRed))
        (startMeasurementButtonBackgroundDrawable.get() as? GradientDrawable)?.setColor(ContextCompat.getColor(activity, R.color.jalreZoRed))
    }

    /**
     * Groups the units into three palettes: Plato, the specific gravity modes and density share
     * the beer look, Brix has its own, and the alcohol modes plus the spirits specific gravity
     * share a third. Unknown units fall back to the beer palette. Font color and button fills are
     * set to white first, so branches that do not set mainFontColor still end up white.
     */
    fun setColorThemeAccordingToUnit() {
        mainFontColor.set(ContextCompat.getColor(activity, android.R.color.white))
        (saveButtonBackgroundDrawable.get() as? GradientDrawable)?.setColor(ContextCompat.getColor(activity, android.R.color.white))
        (startMeasurementButtonBackgroundDrawable.get() as? GradientDrawable)?.setColor(ContextCompat.getColor(activity, android.R.color.white))

        when(SharedPreferencesUtil.getDefinedUnit(activity)) {
            MeasurementUnitUtil.MODE_PLATO, MeasurementUnitUtil.MODE_OLD_SPECIFIC_GRAVITY, MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP, MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF, MeasurementUnitUtil.MODE_DENSITY -> {
                connectedBackgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.beer_bg))
                startMeasurementButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
                repeatStopButtonColor.set(ContextCompat.getColor(activity, android.R.color.white))
                saveButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
                mainFontColor.set(ContextCompat.getColor(activity,android.R.color.white))
                // The status bar belongs to the activity, so it changes only while this fragment
                // is the one shown; otherwise another screen's bar would be overwritten.
                if (activity.currentShownFragment == fragment) {
                    activity.setStatusBarDrawable(R.drawable.status_bar_beer_bg)
                }
            }
            MeasurementUnitUtil.MODE_BRIX -> {
                connectedBackgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.sugar_bg))
                startMeasurementButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor2))
                repeatStopButtonColor.set(ContextCompat.getColor(activity, android.R.color.white))
                saveButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor2))
                if (activity.currentShownFragment == fragment) {
                    activity.setStatusBarDrawable(R.drawable.status_bar_sugar_bg)
                }
            }
            MeasurementUnitUtil.MODE_ALCOHOL_VOLUME, MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT, MeasurementUnitUtil.MODE_ALCOHOL_VOLUME_DMA, MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_SPIRITS -> {
                connectedBackgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.alcohol_bg))
                startMeasurementButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor3))
                repeatStopButtonColor.set(ContextCompat.getColor(activity, android.R.color.white))
                saveButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor3))
                if (activity.currentShownFragment == fragment) {
                    activity.setStatusBarDrawable(R.drawable.status_bar_alcohol_bg)
                }
            }
            null -> {
                // no unit chosen yet: default colors, status bar left as it is
                connectedBackgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.beer_bg))
                startMeasurementButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
                repeatStopButtonColor.set(ContextCompat.getColor(activity, android.R.color.white))
                saveButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
            }
            else -> {
                connectedBackgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.beer_bg))
                startMeasurementButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
                repeatStopButtonColor.set(ContextCompat.getColor(activity, android.R.color.white))
                saveButtonColor.set(ContextCompat.getColor(activity, R.color.homeScreenAccentColor1))
                if (activity.currentShownFragment == fragment) {
                    activity.setStatusBarDrawable(R.drawable.status_bar_beer_bg)
                }
            }
        }
    }

    /**
     * Cycles to the next unit when a reading is shown and tap-to-change is enabled. It stores the
     * new unit and logs the from/to pair. Then it re-renders through onViewBecomesActive and plays
     * a short shrink on the renew icon. With no defined unit it does nothing.
     */
    fun onMeasurementValueClicked() {
        if (measurementAvailable.get() && tapToChangeActive.get()) {
            val modeOrder: ArrayList<String> = arrayListOf(MeasurementUnitUtil.MODE_PLATO,
                    MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP,
                    MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF,
                    MeasurementUnitUtil.MODE_DENSITY,
                    MeasurementUnitUtil.MODE_BRIX,
                    MeasurementUnitUtil.MODE_ALCOHOL_VOLUME,
                    MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT)

            val definedUnit = SharedPreferencesUtil.getDefinedUnit(activity)
            if (definedUnit != null) {
                // Example: MODE_ALCOHOL_WEIGHT is at index 6, and 6 + 1 reaches the list size of
                // 7, so the order wraps to index 0, MODE_PLATO. MODE_BRIX at index 4 moves to
                // MODE_ALCOHOL_VOLUME at index 5. MODE_OLD_SPECIFIC_GRAVITY is not listed, so it
                // yields -1 and moves to MODE_SPECIFIC_GRAVITY_CURRENT_TEMP.
                val current = modeOrder.indexOf(definedUnit)

                // a unit outside the order counts as the first entry, so the second one follows
                val new = modeOrder[if (current >= 0) { if (current + 1 >= modeOrder.size) { 0 } else { current + 1 } } else { 1 }]

                val bundle = Bundle()
                bundle.putString("from", definedUnit)
                bundle.putString("to", new)
                Analytics.logEvent(Constants.Firebase.Tracking.HOME_CHANGE_UNIT, bundle)

                SharedPreferencesUtil.setDefinedUnit(activity, new)

                // Turned off before onViewBecomesActive runs, so that call does not start the
                // infinite pulse again. After the first change the hint does not return on its
                // own.
                SharedPreferencesUtil.setAnimateRenewMeasurementUnit(false)

                rotationAnimation?.cancel()

                // Re-renders the last reading in the new unit and reapplies the unit color theme
                // and status bar.
                onViewBecomesActive()

                val renewIv = view.findViewById<ImageView>(R.id.fragment_measurement_unit_renew_iv)

                rotationAnimation?.cancel()
                // A single 100 ms shrink to 0.8. What follows it is left to
                // MeasurementValueScaleListener, which receives the icon wrapped in a
                // Ref.ObjectRef.
                val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(renewIv, PropertyValuesHolder.ofFloat("scaleX", 0.8f), PropertyValuesHolder.ofFloat("scaleY", 0.8f))
                scaleAnimator.duration = 100
                scaleAnimator.addListener(MeasurementValueScaleListener(Ref.ObjectRef<ImageView>().apply { element = renewIv }))
                scaleAnimator.start()
                rotationAnimation = scaleAnimator
            }
        }
    }

    /**
     * Asks the service to scan and mirrors the outcome in the observable flags. A user-started
     * scan that the service accepts clears the waiting flag and sets scanning. An automatic scan
     * leaves the waiting flag set. A scan the service refuses leaves scanning untouched and the
     * waiting flag true.
     */
    fun startScan(startedFromUser: Boolean) {
        if (startedFromUser) {
            Analytics.logEvent(Constants.Firebase.Tracking.HOME_INIT_CONNECT, null)
        }
        startedScanFromUser = startedFromUser
        easyDensScanningAndWaitingForReady.set(true)
        // Accepting a scan means any earlier readiness no longer holds, so startMeasurementReady
        // goes back to false.
        if (activity.bluetoothEasyDensService.scan(true)) {
            startMeasurementReady = false
            if (startedFromUser) {
                easyDensScanningAndWaitingForReady.set(false)
            }
            scanning.set(true)
        } else if (startedFromUser) {
            easyDensScanningAndWaitingForReady.set(true)
        }
    }


    /**
     * Clears any error and the saved raw values, then branches three ways. If connected and ready,
     * it starts a quick or continuous measurement. If connected but not ready, it only records
     * instantMeasurement. If not connected, it starts a user scan unless one is already running,
     * and records instantMeasurement.
     */
    fun startMeasurement() {
        errorMessageVisibility.set(false)
        temperatureForSave = null
        densityForSave = null
        if (connected.get()) {
            if (!startMeasurementReady) {
                instantMeasurement = true
                easyDensScanningAndWaitingForReady.set(false)
            } else {
                Analytics.logEvent(Constants.Firebase.Tracking.HOME_START_MEASUREMENT_BTN, null)
                activity.haptic()
                // The placeholders and the measuring and availability flags are set before the
                // progress thread and the service start, so the screen never shows a stale reading
                // beside a running measurement.
                resetValues()
                measuring.set(true)
                measurementAvailable.set(false)
                if (quickMeasurement.get()) {
                    val bundle = Bundle()
                    bundle.putString("mode", "quick")
                    bundle.putString("unit", SharedPreferencesUtil.getDefinedUnit(MainActivity.instance))
                    Analytics.logEvent(Constants.Firebase.Tracking.HOME_START_MEASUREMENT, bundle)
                    quickMeasurementUI()
                } else {
                    val bundle = Bundle()
                    bundle.putString("mode", "continuous")
                    bundle.putString("unit", SharedPreferencesUtil.getDefinedUnit(MainActivity.instance))
                    Analytics.logEvent(Constants.Firebase.Tracking.HOME_START_MEASUREMENT, bundle)
                    continuousMeasurementUI()
                }
                // The service is told to start only after the bound state and the progress thread
                // are set up.
                activity.bluetoothEasyDensService.startMeasurement()
            }
        } else {
            // Counts as user-started even when a scan is already running, so startedScanFromUser
            // is true either way.
            easyDensScanningAndWaitingForReady.set(false)
            startedScanFromUser = true
            if (!scanning.get()){
                startScan(true)
            }
            instantMeasurement = true
        }
    }

    /**
     * Flags the end, stops the service measurement, then logs the last reading through
     * finishedMeasurement.
     */
    fun stopMeasurement() {
        Analytics.logEvent(Constants.Firebase.Tracking.HOME_STOP_MEASUREMENT, null)
        activity.haptic()
        measuring.set(false)
        activity.bluetoothEasyDensService.stopMeasurement()
        finishedMeasurement()
    }

    /**
     * Only positive project ids reach saveData; a cancelled chooser saves nothing.
     */
    private val chooseBatchCallback = object : ChooseBatchInterface {
        override fun onChosen(projectId: Int) {
            if (projectId > 0) {
                saveData(projectId)
            }
        }
        override fun onCancel() {}
    }

    /**
     * With exactly one project, the measurement goes straight into that project from a background
     * coroutine without showing the chooser. Any other count, including 0 while
     * loadNumberOfProjects has not finished, opens the ChooseBatchFragment bottom sheet.
     */
    fun save() {
        Analytics.logEvent(Constants.Firebase.Tracking.HOME_SAVE_MEASUREMENT, null)
        activity.haptic()

        val dialog = ChooseBatchFragment(chooseBatchCallback)

        if (numberOfProjects == 1) {
            GlobalScope.launch {
                val db = AppDatabase(activity, "project")
                db.projectDao().getAll()?.also {
                    if (it.count() > 0) {
                        // A first project with a null id maps to 0, which saveData then ignores.
                        saveData(it[0].id ?: 0)
                    }
                }
                db.close()
            }
        } else {
            activity.showBottomSheet(dialog)
        }
    }

    /**
     * Returns on id 0. Otherwise it passes the current raw temperature and density to Let.check
     * together with a SaveDataHandler bound to this view model and the project id.
     */
    fun saveData(projectId: Int) {
        if (projectId == 0) {
            return
        }

        Let.check(temperatureForSave, densityForSave, SaveDataHandler(this, projectId))
    }



    /**
     * The same listener instance is registered with the service in onViewBecomesActive. Because it
     * is declared after init, it is still null while init runs.
     */
    val bluetoothEasyDensServiceInterface: BluetoothEasyDensServiceInterface = EasyDensServiceListener(this)






    /**
     * InAppRatingRunnable always runs on the UI thread, whichever thread calls this method.
     */
    fun handleInAppRating() {
        activity.runOnUiThread(InAppRatingRunnable(this))
    }

    /**
     * Tries the store app link first. If starting that activity throws, it falls back to the web
     * page of the same listing.
     */
    fun showAppRating() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalrezo.homebrew")))
        } catch (anfe: Exception) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jalrezo.homebrew")))
        }
    }

    /**
     * Opens a closable web view overlay on top of the current screen.
     */
    fun onMeasurementOutOfRangeClicked() {
        val fragment = BaseWebViewFragment()
        fragment.url = "https://www.density-meter.example"
        fragment.closeVisible = true
        activity.addOverlayFragment(fragment)
    }

    /**
     * Puts the placeholder into value, unit and temperature. temperatureUnit keeps its previous
     * text.
     */
    fun resetValues() {
        temperature.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
        measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
        measurementUnit.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
    }

    /**
     * Reads the service's latest raw temperature and density, keeps them for saving and writes
     * them to the log database. It then renders them through setMeasurementValues.
     */
    fun handleMeasurementContinuous() {
        val lastRawTemperature = activity.bluetoothEasyDensService.measureResults.lastTemperature()
        temperatureForSave = lastRawTemperature
        val lastRawDensity = activity.bluetoothEasyDensService.measureResults.lastDensity()
        densityForSave = lastRawDensity
        LogUtil.insertDB("Continuous mode, received: Temp (" + lastRawTemperature + "), Rho (" + lastRawDensity + ")")

        // A NaN in either value skips rendering, so the previous display stays, while the NaN
        // values remain stored for saving.
        Let.check(lastRawTemperature, lastRawDensity) { temperature: Double, density: Double ->
            if (!temperature.isNaN() && !density.isNaN()) {
                setMeasurementValues(density, temperature)
            }
        }
    }

    /**
     * Runs the same steps as handleMeasurementContinuous; only the log text differs.
     */
    fun handleMeasurementQuick() {
        val lastRawTemperature = activity.bluetoothEasyDensService.measureResults.lastTemperature()
        temperatureForSave = lastRawTemperature
        val lastRawDensity = activity.bluetoothEasyDensService.measureResults.lastDensity()
        densityForSave = lastRawDensity
        LogUtil.insertDB("Quick mode, received: Temp (" + lastRawTemperature + "), Rho (" + lastRawDensity + ")")

        Let.check(lastRawTemperature, lastRawDensity) { temperature: Double, density: Double ->
            if (!temperature.isNaN() && !density.isNaN()) {
                setMeasurementValues(density, temperature)
            }
        }
    }

    /**
     * Computes every conversion from the raw density and temperature up front. It then fills
     * measurementValue and the error state from the single branch that matches the stored unit. A
     * null or unlisted unit matches no branch, so value and error flag keep their previous
     * contents. Finally it sets temperature, unit text and availability and records the last
     * values.
     */
    fun setMeasurementValues(rho: Double, temp: Double) {
        val unit = SharedPreferencesUtil.getDefinedUnit(activity)
        val brixMeasure = MeasureResults.brix(rho, temp)
        val extractMeasure = MeasureResults.extract(rho, temp)
        val densityMeasure = MeasureResults.densityG(rho)
        val specificGravityGForGTwoZeroTwoZeroMeasure = MeasureResults.specificGravity2020Spirits(rho, temp)
        val specificGravityForGTwoZeroTwoZeroMeasure = MeasureResults.specificGravityBeerCoefficient(rho, temp)
        val specificGravityAtCurrentTemperatureMeasure = MeasureResults.specificGravityCurrentTemperature(rho, temp)
        val vvEthanolMeasure = MeasureResults.vvEthanol(rho, temp)
        val vvEthanolDmaMeasure = MeasureResults.vvEthanolDma(rho, temp)
        val wwEthanolMeasure = MeasureResults.wwEthanol(rho, temp)

        // stays -1 when no valid value for the selected unit is shown
        var measuredValue = -1.0

        // Each branch follows the same pattern. A value inside its unit's range is shown with the
        // unit's decimal count, hides the error and becomes measuredValue. Otherwise the
        // out-of-range text and the placeholder are shown.
        if (unit == MeasurementUnitUtil.MODE_BRIX) {
            if (MeasurementUnitUtil.checkValidity(brixMeasure, UnitEnum.brix)) {
                measurementValue.set(brixMeasure.stringify(UnitDecimalConstants.BRIX))
                errorMessageVisibility.set(false)
                measuredValue = brixMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME) {
            // The alcohol units are first checked against the raw density and temperature, and
            // only then is the converted value range-checked.
            if (!MeasurementUnitUtil.checkIfAlcoholIsValid(rho, temp)) {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            } else if (MeasurementUnitUtil.checkValidity(vvEthanolMeasure, UnitEnum.alcoholVolume)) {
                measurementValue.set(vvEthanolMeasure.stringify(UnitDecimalConstants.ALCOHOL_VOLUME))
                errorMessageVisibility.set(false)
                measuredValue = vvEthanolMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME_DMA) {
            if (!MeasurementUnitUtil.checkIfAlcoholIsValid(rho, temp)) {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            } else if (MeasurementUnitUtil.checkValidity(vvEthanolDmaMeasure, UnitEnum.alcoholVolumeDma)) {
                measurementValue.set(vvEthanolDmaMeasure.stringify(UnitDecimalConstants.ALCOHOL_VOLUME))
                errorMessageVisibility.set(false)
                measuredValue = vvEthanolDmaMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        // The older specific gravity mode shows the same current-temperature conversion and range
        // as MODE_SPECIFIC_GRAVITY_CURRENT_TEMP.
        if (unit == MeasurementUnitUtil.MODE_OLD_SPECIFIC_GRAVITY) {
            if (MeasurementUnitUtil.checkValidity(specificGravityAtCurrentTemperatureMeasure, UnitEnum.specificGravityCurrentTemperature)) {
                measurementValue.set(specificGravityAtCurrentTemperatureMeasure.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY))
                errorMessageVisibility.set(false)
                measuredValue = specificGravityAtCurrentTemperatureMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_SPIRITS) {
            if (MeasurementUnitUtil.checkValidity(specificGravityGForGTwoZeroTwoZeroMeasure, UnitEnum.specificGravity2020Spirits)) {
                measurementValue.set(specificGravityGForGTwoZeroTwoZeroMeasure.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY))
                errorMessageVisibility.set(false)
                measuredValue = specificGravityGForGTwoZeroTwoZeroMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) {
            if (MeasurementUnitUtil.checkValidity(specificGravityForGTwoZeroTwoZeroMeasure, UnitEnum.specificGravityBeerCoefficient)) {
                measurementValue.set(specificGravityForGTwoZeroTwoZeroMeasure.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY))
                errorMessageVisibility.set(false)
                measuredValue = specificGravityForGTwoZeroTwoZeroMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP) {
            if (MeasurementUnitUtil.checkValidity(specificGravityAtCurrentTemperatureMeasure, UnitEnum.specificGravityCurrentTemperature)) {
                measurementValue.set(specificGravityAtCurrentTemperatureMeasure.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY))
                errorMessageVisibility.set(false)
                measuredValue = specificGravityAtCurrentTemperatureMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT) {
            if (!MeasurementUnitUtil.checkIfAlcoholIsValid(rho, temp)) {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            } else if (MeasurementUnitUtil.checkValidity(wwEthanolMeasure, UnitEnum.alcoholWeight)) {
                measurementValue.set(wwEthanolMeasure.stringify(UnitDecimalConstants.ALCOHOL_WEIGHT))
                errorMessageVisibility.set(false)
                measuredValue = wwEthanolMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_PLATO) {
            if (MeasurementUnitUtil.checkValidity(extractMeasure, UnitEnum.plato)) {
                measurementValue.set(extractMeasure.stringify(UnitDecimalConstants.PLATO))
                errorMessageVisibility.set(false)
                measuredValue = extractMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (unit == MeasurementUnitUtil.MODE_DENSITY) {
            if (MeasurementUnitUtil.checkValidity(densityMeasure, UnitEnum.density)) {
                measurementValue.set(densityMeasure.stringify(UnitDecimalConstants.DENSITY))
                errorMessageVisibility.set(false)
                measuredValue = densityMeasure
            } else {
                setMeasurementValuesOutOfRangeErrorMessage()
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        // The bounds apply to the raw temperature before unit conversion: 4.9 or 30.1 raise the
        // message, while 5 and 30 do not. This check can only turn the error on. Its text is
        // posted after any unit message, so it replaces that text.
        if (temp > 30 || temp < 5) {
            setTempeartureValuesOutOfRangeErrorMessage()
            errorMessageVisibility.set(true)
        }

        this.temperature.set(TemperatureUnitUtil.getTemperatureString(temp))
        this.temperatureUnit.set(TemperatureUnitUtil.getUnit(activity))
        this.measurementUnit.set(MeasurementUnitUtil.getReadableForMeasurement(activity))
        this.measurementAvailable.set(true)

        // Written even when no unit value was valid, so this may store -1.0.
        lastMeasuredValue = measuredValue
        lastMeasuredDensity = densityMeasure
        lastMeasuredTemperature = TemperatureUnitUtil.getTemperatureValue(activity, temp)
        lastRawDensity = rho
        lastRawTemperature = temp

        // An out-of-range event is logged for every rendered reading that leaves the error
        // visible, including one left visible from an earlier reading.
        if (errorMessageVisibility.get()) {
            Analytics.logEvent(Constants.Firebase.Tracking.HOME_VALUES_OUT_OF_RANGE, null)
        }
        notifyChange()
    }

    /**
     * Writes through runOnUiThread, so the TextView is updated on the UI thread. On API 24 and
     * newer the string's HTML markup is rendered; older versions show the raw string.
     */
    fun setMeasurementValuesOutOfRangeErrorMessage() {
        activity.runOnUiThread {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.findViewById<TextView>(R.id.fragment_home2_error_message).text = Html.fromHtml(activity.getString(R.string.home_values_out_of_range), Html.FROM_HTML_MODE_LEGACY)
            } else {
                view.findViewById<TextView>(R.id.fragment_home2_error_message).text = activity.getString(R.string.home_values_out_of_range)
            }
        }
    }

    /**
     * Writes the temperature text into the same TextView as the range message, with the same
     * threading and API split.
     */
    fun setTempeartureValuesOutOfRangeErrorMessage() {
        activity.runOnUiThread {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.findViewById<TextView>(R.id.fragment_home2_error_message).text = Html.fromHtml(activity.getString(R.string.home_temperature_out_of_range), Html.FROM_HTML_MODE_LEGACY)
            } else {
                view.findViewById<TextView>(R.id.fragment_home2_error_message).text = activity.getString(R.string.home_temperature_out_of_range)
            }
        }
    }

    /**
     * Returns early while both last values still hold 0.0, as before any rendered reading.
     * Otherwise it starts finishedMeasurementWork and writes a summary of the last raw reading and
     * all its conversions to the log database.
     */
    fun finishedMeasurement() {
        if (lastMeasuredDensity == 0.0 && lastMeasuredTemperature == 0.0) {
            return
        }

        // Runs on its own coroutine, so its order relative to the log insert below is not fixed.
        GlobalScope.launch { this@HomeViewModel2.finishedMeasurementWork() }

        val rho = lastRawDensity
        val temp = lastRawTemperature

        val brixMeasure = MeasureResults.brix(rho, temp)
        val extractMeasure = MeasureResults.extract(rho, temp)
        MeasureResults.densityG(rho)
        MeasureResults.specificGravity2020Spirits(rho, temp)
        val specificGravityForGTwoZeroTwoZeroMeasure = MeasureResults.specificGravityBeerCoefficient(rho, temp)
        val specificGravityAtCurrentTemperatureMeasure = MeasureResults.specificGravityCurrentTemperature(rho, temp)
        val vvEthanolMeasure = MeasureResults.vvEthanol(rho, temp)
        val vvEthanolDmaMeasure = MeasureResults.vvEthanolDma(rho, temp)
        val wwEthanolMeasure = MeasureResults.wwEthanol(rho, temp)

        // The unit, error and value fields are read when this coroutine runs, not when
        // finishedMeasurement is called.
        GlobalScope.launch {
            val desc = "Measurement complete: [Density: $rho, Temperature: $temp] - Results: [Plato: $extractMeasure], [SG: $specificGravityAtCurrentTemperatureMeasure], [SG 20/20 Beer: $specificGravityForGTwoZeroTwoZeroMeasure], [Brix: $brixMeasure], [ABV: $vvEthanolMeasure], [ABV DMA: $vvEthanolDmaMeasure], [ABW: $wwEthanolMeasure] --- selected Unit: ${measurementUnit.get()}, errorShown: ${errorMessageVisibility.get()}, measurementValueShown: ${measurementValue.get()}"
            val log = Log(desc, Date().time)
            val db = AppDatabase(activity, "logEvent")
            db.logDao().insert(log)
            db.close()
        }
    }

    /**
     * Starts a new thread running ContinuousMeasurementRunnable with a progress holder that starts
     * at 0 and with the circular progress view, or null if that view is missing or of another
     * type. No reference to the thread is kept here.
     */
    fun continuousMeasurementUI() {
        var progress = 0f
        val handle = Thread(ContinuousMeasurementRunnable(this, Ref.FloatRef().apply { element = progress }, view.findViewById<View>(R.id.circular_progress_view) as? CustomCircularProgressView))
        handle.start()
    }

    /**
     * Does the same as continuousMeasurementUI but with QuickMeasurementRunnable.
     */
    fun quickMeasurementUI() {
        var progress = 0f
        val handle = Thread(QuickMeasurementRunnable(this, Ref.FloatRef().apply { element = progress }, view.findViewById<View>(R.id.circular_progress_view) as? CustomCircularProgressView))
        handle.start()
    }
}
