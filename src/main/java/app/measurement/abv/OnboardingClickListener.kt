/*
 * Handles the two clicks on the ABV onboarding screen. Index 0 navigates to the first onboarding
 * step. Any other index opens a link chosen by which of the two device values in the device view
 * model are set.
 */
package app.measurement.abv

import android.view.View
import app.devices2.DeviceViewModel
import app.util.navigateSafe
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import links.AnalyticsUrls
import app.analytics.PrivacyUrls
import app.analytics.SupportUrls
import app.links.UrlOpener

class OnboardingClickListener(
    private val fragment: OnboardingABVFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                navigateSafe(fragment, ActionOnboardingABVFragmentToOnboardingStep1Fragment(0), null)
            }
            else -> {
                // These casts throw if onboardingViewModel does not hold a DeviceViewModel.
                val isDeviceConnected = (fragment.onboardingViewModel.value as DeviceViewModel).deviceByAddress.value != null
                val isDeviceGroupConnected = (fragment.onboardingViewModel.value as DeviceViewModel).deviceGroupByAddress.value != null
                // The link depends on whether exactly one of the two devices is connected
                val urlToOpen = if (isDeviceConnected != isDeviceGroupConnected) {
                    // For example, deviceByAddress set with deviceGroupByAddress empty gives the
                    // analytics link, and the reverse gives the privacy link. Both set or neither
                    // set gives the support link.
                    if (isDeviceConnected) AnalyticsUrls.onboardingLink else PrivacyUrls.onboardingLink
                } else {
                    SupportUrls.onboardingLink
                }
                val context = fragment.context
                // A detached fragment opens no link.
                if (context != null) {
                    UrlOpener.openUrl(context, urlToOpen, fragment.logRepository)
                }
            }
        }
    }
}
