/*
 * Paywall reason for device sync that takes its title, description and cancel label from its own
 * string resources, while both text lambdas are required and passed on to PaywallReason.
 */
package app.subscription

import android.content.Context
import com.jalrezo.masterapp.R

internal class DeviceSyncPaywallReason(
    primaryText: () -> String,
    secondaryText: () -> String
) : PaywallReason(primaryText, secondaryText)  {

    override fun getCancelLabel(context: Context): String {
        return context.getString(R.string.paywall_reason_device_sync_close_action_title)
    }

    override fun getDescription(context: Context): String {
        return context.getString(R.string.paywall_reason_device_sync_descr)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.paywall_reason_device_sync_title)
    }
}
