package app.extract

import android.content.Context
import com.jalrezo.masterapp.R

/** The must weight card of the wine ABV method: the density reading in the must weight unit. */
class MustWeightItem(val context: Context, private val value: String, private val unit: String) : ReadingBase() {
    override fun getTitle(): String =
        context.getString(R.string.residual_sugar_current_must_weight)
    override fun getUnit(): String = unit
    override fun getValue(): String = value
}
