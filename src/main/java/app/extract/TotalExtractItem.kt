/*
 * A total extract reading in grams per liter that shows its value string unchanged and turns
 * higher resolution off.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

class TotalExtractItem(val context: Context, private val value: String) : ReadingBase() {
    override fun getTitle(): String =
        context.getString(R.string.total_extract)
    override fun getUnit(): String =
        context.getString(R.string.grams_per_liter_short)
    override fun getHigherResolutionActive(): Boolean = false
    override fun getValue(): String = value
}
