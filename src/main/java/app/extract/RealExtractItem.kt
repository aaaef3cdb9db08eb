/*
 * A reading item that shows the given value string unchanged, titled real extract, with a percent
 * weight-per-weight unit taken from resources.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

class RealExtractItem(val context: Context, private val value: String) : ReadingBase() {
    override fun getTitle(): String =
        context.getString(R.string.real_extract)
    override fun getUnit(): String =
        context.getString(R.string.percentage_w_w)
    override fun getValue(): String = value
}
