package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

/**
 * Title and unit are read from resources on every access, so they follow the context's current
 * locale.
 */
class RealExtractItem(val context: Context, override val value: String) : ReadingBase() {
    override val title: String
        get() = context.getString(R.string.real_extract)
    override val unit: String
        get() = context.getString(R.string.percentage_w_w)
}
