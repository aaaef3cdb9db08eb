/*
 * Stores app settings and small counters as key-value pairs in an activity's private preferences.
 * Each value has a read method or property getter that supplies a default, and a write method or
 * setter that commits at once. Methods that take an Activity use that activity's own preference
 * file. The parameterless ones always go through MainActivity.instance, so a value comes back only
 * when it is read through the same activity class that wrote it. Writes given a null activity
 * return without storing anything. Nothing is cached here beyond the key names, so reads always
 * reflect the last committed write.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity
import android.content.Context
import com.jalrezo.homebrew.MainActivity

class SharedPreferencesUtil {

    companion object {

        /**
         * Key under which the Bluetooth MAC string is stored. The private setter stops other code
         * from changing the key, which would leave values already written under the old name
         * unreadable.
         */
        var BLUETOOTH_MAC_ADDRESS = "BLUETOOTH_MAC_ADDRESS"
            private set

        /**
         * Returns null when nothing has been stored yet, or when the last write passed a null mac.
         */
        fun readBluetoothMACAddress(activity: Activity): String? =
                activity.getPreferences(Context.MODE_PRIVATE)?.getString(BLUETOOTH_MAC_ADDRESS, null)

        /**
         * A null mac makes putString remove the key, as the SharedPreferences editor contract
         * states, so the next read returns null.
         */
        fun writeBluetootMACAddress(activity: Activity?, mac: String?) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putString(BLUETOOTH_MAC_ADDRESS, mac)
                // commit() writes to disk synchronously on the calling thread, and its success
                // result is discarded here and in every other setter in this class.
                editor.commit()
            }
        }

        /**
         * The peripheral identifier itself is the key, so identifiers share one namespace with the
         * fixed keys in this class. An identifier equal to "COLOR_THEME" would read and overwrite
         * that setting.
         */
        fun readNameForPeripheralIdentifier(activity: Activity, identifier: String): String? =
                activity.getPreferences(Context.MODE_PRIVATE)?.getString(identifier, null)

        fun writeNameForPeripheralIdentifier(activity: Activity?, identifier: String, name: String) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putString(identifier, name)
                editor.commit()
            }
        }

        /**
         * Returns null until writeCryptoSharedKey has run through an activity of the same class.
         */
        fun readCryptoSharedKey(activity: Activity): String? {
            return activity.getPreferences(Context.MODE_PRIVATE)?.getString("shared_key", null)
        }

        fun writeCryptoSharedKey(activity: Activity?, key: String) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putString("shared_key", key)
                editor.commit()
            }
        }

        /**
         * Yields false both when the key is absent and when getPreferences gives null.
         */
        fun readUpdateStarted(activity: Activity): Boolean {
            return activity.getPreferences(Context.MODE_PRIVATE)?.getBoolean(DEVICE_UPDATE_STARTED,
                    false) ?: false
        }

        fun writeUpdateStarted(activity: Activity?, started: Boolean) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean(DEVICE_UPDATE_STARTED, started)
                editor.commit()
            }
        }

        /**
         * Declared after the methods that use it. This works because those methods read it only
         * when called, after the companion object has been initialized.
         */
        var DEVICE_UPDATE_STARTED = "DEVICE_UPDATE_STARTED"
            private set

        // A stored legacy specific gravity unit is migrated to the current-temperature one
        fun getDefinedUnit(activity: Activity): String =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    // When the key is absent, this defaults to the current-temperature specific
                    // gravity mode. The MODE_PLATO fallback below is therefore reached only when
                    // the run block yields null, for example when getPreferences gives null.
                    getString("DEFINED_UNIT",
                            MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP)
                            ?.let {
                                if (it == MeasurementUnitUtil.MODE_OLD_SPECIFIC_GRAVITY) {
                                    // This getter has a side effect: finding the old mode rewrites
                                    // the stored value with a synchronous commit, so later reads
                                    // return the new mode directly. The new mode is also returned
                                    // on this first read.
                                    setDefinedUnit(activity,
                                            MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP)
                                    MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP
                                } else it
                            }
                } ?: MeasurementUnitUtil.MODE_PLATO

        fun setDefinedUnit(activity: Activity?, definedUnit: String) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putString("DEFINED_UNIT", definedUnit)
                editor.commit()
            }
        }

        fun getTemperatureUnit(activity: Activity): String =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Defaults to MODE_CELSIUS when unset. setTemperatureUnit accepts any string,
                    // so a value outside TemperatureUnitUtil's modes is returned as stored.
                    getString("TEMPERATURE_UNIT", TemperatureUnitUtil.MODE_CELSIUS)
                }
                        ?: TemperatureUnitUtil.MODE_CELSIUS

        fun setTemperatureUnit(activity: Activity?, definedUnit: String) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putString("TEMPERATURE_UNIT", definedUnit)
                editor.commit()
            }
        }

        fun getColorTheme(activity: Activity): String =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Defaults to MODE_COLOR when unset; setColorTheme accepts any string and
                    // stores it unchanged.
                    getString("COLOR_THEME", ColorThemeUtil.MODE_COLOR)
                }
                        ?: ColorThemeUtil.MODE_COLOR

        fun setColorTheme(activity: Activity?, definedUnit: String) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putString("COLOR_THEME", definedUnit)
                editor.commit()
            }
        }

        fun getIsPremiumMember(activity: Activity): Boolean =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Defaults to false, so a fresh install or an activity class that never wrote
                    // the flag reads as not a member.
                    getBoolean("IS_PREMIUM_MEMBER", false)
                }
                        ?: false

        fun setIsPremiumMember(activity: Activity?, value: Boolean) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("IS_PREMIUM_MEMBER", value)
                editor.commit()
            }
        }

        /**
         * When called with no argument, the default evaluates MainActivity.instance!! at call time
         * and throws NullPointerException if no instance is set. A caller passing its own activity
         * reads that activity's file instead.
         */
        fun getIsDetailedMeasurement(activity: Activity = MainActivity.instance!!): Boolean =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    getBoolean("DETAILED_MEASUREMENT", false)
                }
                        ?: false

        fun setIsDetailedMeasurement(activity: Activity?, value: Boolean) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("DETAILED_MEASUREMENT", value)
                editor.commit()
            }
        }

        fun getNumberOfPremiumMemberYearlyShown(activity: Activity): Int =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Starts at 0 before the first write. The setter overwrites the count rather
                    // than adding to it, so any increment has to read, add and write back.
                    getInt("PREMIUM_MEMBER_YEARLY_SHOWN", 0)
                }
                        ?: 0

        fun setNumberOfPremiumMemberYearlyShown(activity: Activity?, value: Int) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putInt("PREMIUM_MEMBER_YEARLY_SHOWN", value)
                editor.commit()
            }
        }

        fun getContinuousMeasurementEnabled(activity: Activity): Boolean =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    getBoolean("CONTINUOUS_MEASUREMENT", false)
                }
                        ?: false

        fun setContinuousMeasurementEnabled(activity: Activity?, value: Boolean) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("CONTINUOUS_MEASUREMENT", value)
                editor.commit()
            }
        }

        fun getIsDefaultBatchCreated(activity: Activity): Boolean =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Defaults to false until setIsDefaultBatchCreated(activity, true) has been
                    // committed through the same activity class.
                    getBoolean("DEFAULT_BATCH_CREATED", false)
                }
                        ?: false

        fun setIsDefaultBatchCreated(activity: Activity?, value: Boolean) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("DEFAULT_BATCH_CREATED", value)
                editor.commit()
            }
        }

        fun getNumberOfAlertSamsung10ProblemsShown(activity: Activity): Int =
                activity.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Counter defaulting to 0. The key string differs in style from most others
                    // here and must stay exactly as written to keep reading values already stored.
                    getInt("NumberOfAlertSamsung10ProblemsShown", 0)
                } ?: 0

        fun setNumberOfAlertSamsung10ProblemsShown(activity: Activity?, value: Int) {
            activity ?: return
            activity.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putInt("NumberOfAlertSamsung10ProblemsShown", value)
                editor.commit()
            }
        }

        /**
         * SharedPreferences has no double type, so the value is kept as the long holding its IEEE
         * 754 bits. doubleToRawLongBits on write and longBitsToDouble on read round-trip the value
         * exactly. The default passes through the same conversion, so an unset key and a missing
         * instance both give 0.00033.
         */
        fun getSpecificGravity2020BeerCoefficient(): Double =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    java.lang.Double.longBitsToDouble(getLong(
                            "SpecificGravity2020BeerCoefficient",
                            java.lang.Double.doubleToRawLongBits(0.00033)))
                }
                        ?: 0.00033

        fun setSpecificGravity2020BeerCoefficient(value: Double) {
            // Does nothing when MainActivity.instance is null, so the value is dropped without any
            // signal to the caller.
            MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putLong("SpecificGravity2020BeerCoefficient",
                        java.lang.Double.doubleToRawLongBits(value))
                editor.commit()
            }
        }

        fun getShownAppRatingForVersion(): String? {
            // The early return gives null when there is no MainActivity instance, the same result
            // as an unset key, so callers cannot tell the two cases apart.
            val preferences = MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)
                    ?: return null
            return preferences.getString("shownAppRatingForVersion", null)
        }

        fun setShownAppRatingForVersion(value: String) {
            MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putString("shownAppRatingForVersion", value)
                editor.commit()
            }
        }

        fun getNumberOfSavedDataRatingLastShown(): Int =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    getInt("numberOfSavedDataRatingLastShown",
                            0)
                }
                        ?: 0

        fun setNumberOfSavedDataRatingLastShown(value: Int) {
            // Unlike its getter, this uses !!, so calling it without a MainActivity instance
            // throws NullPointerException instead of doing nothing.
            MainActivity.instance!!.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putInt("numberOfSavedDataRatingLastShown", value)
                editor.commit()
            }
        }

        fun getAnimateRenewMeasurementUnit(): Boolean =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    getBoolean("animateRenewMeasurementUnit", true)
                }
                        ?: true

        fun setAnimateRenewMeasurementUnit(value: Boolean) {
            MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("animateRenewMeasurementUnit", value)
                editor.commit()
            }
        }

        fun getLastShownBatteryWarning(address: String): Int =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Each address gets its own key by plain concatenation; for example, address
                    // "X1" uses "lastShownBatteryWarningX1". A result of -1 means nothing is
                    // recorded for that address.
                    getInt("lastShownBatteryWarning$address",
                            -1)
                }
                        ?: -1

        fun setLastShownBatteryWarning(address: String, value: Int) {
            // Throws NullPointerException when MainActivity.instance is null, because of the !!.
            MainActivity.instance!!.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putInt("lastShownBatteryWarning$address", value)
                editor.commit()
            }
        }

        fun getDebugBatteryValue(): Int =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Gives -1 when unset or when no MainActivity instance exists.
                    getInt("debugBatteryValue",
                            -1)
                }
                        ?: -1

        fun setDebugBatteryValue(value: Int) {
            MainActivity.instance!!.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putInt("debugBatteryValue", value)
                editor.commit()
            }
        }

        fun getTapToChangeActive(): Boolean =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Defaults to true, both when the key is unset and when there is no instance.
                    getBoolean("tapToChangeActive",
                            true)
                }
                        ?: true

        fun setTapToChangeActive(value: Boolean) {
            MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("tapToChangeActive", value)
                editor.commit()
            }
        }

        fun isFirstAppStart(): Boolean =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Defaults to true, so every read reports a first start until
                    // setFirstAppStart(false) has been committed.
                    getBoolean("firstAppStart",
                            true)
                }
                        ?: true

        fun setFirstAppStart(value: Boolean) {
            MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("firstAppStart", value)
                editor.commit()
            }
        }

        fun userHasDeniedGPSPermissionPermanent(): Boolean =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    // Defaults to false, so the flag counts as set only after an explicit
                    // setUserHasDeniedGPSPermissionPermanent(true).
                    getBoolean("userHasDeniedGPSPermissionPermanent",
                            false)
                }
                        ?: false

        fun setUserHasDeniedGPSPermissionPermanent(value: Boolean) {
            MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putBoolean("userHasDeniedGPSPermissionPermanent", value)
                editor.commit()
            }
        }

        var usedEasyDensGenOne: Boolean
            get() = MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                getBoolean("usedEasyDensGenOne",
                        false)
            }
                    ?: false
            set(value) {
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                    val editor = edit()
                    editor.putBoolean("usedEasyDensGenOne", value)
                    editor.commit()
                }
            }

        var usedEasyDensGenTwo: Boolean
            get() = MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                getBoolean("usedEasyDensGenTwo",
                        false)
            }
                    ?: false
            set(value) {
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                    val editor = edit()
                    editor.putBoolean("usedEasyDensGenTwo", value)
                    editor.commit()
                }
            }

        var alcoholCalculationFormula: String
            get() = MainActivity.instance!!.getPreferences(Context.MODE_PRIVATE)?.run {
                getString("alcoholCalculationFormula",
                        AlcoholCalculationUtil.HANGHOFER_STRING) ?: TemperatureUnitUtil.MODE_CELSIUS
            }
                    ?: TemperatureUnitUtil.MODE_CELSIUS

            set(definedUnit) {
                MainActivity.instance!!.getPreferences(Context.MODE_PRIVATE)?.apply {
                    val editor = edit()
                    editor.putString("alcoholCalculationFormula", definedUnit)
                    editor.commit()
                }
            }

        var shownUnlockFeatures: Boolean
            get() = MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                getBoolean("shownUnlockFeatures",
                        false)
            }
                    ?: false
            set(value) {
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.apply {
                    val editor = edit()
                    editor.putBoolean("shownUnlockFeatures", value)
                    editor.commit()
                }
            }

        fun getNewEasyDensDiscountCode(): Int? =
                MainActivity.instance?.getPreferences(Context.MODE_PRIVATE)?.run {
                    // The value -1 marks "not set" and is mapped to null. Storing -1 through the
                    // setter therefore reads back as null, the same as never storing anything, and
                    // a missing instance also gives null.
                    getInt("newEasyDensDiscountCode", -1)
                }?.let { if (it == -1) null else it }

        fun setNewEasyDensDiscountCode(value: Int) {
            // Throws NullPointerException when MainActivity.instance is null, because of the !!.
            MainActivity.instance!!.getPreferences(Context.MODE_PRIVATE)?.apply {
                val editor = edit()
                editor.putInt("newEasyDensDiscountCode", value)
                editor.commit()
            }
        }

    }

}
