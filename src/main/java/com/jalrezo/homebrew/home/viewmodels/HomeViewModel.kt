/*
 * Backs the home screen of an app that talks over Bluetooth to a device reporting density and
 * temperature. It holds data-binding observables for the connection and scan flags, the formatted
 * reading with its error state, and the theme colours and drawables. Bluetooth events arrive
 * through easyDens2BTCallback, which flips the flags and, two seconds after a connect, marks the
 * device ready and may start a measurement that startMeasurement queued. Once a measurement
 * starts, a background thread animates the circular progress view until measuring goes false.
 * setMeasurementValues turns a density and temperature into the unit saved in preferences. save
 * and saveData write the stored temperature and density into a project on GlobalScope coroutines.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.base.views.BaseWebViewFragment
import com.jalrezo.homebrew.bluetooth.services.EasyDense2BTServiceCallback
import com.jalrezo.homebrew.custom_views.CustomCircularProgressView
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.home.views.ChooseBatchFragment
import com.jalrezo.homebrew.home.views.ChooseBatchInterface
import com.jalrezo.homebrew.home.views.HomeFragment
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.utils.ColorThemeUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil
import com.jalrezo.homebrew.utils.ToastUtil
import com.jalrezo.homebrew.utils.UnitDecimalConstants
import com.jalrezo.homebrew.utils.UnitEnum
import com.jalrezo.homebrew.utils.stringify
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Takes the constructor fragment only to copy it into the lateinit property at the end of the
 * class. The per-unit theme compares that property with the activity's currently shown fragment
 * before it changes the status bar.
 */
class HomeViewModel(activity: MainActivity, view: View, fragment: HomeFragment) : BaseViewModel(activity, view) {

    /**
     * Set true in onConnected and false in onDisconnected. startMeasurement uses it to choose
     * between measuring now and scanning first.
     */
    var connected = ObservableBoolean(false)
    /**
     * Becomes true when a device address is already stored or on any connect, and nothing here
     * sets it back. setColorTheme applies a theme only while it is true; otherwise it just sets
     * the status bar colour.
     */
    var alreadyWasConnectedToEasyDens = ObservableBoolean(false)
    /**
     * True from onScanStarted until a scan ends, a connect or disconnect, a permission denial or
     * Bluetooth turning off. startMeasurement does not start another scan while it is set.
     */
    var scanning = ObservableBoolean(false)
    /**
     * Cleared when a measurement starts and set at the end of setMeasurementValues.
     * onViewBecomesActive re-runs the mode handler only while it is true.
     */
    var measurementAvailable = ObservableBoolean(false)
    var temperature = ObservableField("--")
    var temperatureUnit = ObservableField("--")
    var measurementValue = ObservableField("--")
    var measurementUnit = ObservableField("--")
    /**
     * Each unit branch of setMeasurementValues sets the message and its visibility together.
     * startMeasurement hides the message again.
     */
    var errorMessage = ObservableField("")
    var errorMessageVisibility = ObservableBoolean(false)
    var isInBootloaderMode = ObservableBoolean(false)

    /**
     * The loop condition of both progress-animation threads, so setting it false from any thread
     * ends the running animation. quickMeasurementUI also clears it by itself after a fixed run.
     */
    var measuring = ObservableBoolean(false)
    /**
     * Remembers a measurement requested while disconnected or before the device is ready. The
     * delayed block in onConnected consumes it once and calls startMeasurement.
     */
    private var instantMeasurement = false
    /**
     * True when continuous measurement is disabled in preferences, so quick mode is the default.
     * It is re-read in onViewBecomesActive, so a changed setting takes effect when the screen
     * becomes active again.
     */
    var quickMeasurement = ObservableBoolean(!SharedPreferencesUtil.getContinuousMeasurementEnabled(activity!!))

    /**
     * startMeasurement clears both values. saveData's block receives them only as non-null
     * Doubles.
     */
    var temperatureForSave: Double? = null
    var densityForSave: Double? = null

    /**
     * Background shown when connected. It starts as the beer drawable; the neutral theme sets it
     * to null and the per-unit theme replaces it.
     */
    var connectedBackgroundDrawable = ObservableField<Drawable?>(
        ContextCompat.getDrawable(
            activity,
            R.drawable.beer_bg
        )
    )
    /**
     * The theme methods recolour the save and start button backgrounds in place when they are
     * GradientDrawables.
     */
    var saveButtonBackgroundDrawable = ObservableField<Drawable?>(
        ContextCompat.getDrawable(
            activity,
            R.drawable.button_save_measurement
        )
    )
    var startMeasurementButtonBackgroundDrawable = ObservableField<Drawable?>(
        ContextCompat.getDrawable(
            activity,
            R.drawable.button_start_measurement
        )
    )
    /**
     * These starting colours match the per-unit theme's beer branch, so the buttons already have
     * those colours before setColorTheme first runs.
     */
    var startMeasurementButtonColor = ObservableField(
        ContextCompat.getColor(
            activity,
            R.color.homeScreenAccentColor1
        )
    )
    var repeatStopButtonColor = ObservableField(
        ContextCompat.getColor(
            activity,
            android.R.color.white
        )
    )
    var saveButtonColor = ObservableField(
        ContextCompat.getColor(
            activity,
            R.color.homeScreenAccentColor1
        )
    )
    var mainFontColor = ObservableField(
        ContextCompat.getColor(
            activity,
            android.R.color.white
        )
    )

    /**
     * Set true by startScan, by a scan that ends without connecting, and by the ready delay after
     * a connect. Set false when a scan starts, when a user-started scan connects, and when
     * startMeasurement has to wait.
     */
    var easyDensScanningAndWaitingForReady = ObservableBoolean(false)
    /**
     * Becomes true two seconds after onConnected. Until then startMeasurement only queues the
     * request through instantMeasurement.
     */
    var startMeasurementReady = false

    /**
     * When a device address was saved earlier, the screen treats the device as known and enters
     * the waiting state without a user request. Because startScan(false) clears
     * startedScanFromUser, a scan that finds nothing will not show the device list.
     */
    init {
        if (SharedPreferencesUtil.readBluetoothMACAddress(activity!!) != null) {
            alreadyWasConnectedToEasyDens.set(true)
            startScan(false)
        }
    }

    /**
     * Re-applies the theme and re-reads the quick or continuous setting. If a reading is on
     * screen, it re-runs the handler for the current mode. It then refreshes the project count
     * that save relies on.
     */
    fun onViewBecomesActive() {
        setColorTheme()
        quickMeasurement.set(!SharedPreferencesUtil.getContinuousMeasurementEnabled(activity!!))
        if (measurementAvailable.get()) {
            if (quickMeasurement.get()) {
                handleMeasurementQuick()
            } else {
                handleMeasurementContinuous()
            }
        }
        loadNumberOfProjects()
    }

    /**
     * Filled asynchronously by loadNumberOfProjects. It stays 0 until the first query finishes,
     * and in that case save shows the batch chooser instead of saving directly.
     */
    var numberOfProjects = 0
    public fun loadNumberOfProjects() {
        // The count query runs on a GlobalScope coroutine, so it stays off the calling thread. The
        // field is written from that coroutine when the query returns.
        GlobalScope.launch {
            val projects = AppDatabase.invoke(activity, "project")
            numberOfProjects = projects.projectDao().numberOfProjects().toInt()
        }
    }

    /**
     * Hands the shop page to whichever app handles ACTION_VIEW for that URL.
     */
    fun onBuyEasyDensClicked() {
        val url = "https://www.product.example/"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        activity!!.startActivity(i)
    }

    /**
     * Decides whether a scan that ends without connecting shows the device list, and whether a
     * connect clears the waiting flag. startScan and startMeasurement set it.
     */
    var startedScanFromUser = false
    /**
     * Given to the batch chooser in save. Ids of zero or below are ignored, and cancelling changes
     * nothing.
     */
    private val chooseBatchCallback: ChooseBatchInterface = object : ChooseBatchInterface {
        override fun onChosen(projectId: Int) {
            if (projectId > 0) {
                saveData(projectId)
            }
        }

        override fun onCancel() {

        }
    }

    fun handleMeasurementContinuous() {
    }

    fun handleMeasurementQuick() {
    }

    val easyDens2BTCallback: EasyDense2BTServiceCallback = object : EasyDense2BTServiceCallback {
        // Only the map's keys go into the option list. If the scan was not started by the user,
        // the list is not shown, but the waiting flag still becomes true.
        override fun finishedScanWithoutConnect(listOfDevices: HashMap<String, BluetoothDevice>) {
            super.finishedScanWithoutConnect(listOfDevices)
            scanning.set(false)
            val options = ArrayList<String>()
            for ((key) in listOfDevices) {
                options.add(key)
            }
            if (startedScanFromUser) {
                activity!!.showListOfBLEDevices(options)
            }
            easyDensScanningAndWaitingForReady.set(true)
        }

        override fun onScanStarted() {
            super.onScanStarted()
            scanning.set(true)
            easyDensScanningAndWaitingForReady.set(false)
        }

        // Marks the device connected and known, then schedules the ready state. The waiting flag
        // is cleared only for a user-started scan; for an automatic scan it keeps its value until
        // the delay sets it true.
        override fun onConnected(gatt: BluetoothDevice?) {
            super.onConnected(gatt)
            connected.set(true)
            scanning.set(false)
            notifyChange()
            alreadyWasConnectedToEasyDens.set(true)
            if (startedScanFromUser) {
                easyDensScanningAndWaitingForReady.set(false)
            }
            // runOnUiThread makes the no-argument Handler bind to the main looper. Because of the
            // 2000 ms delay, a start request made in the first two seconds after connecting is
            // queued, not run.
            activity!!.runOnUiThread(Runnable {
                Handler().postDelayed(
                    {
                        // After the easydens is ready, the measurement process should start instantly if the user plans to do it.
                        easyDensScanningAndWaitingForReady.set(true)
                        startMeasurementReady = true
                        if (instantMeasurement) {
                            // instantMeasurement is cleared before calling startMeasurement. That
                            // call now sees startMeasurementReady true, so it starts measuring
                            // instead of queuing again.
                            instantMeasurement = false
                            startMeasurement()
                        }
                    },
                    2000
                )
                // Runs at once rather than after the delay, so the per-device theme appears as
                // soon as the device counts as known.
                setColorTheme()
            })
        }

        override fun onDisconnected(gatt: BluetoothGatt?) {
            super.onDisconnected(gatt)
            connected.set(false)
            scanning.set(false)
            // Clearing measuring here ends any running progress-animation loop when the link
            // drops.
            stopMeasurement()
            notifyChange()
        }

        override fun temperatureReceived() {
            super.temperatureReceived()
            // In quick mode the readings are handled when quickMeasurementUI finishes its timed
            // run, so only continuous mode reacts to each reading.
            if (!quickMeasurement.get()) {
                handleMeasurementContinuous()
            }
        }

        override fun densityReceived() {
            super.densityReceived()
            if (!quickMeasurement.get()) {
                handleMeasurementContinuous()
            }
        }

        // This case and bluetoothTurnedOff only end the scanning state and leave the connection
        // flags unchanged.
        override fun onPermissionDenied() {
            super.onPermissionDenied()
            scanning.set(false)
        }

        override fun bluetoothTurnedOff() {
            super.bluetoothTurnedOff()
            scanning.set(false)
        }
    }

    /**
     * Themes only a known device. A stored theme of MODE_COLOR or MODE_NEUTRAL picks the matching
     * method; a null or any other stored value leaves the colours as they are. An unknown device
     * only gets the status bar colour.
     */
    internal fun setColorTheme() {
        if (alreadyWasConnectedToEasyDens.get()) {
            val sharedPreferencesStringValue = SharedPreferencesUtil.getColorTheme(activity!!)
            if (sharedPreferencesStringValue != null) {
                if (sharedPreferencesStringValue == ColorThemeUtil.MODE_COLOR) {
                    setColorThemeAccordingToUnit()
                }
                if (sharedPreferencesStringValue == ColorThemeUtil.MODE_NEUTRAL) {
                    setColorThemeNeutral()
                }
            }
        } else {
            activity!!.setStatusBarColor(R.color.easyDensBgColor)
        }
    }

    /**
     * Only records who started the scan and marks the waiting state.
     */
    fun startScan(startedFromUser: Boolean) {
        startedScanFromUser = startedFromUser
        easyDensScanningAndWaitingForReady.set(true)
    }

    /**
     * Resolves to one of three cases. Not connected: it starts a user scan if none is running and
     * queues the measurement. Connected but not ready: it queues the measurement for the delayed
     * block in onConnected. Ready: it clears the display, sets measuring and starts the animation
     * for the current mode. The saved temperature and density are cleared in every case.
     */
    fun startMeasurement() {
        errorMessageVisibility.set(false)
        temperatureForSave = null
        densityForSave = null
        if (connected.get()) {
            if (!startMeasurementReady) {
                // Measure as soon as the device reports ready
                instantMeasurement = true
                easyDensScanningAndWaitingForReady.set(false)
            } else {
                resetValues()
                measuring.set(true)
                measurementAvailable.set(false)

                if (quickMeasurement.get()) {
                    quickMeasurementUI()
                } else {
                    continuousMeasurementUI()
                }
            }
        } else {
            // Order matters here. The waiting flag is cleared first, then startScan(true) sets it
            // back to true when no scan is running. If a scan is already running, the flag stays
            // false and startedScanFromUser is still set, so the device list will be shown.
            easyDensScanningAndWaitingForReady.set(false)
            startedScanFromUser = true
            if (!scanning.get()) {
                startScan(true)
            }
            instantMeasurement = true
        }
    }

    /**
     * Stops both animation loops by way of their measuring condition. In quick mode it also ends
     * the timed run early.
     */
    fun stopMeasurement() {
        measuring.set(false)
    }

    /**
     * With exactly one project, saves straight into the first row returned by getAll. Any other
     * count, including the 0 seen before loadNumberOfProjects returns, opens the batch chooser,
     * whose callback calls saveData.
     */
    fun save() {
            // Built on every call, but only shown when the project count is not exactly one.
            val chooseBatchFragment = ChooseBatchFragment(chooseBatchCallback)
            if (numberOfProjects == 1) {
                // Fast save
                GlobalScope.launch {
                    val projects = AppDatabase.invoke(activity, "project")
                    val list = projects.projectDao().getAll()
                    if (list != null && list.isNotEmpty()) {
                        // A null id falls back to 0, which saveData rejects.
                        saveData(list[0].id ?: 0)
                    }
                }
            } else {
                activity!!.showBottomSheet(chooseBatchFragment)
            }
    }

    /**
     * Rejects project id 0. It then inserts a new data row with the saved temperature and density
     * and records that row and its time on the project. Finally it toasts the project's name if
     * the project can still be read back.
     */
    fun saveData(projectId: Int) {
        if (projectId == 0) return
        Let.check(temperatureForSave, densityForSave) { temp: Double, density: Double ->
            GlobalScope.launch {
                val projectDataDatabase = AppDatabase.invoke(activity, "projectData")
                val projectDatabase = AppDatabase.invoke(activity, "project")
                // The same timestamp goes into the new row and the project update, so the two
                // match.
                val currentDateEpochMilli = Date().time
                // The id returned by insert is narrowed to Int and stored on the project as its
                // newest data row.
                val newDataId = projectDataDatabase.projectDataDao().insert(
                    ProjectData(
                        projectId,
                        temp,
                        density,
                        currentDateEpochMilli,
                        true,
                    )
                ).toInt()
                projectDatabase.projectDao().updateProjectData(projectId, newDataId, currentDateEpochMilli)

                val project = projectDatabase.projectDao().get(projectId)

                if (project != null) {
                    ToastUtil.show(activity, "Saved to '${project.name}'")
                }
            }
        }
    }

    /**
     * Shows the product page as an overlay web view with a close button, instead of leaving the
     * app.
     */
    fun onMeasurementOutOfRangeClicked() {
        val webViewFragment = BaseWebViewFragment()
        webViewFragment.url = "https://www.product.example"
        webViewFragment.closeVisible = true
        activity.addOverlayFragment(webViewFragment)
    }

    /**
     * Leaves temperatureUnit unchanged. setMeasurementValues rewrites all four fields when the
     * next reading arrives.
     */
    fun resetValues() {
        temperature.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
        measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
        measurementUnit.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
    }

    /**
     * Converts one density and temperature pair into the unit saved in preferences. It shows
     * either the formatted value or the out-of-range message with a placeholder, then always
     * refreshes temperature, units and availability, and notifies bindings once at the end.
     */
    fun setMeasurementValues(rho: Double, temp: Double) {
        val selectedUnit = SharedPreferencesUtil.getDefinedUnit(activity!!)

        // All six derived values are computed whatever the selected unit, and each branch below
        // uses only one of them.
        val esaChwanden2017Plato: Double = MeasureResults.brix(rho, temp)
        val platoPlusEbneterAlcohol: Double = MeasureResults.extract(rho, temp)
        val platoPlusFxPolPurePlato: Double = MeasureResults.densityG(rho)
        val rhoWaterOIMLusinf: Double = MeasureResults.specificGravity2020Spirits(rho, temp)
        val vvEthanol: Double = MeasureResults.vvEthanol(rho, temp)
        val wwEthanol: Double = MeasureResults.wwEthanol(rho, temp)

        if (temp > 30) {
        } else if (temp < 0) {
        }

        // These are separate ifs, so at most one matches a known unit. For a null or unknown unit
        // none runs, and measurementValue and the error flag keep their previous state.
        if (selectedUnit == MeasurementUnitUtil.MODE_BRIX) {
            if (MeasurementUnitUtil.checkValidity(esaChwanden2017Plato, UnitEnum.brix)) {
                measurementValue.set(
                    esaChwanden2017Plato
                        .stringify(UnitDecimalConstants.BRIX)
                )
                errorMessageVisibility.set(false)
            } else {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (selectedUnit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME) {
            // Alcohol modes check the raw density and temperature pair first, then the converted
            // value's own range. Both failures show the same message.
            if (!MeasurementUnitUtil.checkIfAlcoholIsValid(rho, temp)) {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            } else if (MeasurementUnitUtil.checkValidity(vvEthanol, UnitEnum.alcoholVolume)) {
                measurementValue.set(
                    vvEthanol.stringify(UnitDecimalConstants.ALCOHOL_VOLUME)
                )
                errorMessageVisibility.set(false)
            } else {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (selectedUnit == MeasurementUnitUtil.MODE_OLD_SPECIFIC_GRAVITY) {
            if (MeasurementUnitUtil.checkValidity(
                    rhoWaterOIMLusinf,
                    UnitEnum.specificGravityCurrentTemperature
                )
            ) {
                measurementValue.set(
                    rhoWaterOIMLusinf
                        .stringify(UnitDecimalConstants.SPECIFIC_GRAVITY)
                )
                errorMessageVisibility.set(false)
            } else {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        if (selectedUnit == MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT) {
            if (!MeasurementUnitUtil.checkIfAlcoholIsValid(rho, temp)) {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            } else if (MeasurementUnitUtil.checkValidity(wwEthanol, UnitEnum.alcoholWeight)) {
                measurementValue.set(
                    wwEthanol.stringify(UnitDecimalConstants.ALCOHOL_WEIGHT)
                )
                errorMessageVisibility.set(false)
            } else {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        // Plato mode shows the value from MeasureResults.extract, not from brix.
        if (selectedUnit == MeasurementUnitUtil.MODE_PLATO) {
            if (MeasurementUnitUtil.checkValidity(
                    platoPlusEbneterAlcohol,
                    UnitEnum.plato
                )
            ) {
                measurementValue.set(
                    platoPlusEbneterAlcohol
                        .stringify(UnitDecimalConstants.PLATO)
                )
                errorMessageVisibility.set(false)
            } else {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        // Density mode uses densityG, which is computed from rho alone, so temperature does not
        // change the shown value here.
        if (selectedUnit == MeasurementUnitUtil.MODE_DENSITY) {
            if (MeasurementUnitUtil.checkValidity(
                    platoPlusFxPolPurePlato,
                    UnitEnum.density
                )
            ) {
                measurementValue.set(
                    platoPlusFxPolPurePlato
                        .stringify(UnitDecimalConstants.DENSITY)
                )
                errorMessageVisibility.set(false)
            } else {
                errorMessage.set(activity!!.getString(R.string.home_values_out_of_range))
                errorMessageVisibility.set(true)
                measurementValue.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            }
        }

        // These run for every unit, even after an out-of-range result, so the temperature still
        // appears next to the placeholder.
        temperature.set(TemperatureUnitUtil.getTemperatureString(temp))
        temperatureUnit.set(TemperatureUnitUtil.getUnit(activity!!))
        measurementUnit.set(MeasurementUnitUtil.getReadableForMeasurement(activity!!))
        measurementAvailable.set(true)
        notifyChange()
    }

    /**
     * Drops the background image and uses white buttons with red accents and red text. Both button
     * backgrounds are filled red.
     */
    fun setColorThemeNeutral() {
        connectedBackgroundDrawable.set(null)
        startMeasurementButtonColor.set(
            ContextCompat.getColor(
                activity,
                android.R.color.white
            )
        )
        repeatStopButtonColor.set(
            ContextCompat.getColor(
                activity,
                R.color.jalreZoRed
            )
        )
        saveButtonColor.set(
            ContextCompat.getColor(
                activity,
                android.R.color.white
            )
        )
        mainFontColor.set(
            ContextCompat.getColor(
                activity,
                R.color.jalreZoRed
            )
        )
        // The as? cast skips recolouring when the drawable is not a GradientDrawable. setColor
        // changes the drawable the observable already holds, so no set call follows.
        val saveButtonDrawable =
            saveButtonBackgroundDrawable.get() as? GradientDrawable
        saveButtonDrawable?.setColor(
            ContextCompat.getColor(
                activity,
                R.color.jalreZoRed
            )
        )
        val startButtonDrawable =
            startMeasurementButtonBackgroundDrawable.get() as? GradientDrawable
        startButtonDrawable?.setColor(
            ContextCompat.getColor(
                activity,
                R.color.jalreZoRed
            )
        )
    }

    /**
     * Font and button fills are reset to white first, so switching back from the neutral theme
     * undoes its red. The saved unit then picks the background and accents. Plato, specific
     * gravity, density and any unrecognised unit use the beer set; Brix uses the sugar set; both
     * alcohol units use the alcohol set.
     */
    fun setColorThemeAccordingToUnit() {
        mainFontColor.set(
            ContextCompat.getColor(
                activity,
                android.R.color.white
            )
        )
        val saveButtonDrawable =
            saveButtonBackgroundDrawable.get() as? GradientDrawable
        saveButtonDrawable?.setColor(
            ContextCompat.getColor(
                activity,
                android.R.color.white
            )
        )
        val startButtonDrawable =
            startMeasurementButtonBackgroundDrawable.get() as? GradientDrawable
        startButtonDrawable?.setColor(
            ContextCompat.getColor(
                activity,
                android.R.color.white
            )
        )
        val selectedUnit = SharedPreferencesUtil.getDefinedUnit(activity!!)
        if (selectedUnit != null) {
            if (selectedUnit == MeasurementUnitUtil.MODE_PLATO) {
                connectedBackgroundDrawable.set(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.beer_bg
                    )
                )
                startMeasurementButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                repeatStopButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                saveButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                mainFontColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                // The status bar changes only while this view model's fragment is the one the
                // activity shows, so a refresh for a hidden home screen leaves the visible status
                // bar alone.
                if (activity.currentShownFragment == fragment) activity.setStatusBarDrawable(
                    R.drawable.status_bar_beer_bg
                )
            } else if (selectedUnit == MeasurementUnitUtil.MODE_OLD_SPECIFIC_GRAVITY) {
                connectedBackgroundDrawable.set(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.beer_bg
                    )
                )
                startMeasurementButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                repeatStopButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                saveButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                if (activity.currentShownFragment == fragment) activity.setStatusBarDrawable(
                    R.drawable.status_bar_beer_bg
                )
            } else if (selectedUnit == MeasurementUnitUtil.MODE_DENSITY) {
                connectedBackgroundDrawable.set(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.beer_bg
                    )
                )
                startMeasurementButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                repeatStopButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                saveButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                if (activity.currentShownFragment == fragment) activity.setStatusBarDrawable(
                    R.drawable.status_bar_beer_bg
                )
            } else if (selectedUnit == MeasurementUnitUtil.MODE_BRIX) {
                connectedBackgroundDrawable.set(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.sugar_bg
                    )
                )
                startMeasurementButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor2
                    )
                )
                repeatStopButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                saveButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor2
                    )
                )
                if (activity.currentShownFragment == fragment) activity.setStatusBarDrawable(
                    R.drawable.status_bar_sugar_bg
                )
            } else if (selectedUnit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME) {
                connectedBackgroundDrawable.set(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.alcohol_bg
                    )
                )
                startMeasurementButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor3
                    )
                )
                repeatStopButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                saveButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor3
                    )
                )
                if (activity.currentShownFragment == fragment) activity.setStatusBarDrawable(
                    R.drawable.status_bar_alcohol_bg
                )
            } else if (selectedUnit == MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT) {
                connectedBackgroundDrawable.set(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.alcohol_bg
                    )
                )
                startMeasurementButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor3
                    )
                )
                repeatStopButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                saveButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor3
                    )
                )
                if (activity.currentShownFragment == fragment) activity.setStatusBarDrawable(
                    R.drawable.status_bar_alcohol_bg
                )
            } else {
                connectedBackgroundDrawable.set(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.beer_bg
                    )
                )
                startMeasurementButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                repeatStopButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.white
                    )
                )
                saveButtonColor.set(
                    ContextCompat.getColor(
                        activity,
                        R.color.homeScreenAccentColor1
                    )
                )
                if (activity.currentShownFragment == fragment) activity.setStatusBarDrawable(
                    R.drawable.status_bar_beer_bg
                )
            }
        } else {
            // With no saved unit the beer colours are used, but the status bar is left as it was.
            connectedBackgroundDrawable.set(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.beer_bg
                )
            )
            startMeasurementButtonColor.set(
                ContextCompat.getColor(
                    activity,
                    R.color.homeScreenAccentColor1
                )
            )
            repeatStopButtonColor.set(
                ContextCompat.getColor(
                    activity,
                    android.R.color.white
                )
            )
            saveButtonColor.set(
                ContextCompat.getColor(
                    activity,
                    R.color.homeScreenAccentColor1
                )
            )
        }
    }

    /**
     * Starts a worker thread that swings the progress ring back and forth while measuring is true,
     * then winds it down to zero. A new thread starts on each call.
     */
    fun continuousMeasurementUI() {

        var progressLevel = 0f
        // The progress view is found by a raw numeric id. If it is missing or of another type, the
        // cast gives null and every update does nothing.
        val progressBar = view.findViewById<View>(2131230824) as? CustomCircularProgressView
        var increasing = true

        Thread {
            while (measuring.get()) {
                // From 0 the level rises by 0.05 per step until it passes 50, then falls until it
                // drops below 2. One upward sweep of about 1000 steps at a 2 ms sleep takes at
                // least about 2 seconds.
                if (progressLevel > 50) increasing = false
                if (progressLevel < 2) increasing = true
                progressLevel = if (increasing) progressLevel + 0.05f else progressLevel - 0.05f
                // Each step posts to the main looper because the view may only be changed on the
                // UI thread.
                Handler(
                    Looper.getMainLooper()
                ).post {
                    progressBar?.setProgress(progressLevel)
                }
                try {
                    Thread.sleep(2)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // Winds down by 0.15 per step; from about 50 that is about 334 steps at a 1 ms sleep
            // each.
            while (progressLevel > 0) {
                progressLevel -= 0.15f
                Handler(Looper.getMainLooper()).post {
                    // This clamp runs inside the posted block on the main thread and writes the
                    // same progressLevel that the worker loop reads.
                    if (progressLevel < 0) progressLevel = 0f
                    progressBar?.setProgress(progressLevel)
                }
                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Runs a single timed sweep that ends the measurement by itself. After that it calls
     * handleMeasurementQuick and winds the ring back to zero.
     */
    fun quickMeasurementUI() {

        var progressLevel = 0f
        val progressBar = view.findViewById<View>(2131230824) as? CustomCircularProgressView

        Thread {
            while (measuring.get()) {
                // Starting from 0, 50 / 0.01125 ≈ 4444.4, so the 4445th step passes 50. With a 1
                // ms sleep per step the run lasts at least about 4.4 seconds.
                progressLevel += 0.01125f
                if (progressLevel > 50) measuring.set(false)
                Handler(
                    Looper.getMainLooper()
                ).post {
                    progressBar?.setProgress(progressLevel)
                }
                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // Cleared again in case the loop ended because stopMeasurement ran.
            // handleMeasurementQuick is then called on this worker thread, not on the main thread.
            measuring.set(false)
            handleMeasurementQuick()
            while (progressLevel > 0) {
                progressLevel -= 0.15f
                Handler(Looper.getMainLooper()).post {
                    if (progressLevel < 0) progressLevel = 0f
                    progressBar?.setProgress(progressLevel)
                }
                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Assigned only in the init block below. Kotlin runs initializers in textual order, so code
     * reached from the first init or from the property initializers must not read it, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: HomeFragment

    init {
        // Copies the constructor parameter, which member functions cannot see, into the property
        // that setColorThemeAccordingToUnit compares with the shown fragment.
        this.fragment = fragment
    }

}
