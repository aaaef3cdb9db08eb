package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

class TotalExtractItem(val context: Context, override val value: String) : ReadingBase() {
    override val title: String
        get() = context.getString(R.string.total_extract)
    override val unit: String
        get() = context.getString(R.string.grams_per_liter_short)
    /**
     * Never uses higher resolution. Values are shown in grams per liter.
     */
    override val higherResolutionActive: Boolean
        get() = false
}
