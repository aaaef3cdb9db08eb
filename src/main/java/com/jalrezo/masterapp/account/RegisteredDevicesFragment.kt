/*
 * Shows the registered-devices screen in Compose and acts on one-off effects from its view model.
 * A logout effect signs out through the activity-scoped account model and then leaves the screen,
 * while a registered-device effect only leaves it.
 */
package com.jalrezo.masterapp.account

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

class RegisteredDevicesFragment : HiltFragmentBase<RegisteredDevicesViewModel>() {

    override val viewModel: RegisteredDevicesViewModel by viewModels()

    /**
     * Activity-scoped, so the sign-out acts on the account model shared with the activity's other
     * screens.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            RegisteredDevicesScreen(viewModel)
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)

        // Tied to the view lifecycle, so effects stop being delivered once the view is destroyed.
        viewModel.fragmentEffect.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LogoutState -> {
                    accountViewModel.signOut()
                    closeScreen()
                }

                is DeviceRegisteredState -> closeScreen()
            }
        }
    }

    private fun closeScreen() {
        // Does nothing when there is no host fragment.
        hostFragment?.navigateBack()
    }
}
