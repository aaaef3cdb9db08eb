/*
 * Base of the paywall reasons: it holds lazily evaluated primary and optional secondary texts and
 * gives defaults that subclasses override: not closeable, no title, subtitle or description, and a
 * generic cancel label.
 */
package app.subscription

import android.content.Context
import com.jalrezo.masterapp.R

sealed class PaywallReason(open val primaryText: () -> Any?, open val secondaryText: (() -> Any?)?) {

    open val isCloseable
        get(): Boolean {
            return false
        }

    open fun getTitle(context: Context): String? {
        return null
    }

    open fun getSubtitle(): String? {
        return null
    }

    open fun getCancelLabel(context: Context): String {
        return context.getString(R.string.general_cancel)
    }

    open fun getDescription(context: Context): String? {
        return null
    }

}
