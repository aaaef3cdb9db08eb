/*
 * Standby durations offered as form items, each storing its length in seconds: 60, 300 or 600.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.jalrezo.masterapp.R

import app.formselection.FormSelectionItem

@Keep
enum class StandByTimeEnum(val seconds: Int) : FormSelectionItem {
    oneMinute(60),
    fiveMinutes(300),
    tenMinutes(600);

    @get:StringRes
    override val layoutFormTitleResId: Int
        get() = when (this) {
            oneMinute -> R.string.one_minute
            fiveMinutes -> R.string.five_minutes
            tenMinutes -> R.string.ten_minutes
        }

    /**
     * id is the constant name, so renaming a constant changes its id.
     */
    override val id: String
        get() = name

    override val description: String
        get() = ""

    /**
     * This flag lives on the single constant instance, so it is shared by every list that uses the
     * constant.
     */
    override var selected: Boolean = false

    override fun asNavigation(): Boolean = false

    override fun showMoreOption(): Boolean = false

    override fun showProBadge(): Boolean = false

    override fun sunsetPetCoffee(): Boolean = false
}
