/*
 * Handles clicks on the settings screen, with the type chosen at construction selecting one
 * action, so one class serves every control. Most actions navigate from the fragment to another
 * destination; others open an external help page, start a share chooser, flip the sync switch,
 * show a theme menu or count taps. The listener reads and writes fields on the fragment and its
 * view models that outlive a click, such as isSyncing and selectedTab. The sync toggle works with
 * SettingsObserver, which reads the isSyncing flag set here when it starts a sync.
 */
package app.settings

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.PrivacyUrls
import app.analytics.SupportUrls
import app.util.LiveDataUtils
import kotlinx.coroutines.launch
import app.support3.SyncLogsJob
import app.util.navigate
import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalPurchaseDialog
import com.jalrezo.masterapp.ActionGlobalSignUpFlowHostFragment
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.settings.views.SettingsFragment
import util.openLinkExternal

class SettingsClickListener(val fragment: SettingsFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                SettingsFragment.defaultTabIndex
                // Only a signed-in user with a verified email whose store says not registered
                // reaches the purchase dialog, aimed at the registered-devices screen; a null or
                // non-Boolean isRegistered makes the cast throw.
                if (fragment.accountViewModel.currentUser.getValue() != null && fragment.accountViewModel.isEmailVerified.value == true && !(LiveDataUtils.unwrapValue(fragment.viewModel.dataStoreRepository.isRegistered) as Boolean)) {
                    navigateSafe(
                        fragment, ActionGlobalPurchaseDialog(
                            AppResources.id.registeredDevicesFragment
                        ), null
                    )
                } else {
                    // Everyone else enters the sign-up flow: with no user it starts at sign-up,
                    // otherwise at account management, so a signed-in user who is unverified or
                    // already registered lands there.
                    var destinationId: Int
                    destinationId =
                        if (fragment.accountViewModel.currentUser.getValue() == null) AppResources.id.signUpFragment else AppResources.id.manageAccountFragment
                    navigateSafe(
                        fragment, ActionGlobalSignUpFlowHostFragment(
                            destinationId, AppResources.id.settingsFragment
                        ), null
                    )
                }
            }

            1 -> {
                navigate(
                    fragment,
                    ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_measurementUnitFragment)
                )
            }

            2 -> {
                navigate(
                    fragment,
                    ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_displayUnitsFragment)
                )
            }

            3 -> {
                navigate(
                    fragment,
                    ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_calculationsFragment)
                )
            }

            4 -> {
                // Opens contact support with a null subject, the same value
                // ContactSupportFragmentArgs yields when the bundle lacks the key.
                navigateSafe(fragment, ActionToContactSupport(null as String?), null)
            }

            5 -> {
                SupportUrls.url
                val context = fragment.context
                // A fragment with no context ignores the click; otherwise the help page opens
                // outside the app, with the log repository passed along.
                if (context != null) {
                    val viewModel = fragment.viewModel
                    context.openLinkExternal(
                        "https://helpdesk.example/hc/en-us",
                        viewModel.logRepository
                    )
                }
            }

            6 -> {
                val safeUrl = PrivacyUrls.url
                val title = fragment.getString(AppResources.string.settings_terms_and_privacy)
                navigate(fragment, ActionToWebPage(safeUrl, title))
            }

            7 -> {
                // Builds a plain-text SEND intent and wraps it in a chooser, so the user picks the
                // target app.
                val shareIntent = Intent()
                shareIntent.setAction("android.intent.action.SEND")
                shareIntent.putExtra(
                    "android.intent.extra.TEXT",
                    fragment.getString(AppResources.string.settings_share_app_message)
                )
                shareIntent.setType("text/plain")
                val shareTitle =
                    fragment.getString(AppResources.string.settings_share_app)
                fragment.startActivity(Intent.createChooser(shareIntent, shareTitle))
            }

            8 -> {
                navigate(
                    fragment,
                    ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_aboutFragment)
                )
            }

            9 -> {
                navigate(
                    fragment,
                    ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_manageDevicesFragment)
                )
            }

            10 -> {
                navigateSafe(
                    fragment,
                    ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_addNewDevicesFragment),
                    null
                )
            }

            11 -> {
                // The switch is flipped first, so isSync is the new state: a switch that was off
                // gives isSync true.
                val isChecked = fragment.binding.dateField.switchView.isChecked()
                val isSync = !isChecked
                fragment.binding.dateField.switchView.setChecked(!isChecked)
                // Turning sync on without registration runs no job: it sets isSyncing and opens
                // the purchase dialog, and SettingsObserver later reads that flag. Example: switch
                // off, unregistered, so the switch shows on and only the dialog opens.
                if (!(LiveDataUtils.unwrapValue(fragment.viewModel.dataStoreRepository.isRegistered) as Boolean) && !isChecked) {
                    fragment.viewModel.isSyncing = true
                    navigateSafe(
                        fragment,
                        MasterNavDirections.actionPurchaseDialog(),
                        null
                    )
                } else {
                    // Turning sync off, or any change while registered, runs SyncLogsJob with the
                    // new state in the view model's scope.
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        SyncLogsJob(viewModel, isSync).run()
                    }
                }
            }

            12 -> {
                val appMenu = PopupMenu(
                    fragment.requireContext(),
                    fragment.binding.fourthDetailRow.root,
                    Gravity.NO_GRAVITY,
                    androidx.appcompat.R.attr.actionOverflowMenuStyle,
                    0
                )
                // Populate the menu
                for (theme in AppTheme.entries) {
                    // Adds one item per AppTheme entry in declaration order, each with group, id
                    // and order 0, titled by the theme's localized title.
                    appMenu.getMenu().add(0, 0, 0, theme.title(fragment.requireContext()))
                }
                appMenu.setGravity(Gravity.END)
                // On Click
                appMenu.setOnMenuItemClickListener(ThemeMenuClickListener(fragment))
                // Show menu; throws if there is no anchor
                appMenu.show()
            }

            13 -> {
                // Each tap increments selectedTab on the fragment; counting from 0, the tenth tap
                // reaches 10, resets it and opens the debug screen.
                fragment.selectedTab++
                if (fragment.selectedTab >= 10) {
                    fragment.selectedTab = 0
                    navigate(
                        fragment,
                        ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_debugFragment)
                    )
                }
            }

            14 -> {
                navigateSafe(fragment, MasterNavDirections.actionPurchaseDialog(), null)
            }

            else -> {
                // Any type not matched above, including negative values and values over 14, opens
                // measurement mode.
                navigate(
                    fragment,
                    ActionOnlyNavDirections(AppResources.id.action_settingsFragment_to_measurementModeFragment)
                )
            }
        }
    }
}
