/*
 * Displays the onboarding card of one app: the app from the navigation arguments supplies the
 * card's title and bundle id, and the card's callback finishes the hosting activity.
 */
package com.jalrezo.masterapp.onboarding

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.base.BaseComposeFragment
import app.onboarding.OnboardingAppCard
import app.onboarding.OnboardingAppCardFragmentArgs

/**
 * Shows the onboarding card of the app passed in the navigation arguments.
 */
class OnboardingAppCardFragment : BaseComposeFragment<NoViewModel>() {
    private val stateViewModel: OnboardingAppCardFragmentArgs by navArgs()

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        OnboardingAppCard(
            stateViewModel.app.onboardingTitle(),
            stateViewModel.app.bundleId,
        ) {
            // Closes the whole activity, not just this fragment, and does nothing if the fragment
            // is no longer attached.
            activity?.finish()
        }
    }
}
