package app.extract

import android.content.Context
import com.jalrezo.masterapp.enums.ABVCalculationMethod

class AbvItem2(val context: Context, override val value: String, override val unit: String?) :
    ReadingBase() {
    /**
     * The title is always the wineMustWeight method, whatever unit the caller passes in.
     */
    override val title: String
        get() = ABVCalculationMethod.wineMustWeight.localizedTitle(context)
    override val higherResolutionActive: Boolean
        get() = false
}
