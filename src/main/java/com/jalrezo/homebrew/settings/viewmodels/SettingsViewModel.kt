/*
 * Backs the settings screen: it holds observable state that the layout binds to and handles its
 * taps, mostly by pushing a screen with activity.addFragment or launching an intent. State comes
 * from SharedPreferencesUtil and the unit/theme utilities each time onViewWillShow runs, and from
 * the activity's Bluetooth service. A callback registered at construction updates the scanning and
 * connected flags as the service reports connection changes. The paired device's display name and
 * version are looked up from the local database by the current GATT device address, and that
 * version decides which adjustment screen opens.
 */
package com.jalrezo.homebrew.settings.viewmodels

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.base.views.BaseActionSheetFragment
import com.jalrezo.homebrew.base.views.BaseActionSheetItemModel
import com.jalrezo.homebrew.base.views.BaseActionSheetItemType
import com.jalrezo.homebrew.base.views.BaseWebViewFragment
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensServiceInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.custom_views.NewEasyDensDiscountFragment
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.about.views.AboutFragment
import com.jalrezo.homebrew.settings.alcohol_calculation.views.AlcoholCalulationFragment
import com.jalrezo.homebrew.settings.color_theme.views.ColorThemeFragment
import com.jalrezo.homebrew.settings.debug.views.DebugFragment
import com.jalrezo.homebrew.settings.easy_dens.views.EasyDensFragment
import com.jalrezo.homebrew.settings.easy_dens_1.views.EasyDens1Fragment
import com.jalrezo.homebrew.settings.measurement_mode.views.MeasurementModeFragment
import com.jalrezo.homebrew.settings.measurement_unit.views.MeasurementUnitFragment
import com.jalrezo.homebrew.settings.temperature_unit.views.TemperatureUnitFragment
import com.jalrezo.homebrew.utils.AlcoholCalculationUtil
import com.jalrezo.homebrew.utils.ColorThemeUtil
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.ShareUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil
import com.jalrezo.homebrew.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsViewModel(
    activity: MainActivity,
    view: View
) : BaseViewModel(activity, view) {

    var quickMeasurementChecked = ObservableBoolean(false)
    var continuousMeasurementChecked = ObservableBoolean(false)

    var tapToChangeActive = ObservableBoolean(true)

    var showLearnMore = ObservableBoolean(true)

    private var debugModeCounter = 0

    var easyDensType = 0

    var alcoholCalulationVisible = ObservableBoolean(false)

    /**
     * Each summary text shows "N/A" until onViewWillShow fills it from the stored settings.
     */
    var chosenMeasurementUnitText = ObservableField<String>("N/A")
    var chosenAlcoholFormulaText = ObservableField<String>("N/A")
    var chosenTemperatureUnitText = ObservableField<String>("N/A")
    var chosenColorThemeText = ObservableField<String>("N/A")
    var chosenMeasurementModeText = ObservableField<String>("N/A")

    /**
     * Set back to the default on every onViewWillShow, then replaced by the stored user name or
     * device name once getEasyDens finds a record for the connected address.
     */
    var easyDensName = ObservableField("EasyDens")

    var scanning = ObservableBoolean(false)
    var connected = ObservableBoolean(false)

    /**
     * Receives connection events from the activity's Bluetooth service; each handler sets the two
     * flags together and calls notifyChange so every bound view is refreshed.
     */
    private val easyDensCallback = object : BluetoothEasyDensServiceInterface {
        override fun onScanStarted() {
            super.onScanStarted()
        }

        override fun onConnected(gatt: BluetoothDevice?) {
            super.onConnected(gatt)
            scanning.set(false)
            connected.set(true)
            // Once connected, the GATT device address is available, so the name and version lookup
            // can run.
            getEasyDens()
            notifyChange()
        }

        override fun onDisconnected(gatt: BluetoothGatt?) {
            super.onDisconnected(gatt)


            scanning.set(false)
            connected.set(false)
            notifyChange()
        }

        // A scan that ends without a connection clears both flags, in the same way as a
        // disconnect, so the layout leaves its scanning state.
        override fun finishedScanWithoutConnect(listOfDevices: HashMap<String, BluetoothDevice>) {
            super.finishedScanWithoutConnect(listOfDevices)

            scanning.set(false)
            connected.set(false)
            notifyChange()
        }
    }

    init {
        // Registered once for the lifetime of this view model; connection changes after this point
        // reach easyDensCallback.
        activity.bluetoothEasyDensService.addCallback(easyDensCallback)
    }


    /**
     * Re-reads every stored setting each time the screen is about to show, so choices made on the
     * sub-screens appear on return.
     */
    override fun onViewWillShow() {
        // The learn-more entry is hidden only when the first device generation has been used and
        // the second has not; every other combination shows it.
        if (SharedPreferencesUtil.usedEasyDensGenOne && !SharedPreferencesUtil.usedEasyDensGenTwo) {
            showLearnMore.set(false)
        } else {
            showLearnMore.set(true)
        }

        easyDensName.set("EasyDens")
        getEasyDens()

        chosenMeasurementUnitText.set(MeasurementUnitUtil.readableUnitForSettingsView)
        chosenTemperatureUnitText.set(TemperatureUnitUtil.getUnit(activity))
        chosenColorThemeText.set(ColorThemeUtil.getLocalized(activity))
        chosenAlcoholFormulaText.set(AlcoholCalculationUtil.getCurrentAlcoholCalulationText())

        // Read directly from the service, because a connection change that happened while the
        // screen was hidden may not have reached the callback's flags.
        connected.set(activity.bluetoothEasyDensService.isConnected)


        if (SharedPreferencesUtil.getContinuousMeasurementEnabled(activity)) {
            SharedPreferencesUtil.getIsPremiumMember(activity)
        }
        // Goes through the click handlers so the matching segment gets its highlight; as a result
        // the stored unit is written back and a temperature-unit analytics event is logged on
        // every show.
        if (SharedPreferencesUtil.getTemperatureUnit(activity) == TemperatureUnitUtil.MODE_FAHRENHEIT) {
            onFahrenheitClicked()
        } else {
            onCelcsiusClicked()
        }

        if (SharedPreferencesUtil.getContinuousMeasurementEnabled(activity)) {
            chosenMeasurementModeText.set(activity.getString(R.string.settings_measurement_continuous))
        } else {
            chosenMeasurementModeText.set(activity.getString(R.string.settings_measurement_quick))
        }

        if (SharedPreferencesUtil.getTapToChangeActive()) {
            tapToChangeActive.set(true)
        } else {
            tapToChangeActive.set(false)
        }

        val definedUnit = SharedPreferencesUtil.getDefinedUnit(activity)
        // With no stored unit, alcoholCalulationVisible keeps its previous value, which starts as
        // false. Only the four listed modes show the alcohol formula row.
        if (definedUnit != null) {
            when (definedUnit) {
                MeasurementUnitUtil.MODE_PLATO, MeasurementUnitUtil.MODE_OLD_SPECIFIC_GRAVITY, MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF, MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP -> {
                    alcoholCalulationVisible.set(true)
                }
                else -> {
                    alcoholCalulationVisible.set(false)
                }
            }
        }
    }

    /**
     * Does nothing when no GATT device address is available. Otherwise it opens the "easyDens"
     * database on a GlobalScope coroutine, looks up the record for that address and closes the
     * database again. If no record is found, the name and easyDensType stay as they were. Because
     * the lookup is asynchronous, the values change some time after this call returns.
     */
    fun getEasyDens() {
        activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let {
            GlobalScope.launch {
                val db = AppDatabase(activity, "easyDens")
                val easyDens = db.easyDensDao().getByAddress(it)

                if (easyDens != null) {
                    // An empty user name falls back to the device's own name, so a device the user
                    // never renamed still shows a label.
                    easyDensName.set(if (easyDens.userName.isEmpty()) easyDens.name else easyDens.userName)
                    easyDensType = easyDens.easyDensVersion
                }

                db.close()
            }
        }
    }

    fun onConnectClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_CONNECT, null)
        // The scanning flag is raised only when scan(true) reports it started; the callback lowers
        // it again on connect, disconnect or a scan that ends without a connection.
        if (activity.bluetoothEasyDensService.scan(true)) {
            scanning.set(true)
        }
    }

    fun onEasyDensClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_DEVICE_MORE, null)

        // Two actions: disconnect only, or clear the stored Bluetooth MAC address first and then
        // disconnect.
        val menuItems = arrayListOf(
            BaseActionSheetItemModel(
                activity.getString(R.string.settings_disconnect),
                BaseActionSheetItemType.DEFAULT
            ) {
                Analytics.logEvent(
                    Constants.Firebase.Tracking.SETTINGS_DEVICE_MORE_DISCONNECT,
                    null
                )
                activity.bluetoothEasyDensService.disconnect(true)
            },

            BaseActionSheetItemModel(
                activity.getString(R.string.forget_this_device),
                BaseActionSheetItemType.DESTRUCTIVE
            ) {
                Analytics.logEvent(
                    Constants.Firebase.Tracking.SETTINGS_DEVICE_MORE_FORGET,
                    null
                )
                // Writing null removes the stored address before disconnect(true) runs.
                SharedPreferencesUtil.writeBluetootMACAddress(activity, null)
                activity.bluetoothEasyDensService.disconnect(true)
            },
        )

        val fragment = BaseActionSheetFragment(menuItems)
        activity.showBottomSheet(fragment)

    }

    /**
     * easyDensType starts at 0 and is changed only by getEasyDens, so until a record has been
     * found this does nothing. Version 2 opens EasyDensFragment and version 1 opens
     * EasyDens1Fragment.
     */
    fun onAdjustmentAndSettingsClicked() {

        if (easyDensType == 2) {
            val fragment = EasyDensFragment()
            activity.addFragment(fragment)
        }

        if (easyDensType == 1) {
            val fragment = EasyDens1Fragment()
            activity.addFragment(fragment)
        }
    }

    // Ten taps on the title open the debug screen.
    fun onMeasurementTitleClicked() {
        // The counter survives across taps for as long as this view model exists. Example: taps
        // one to nine only count up, the tenth opens DebugFragment and resets the count to 0, so
        // ten more taps are needed to open it again.
        debugModeCounter += 1
        if (debugModeCounter >= 10) {
            val fragment = DebugFragment()
            activity.addFragment(fragment)
            debugModeCounter = 0
        }
    }

    fun onFahrenheitClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_TEMP_UNIT, Bundle().apply { putString("to", "\u00B0F") })
        // Both segment backgrounds are cleared first; without this step the previously chosen
        // segment would stay highlighted next to the new one.
        resetTemperatureSwitcher()

        view.findViewById<TextView>(R.id.fragment_settings_temp_unit_switcher_f_tv).background =
            ContextCompat.getDrawable(activity, R.drawable.segmented_control_item_bg)
        // Persisted so that the next onViewWillShow highlights the same segment again.
        SharedPreferencesUtil.setTemperatureUnit(activity, TemperatureUnitUtil.MODE_FAHRENHEIT)
    }

    fun onCelcsiusClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_TEMP_UNIT, Bundle().apply { putString("to", "\u00B0C") })
        // Same order as the Fahrenheit handler: clear both, highlight Celsius, then store the
        // choice.
        resetTemperatureSwitcher()
        view.findViewById<TextView>(R.id.fragment_settings_temp_unit_switcher_c_tv).background =
            ContextCompat.getDrawable(activity, R.drawable.segmented_control_item_bg)
        SharedPreferencesUtil.setTemperatureUnit(activity, TemperatureUnitUtil.MODE_CELSIUS)
    }

    fun onTapToChangeClicked() {

        // Toggled first, so the analytics value and the stored preference both describe the new
        // state: 1 after turning it on, 0 after turning it off.
        tapToChangeActive.set(!tapToChangeActive.get())

        Analytics.logEvent(
            Constants.Firebase.Tracking.SETTINGS_UNIT_CHANGER,
            Bundle().apply { putInt("to", if (tapToChangeActive.get()) 1 else 0) }
        )

        if (tapToChangeActive.get()) {
            SharedPreferencesUtil.setTapToChangeActive(true)
        } else {
            SharedPreferencesUtil.setTapToChangeActive(false)
        }
    }

    /**
     * Setting a background to null removes the segmented highlight from both temperature labels;
     * callers then set the highlight on one of them.
     */
    private fun resetTemperatureSwitcher() {
        view.findViewById<TextView>(R.id.fragment_settings_temp_unit_switcher_f_tv).background =
            null
        view.findViewById<TextView>(R.id.fragment_settings_temp_unit_switcher_c_tv).background =
            null
    }

    fun onMeasurementModeClicked() {
        val fragment = MeasurementModeFragment()
        activity.addFragment(fragment)
    }

    fun onMeasurementUnitClicked() {
        val fragment = MeasurementUnitFragment()
        activity.addFragment(fragment)
    }

    fun onAlcoholCalulationClicked() {
        val fragment = AlcoholCalulationFragment()
        activity.addFragment(fragment)
    }

    fun onTemperatureUnitClicked() {
        val fragment = TemperatureUnitFragment()
        activity.addFragment(fragment)
    }

    fun onColorThemeClicked() {
        val fragment = ColorThemeFragment()
        activity.addFragment(fragment)
    }

    /**
     * Shown with addOverlayFragment instead of addFragment, unlike the other entries on this
     * screen.
     */
    fun onGetNewEasyDensClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_GET_NEW_ED, null)
        val fragment = NewEasyDensDiscountFragment()
        activity.addOverlayFragment(fragment)
    }

    fun onLearnMoreClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_ED_LEARN_MORE, null)
        // Opens the page in an external app through ACTION_VIEW instead of the in-app web view
        // used by the guide, manual, FAQ and privacy entries.
        val uri = Uri.parse("https://www.device.example/?utm_source=app-android-more&utm_medium=referral")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    fun onDmaLearnMoreClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_DMA_LEARN_MORE, null)
        val uri = Uri.parse("https://www.vendor.example/corp-en/products/details/dma-35/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    fun onQuickGuideClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.QUICK_GUIDE_SCREEN_APPEARS, null)
        // url and title are assigned before addFragment, so the web view has both when it is
        // shown.
        val fragment = BaseWebViewFragment()
        fragment.url =
            "https://cdn.device.example/files/I01IB003EN-A_Quick_guide.pdf?v=1603962629"
        fragment.title = activity.getString(R.string.settings_quick_guide)
        activity.addFragment(fragment)
    }

    fun onEasyDensUserManualClicked() {
        val fragment = BaseWebViewFragment()
        fragment.url =
            "https://device.example"
        fragment.title = activity.getString(R.string.settings_easydens_manual)
        activity.addFragment(fragment)
    }

    /**
     * Logs an event named for the user manual screen, although this handler opens the FAQ page.
     */
    fun onFAQsClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.FAQS_USER_MANUAL_SCREEN_APPEARS, null)
        val fragment = BaseWebViewFragment()
        fragment.url =
            "https://support.device.example/hc/en-us/articles/360018194060-Instruction-Manual-New-Device-"
        fragment.title = activity.getString(R.string.settings_faqs)
        activity.addFragment(fragment)
    }

    fun onPrivacyPolicyClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.TERMS_PRIVACY_SCREEN_APPEARS, null)
        val fragment = BaseWebViewFragment()
        fragment.url =
            "https://www.vendor.example/corp-en/privacy-policy/"
        fragment.title = activity.getString(R.string.settings_terms_and_privacy)
        activity.addFragment(fragment)
    }

    fun onAboutClicked() {
        val fragment = AboutFragment()
        activity.addFragment(fragment)
    }

    fun onShareClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_SHARE_APP, null)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.settings_share_app_message))
        intent.type = "text/plain"
        // Wrapped in a chooser so the user picks the target app for the plain-text message.
        val shareIntent = Intent.createChooser(intent, activity.getString(R.string.settings_share_app))
        activity.startActivity(shareIntent)
    }

    fun onEmailSupportClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_MAIL_SUPPORT, null)
        // Building and sending the support mail is left entirely to ShareUtil.
        ShareUtil.contactSupportMail()
    }
}
