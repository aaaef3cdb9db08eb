/*
 * Paywall reason for restoring archived items: the title and description come from string
 * resources, with each literal %s replaced by the inline plural project string.
 */
package app.subscription

import android.content.Context
import com.jalrezo.masterapp.R

internal class ArchiveRestorePaywallReason(
    primaryText: () -> Any?,
    secondaryText: (() -> Any?)?
) : PaywallReason(primaryText, secondaryText)  {

    override fun getDescription(context: Context): String {
        return context.getString(R.string.paywall_reason_archive_restore_descr).replace("%s", context.getString(R.string.project_plural_inline))
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.paywall_reason_archive_restore_title).replace("%s", context.getString(R.string.project_plural_inline))
    }
}
