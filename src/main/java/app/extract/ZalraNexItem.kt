package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

class ZalraNexItem(val context: Context, override val value: String) : ReadingBase() {
    override val title: String
        get() = context.getString(R.string.wort_correction)
    /**
     * Shown without a unit and never at higher resolution.
     */
    override val unit: String?
        get() = null
    override val higherResolutionActive: Boolean
        get() = false
}
