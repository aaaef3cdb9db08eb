/*
 * A reading item showing the given value string with the SG short unit name, titled from the
 * real_extract string resource.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

class SgExtractItem(val context: Context, private val value: String) : ReadingBase() {
    override fun getTitle(): String =
        context.getString(R.string.real_extract)
    override fun getUnit(): String =
        context.getString(R.string.measurement_units_sg_short_name)
    override fun getValue(): String = value
}
