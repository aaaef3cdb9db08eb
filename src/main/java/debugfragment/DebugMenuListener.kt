/*
 * Handles clicks in two debug popup menus, and kind chooses which: 0 switches the cloud
 * environment and any other value switches the Firebase environment. The clicked item's title must
 * be the exact name of an enum constant, because valueOf throws IllegalArgumentException
 * otherwise. A new value is applied and persisted only when it differs from the view model's
 * current one, but the user is signed out after every click either way.
 */
package debugfragment

import kotlinx.coroutines.runBlocking
import com.google.firebase.FirebaseApp
import android.view.MenuItem
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import analytics.SettingsRepository as DataStoreRepository
import settings.account.AccountSettingsViewModel
import settings.account.SaveCloudEnvironmentJob
import analytics.PreferenceKeys
import androidx.datastore.preferences.core.edit
import androidx.appcompat.widget.PopupMenu

class DebugMenuListener(val fragment: DebugFragment, val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val viewModel: AccountSettingsViewModel = fragment.viewModel
                val environment = CloudEnvironment.valueOf(item.title.toString())
                if (viewModel.cloudEnvironment != environment) {
                    viewModel.cloudEnvironment = environment
                    // runBlocking holds the click thread until the save job finishes, so the value
                    // is written before the sign-out below.
                    runBlocking { SaveCloudEnvironmentJob(viewModel, environment).execute() }
                    viewModel.notifyPropertyChanged(16)
                }
                fragment.accountViewModel.signOut()
            }

            else -> {
                val viewModel: AccountSettingsViewModel = fragment.viewModel
                val environment: FirebaseEnvironment = FirebaseEnvironment.valueOf(item.title.toString())
                if (viewModel.firebaseEnvironment != environment) {
                    viewModel.firebaseEnvironment = environment
                    val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
                    // Delete the current default Firebase app before initializing it again with the new options
                    val firebaseApp = FirebaseApp.getInstance()
                    firebaseApp.delete()
                    val context = AppUtils.getAppContext()
                    val firebaseOptions = environment.firebaseOptions
                    // Passing "[DEFAULT]" reuses the default app name, so later
                    // FirebaseApp.getInstance() calls return this app, built from the new
                    // environment's options.
                    FirebaseApp.initializeApp(context, firebaseOptions, "[DEFAULT]")
                    // Only the enum's name is stored, and it is written synchronously as in the
                    // cloud branch.
                    runBlocking { dataStoreRepository.dataStore.edit { it[PreferenceKeys.firebaseEnvironment] = environment.name } }
                    viewModel.notifyPropertyChanged(34)
                }
                fragment.accountViewModel.signOut()
            }
        }
        // Returning true reports the click as handled for both kinds.
        return true
    }
}
