/*
 * A reading titled with wineMustWeight's localized title that returns its value and optional unit
 * as given, null unit included, and turns higher resolution off.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.enums.ABVCalculationMethod

class WineDensityItem(val context: Context, private val value: String, private val unit: String?) :
    ReadingBase() {
    override fun getTitle(): String =
        ABVCalculationMethod.wineMustWeight.localizedTitle(context)
    override fun getHigherResolutionActive(): Boolean = false
    override fun getValue(): String = value
    override fun getUnit(): String? = unit
}
