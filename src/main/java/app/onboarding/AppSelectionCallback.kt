/*
 * Wraps a fragment, an app and an index as a no-argument callback. Invoking it either stores the
 * app in the fragment's selectedApp or navigates through navigateSafe to the app card dialog for
 * that app.
 */
package app.onboarding

import app.feedback.navigateSafe
import com.jalrezo.masterapp.ActionGlobalAppCardDialog
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.onboarding.OnboardingFragment

// Index 0 selects the app, any other index opens its app card dialog.
class AppSelectionCallback(
    @JvmField val fragment: OnboardingFragment,
    @JvmField val app: JalreZoApp,
    @JvmField val index: Int,
) : () -> Unit {

    override fun invoke() {
        val onboardingFragment = fragment
        val jalreZoApp = app
        when (index) {
            0 -> onboardingFragment.selectedApp.value = jalreZoApp
            else -> {
                // The action carries the app, so the dialog opens for that app.
                val actionGlobalAppCardDialog = ActionGlobalAppCardDialog(jalreZoApp)
                onboardingFragment.navigateSafe(actionGlobalAppCardDialog, null)
            }
        }
    }
}
