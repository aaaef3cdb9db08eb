package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

class SgExtractItem(val context: Context, override val value: String) : ReadingBase() {
    override val title: String
        get() = context.getString(R.string.real_extract)
    /**
     * Only the unit differs from the real extract item. The title string is the same.
     */
    override val unit: String
        get() = context.getString(R.string.measurement_units_sg_short_name)
}
