/*
 * LED brightness levels shown as selectable form items. intensity converts a level into a device
 * value whose scale depends on the device type.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.jalrezo.masterapp.R

import app.formselection.FormSelectionItem

@Keep
enum class LedIntensityEnum: FormSelectionItem {
    off,
    low,
    medium,
    high;

    companion object

    /**
     * SMARTREF1 uses 0, 5, 25 and 45, while every other device type uses 0, 10, 50 and 99, so high
     * on SMARTREF1 yields 45.
     */
    fun intensity(deviceType: DeviceType) = if (deviceType == DeviceType.SMARTREF1) {
        when (this) {
            off -> 0
            low -> 5
            medium -> 25
            high -> 45
        }
    } else {
        when (this) {
            off -> 0
            low -> 10
            medium -> 50
            high -> 99
        }
    }

    @get:StringRes
    override val layoutFormTitleResId: Int
        get() = when (this) {
            off -> R.string.change_led_off
            low -> R.string.change_led_low
            medium -> R.string.change_led_medium
            high -> R.string.change_led_high
        }

    /**
     * id is the constant name, so renaming a constant changes its id.
     */
    override val id: String
        get() = name

    override val description: String
        get() = ""

    /**
     * Each enum constant is a single shared instance, so this flag is shared by every list that
     * shows the constant.
     */
    override var selected: Boolean = false

    override fun asNavigation(): Boolean = false

    override fun showMoreOption(): Boolean = false

    override fun showProBadge(): Boolean = false

    override fun sunsetPetCoffee(): Boolean = false
}
