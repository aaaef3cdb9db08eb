/*
 * Gathers unit helpers: listing the units for a measure type, turning a configured name into a
 * UnitEnum, and warning the user about units that belong to a companion app. showUnitAlert picks
 * the companion app from the unit, then that app's message. It then checks whether the app is
 * installed and offers to open or download it.
 */
package app.brewing

import android.content.Context
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.measure.DismissDialogClickListener
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import app.util.InstalledApps as CommonUtils

object UnitUtils {
    fun getDensityUnits(): List<UnitEnum> = UnitEnum.densityUnits

    fun getRefractiveIndexUnits(): List<UnitEnum> = UnitEnum.refractiveIndexUnits

    fun getUnitsFor(type: MeasureType): List<UnitEnum> = when (type) {
        MeasureType.densitymeter -> getDensityUnits()
        MeasureType.refractometer -> getRefractiveIndexUnits()
        else -> emptyList()
    }

    /**
     * valueOf needs the exact, case-sensitive constant name; any unknown name throws, is caught
     * and falls back to UnitEnum.none, so this never returns null.
     */
    fun findUnitEnum(configName: String) =
        try {
            UnitEnum.valueOf(configName)
        } catch (e: Throwable) {
            null
        } ?: UnitEnum.none

    fun showUnitAlert(mainActivity: MainActivity?, unitEnum: UnitEnum) {
        // Returns without a dialog when there is no activity or it is finishing, so no dialog is
        // attached to an activity that is going away.
        if (mainActivity == null || mainActivity.isFinishing) {
            return
        }

        // Only the coffee and urine units have a companion app; every other unit returns here
        // without a dialog.
        val app: JalreZoApp = when (unitEnum) {
            UnitEnum.tds, UnitEnum.tdsCustom -> JalreZoApp.coffeeMeister
            UnitEnum.catUrineSG2020,  UnitEnum.dogUrineSG2020, UnitEnum.largeMammalUrineSG2020-> JalreZoApp.petcareMeister

            else -> {
                // no app in case we have invalid units
                return
            }
        }

        val alertDescriptionStringId = when (app) {
            JalreZoApp.coffeeMeister -> R.string.sunset_coffee_units_coffeemeister_alert_msg
            JalreZoApp.petcareMeister -> R.string.sunset_urine_units_petcaremeister_alert_msg
            else -> {
                null
            }
        } ?: return

        // Despite its name, this holds whether the chosen app's package is installed, for either
        // app. It picks the open or download label and is also passed to the button listener.
        val coffeeMeisterAppInstalled = CommonUtils.isPackageInstalled(
            mainActivity,
            app.bundleId,
        )

        AlertDialogBuilder(mainActivity).apply {
            setTitle(R.string.attention)
            setMessage(alertDescriptionStringId)

            val positiveButtonText =
                if (coffeeMeisterAppInstalled) {
                    R.string.open
                } else {
                    R.string.download
                }
            setPositiveButton(
                positiveButtonText,
                AppLaunchListener(
                    coffeeMeisterAppInstalled,
                    mainActivity,
                    app,
                ),
            )

            setNegativeButton(
                R.string.general_cancel,
                DismissDialogClickListener(12),
            )
            show()
        }
    }

    /**
     * For a null or any other type, refractive-index units come first, then density units, with
     * duplicates dropped so that the first occurrence is kept.
     */
    fun getAvailableUnits(type: MeasureType?, context: Context): List<UnitEnum> {
        return when (type) {
            MeasureType.densitymeter -> getDensityUnits()
            MeasureType.refractometer -> getRefractiveIndexUnits()
            else -> {
                (getRefractiveIndexUnits() + getDensityUnits()).distinct()
            }
        }
    }
}
