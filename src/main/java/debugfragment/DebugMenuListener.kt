package debugfragment

import Mb.G_2
import com.google.firebase.FirebaseApp
import android.view.MenuItem
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.account.AccountViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import datastore.DataStoreRepository
import debugviewmodel.DebugViewModel
import settings.account.SaveCloudEnvironmentJob
import firebaseconfig.FirebaseEnvironmentSwitchAction
import m.Q0_2

/**
 * kind 0 switches the cloud environment and any other kind switches the Firebase environment. The
 * item title must be an exact enum constant name, or valueOf throws IllegalArgumentException.
 */
class DebugMenuListener(val fragment: DebugFragment, val kind: Int) : Q0_2 {
    override fun onMenuItemClick(item: MenuItem) {
        when (kind) {
            0 -> {
                val viewModel: DebugViewModel = fragment.viewModel
                val environment = CloudEnvironment.valueOf(item.title.toString())
                // Only a real change is saved and notified, but sign-out below runs on every
                // click, even when the current environment is picked again.
                if (viewModel.cloudEnvironment != environment) {
                    viewModel.cloudEnvironment = environment
                    G_2.B(SaveCloudEnvironmentJob(viewModel, environment, null))
                    viewModel.notifyPropertyChanged(16)
                }
                (fragment.accountViewModelLazy.value as AccountViewModel).signOut()
            }

            else -> {
                val viewModel: DebugViewModel = fragment.viewModel
                val environment: FirebaseEnvironment = FirebaseEnvironment.valueOf(item.title.toString())
                if (viewModel.firebaseEnvironment != environment) {
                    viewModel.firebaseEnvironment = environment
                    val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
                    // Delete the current default Firebase app before initializing it again with the new options
                    val firebaseApp = FirebaseApp.d()
                    // compareAndSet lets only the first caller remove the entry and run the
                    // listeners, so an app already flagged is skipped.
                    if (firebaseApp.f.compareAndSet(false, true)) {
                        synchronized(FirebaseApp.k) {
                            FirebaseApp.l.remove(firebaseApp.b)
                        }
                        for (listener in firebaseApp.j) {
                            listener.a()
                        }
                    }
                    val context = AppUtils.getAppContext()
                    val firebaseOptions = environment.firebaseOptions
                    // This runs after the removal above and uses the options of the environment
                    // just chosen.
                    FirebaseApp.h(firebaseOptions, context, "[DEFAULT]")
                    G_2.B(FirebaseEnvironmentSwitchAction(dataStoreRepository, environment, null))
                    viewModel.notifyPropertyChanged(34)
                }
                (fragment.accountViewModelLazy.value as AccountViewModel).signOut()
            }
        }
    }
}
