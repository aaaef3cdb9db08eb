/*
 * Reading row for citric acid with a localized title and the constructor value unchanged. Unlike
 * AbvItem, it always returns the percentage unit, with no placeholder check, and reports true for
 * getLargeUnit.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class CitricAcidItem(
    private val context: Context,
    private val value: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.citric_acid_title)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        return context.getString(string.percentage)
    }

    override fun getHigherResolutionActive(): Boolean {
        return false
    }

    override fun getLargeUnit(): Boolean {
        return true
    }
}
