/*
 * A reading titled from the wort_correction string that shows its value string with no unit and
 * turns higher resolution off.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

class ZalraNexItem(val context: Context, private val value: String) : ReadingBase() {
    override fun getTitle(): String = context.getString(R.string.wort_correction)
    override fun getValue(): String = value
    override fun getUnit(): String? = null
    override fun getHigherResolutionActive(): Boolean = false
}
