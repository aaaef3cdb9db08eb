/*
 * Hosts the ZalraNex screen in a fragment with the action bar hidden, passing the project id from
 * the navigation arguments and closing by navigating up. After the view exists, a window-insets
 * listener pads the header binding's root container at the bottom by the system bars' bottom
 * inset. The listener depends on the binding already being a ComposeHeaderBinding, so it must only
 * run after the base class has created the view.
 */
package com.jalrezo.masterapp.projects.wort_correction

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.binding.ComposeHeaderBinding
import androidx.core.view.WindowInsetsCompat
import android.os.Bundle
import androidx.core.view.ViewCompat
import app.ui.base.ComposeActionBarFragment
import ui.systemBarsInsets
import app.zalranex.ui.ZalraNexFragmentArgs
import app.zalranex.ui.ZalraNexScreen

class ProjectZalraNexFragment :
    ComposeActionBarFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    /**
     * Navigation arguments read lazily from the fragment's arguments bundle; only projectId is
     * used.
     */
    private val stateViewModel: ZalraNexFragmentArgs by navArgs<ZalraNexFragmentArgs>()

    @Composable
    override fun ComposeView() {
        ZalraNexScreen(
            stateViewModel.projectId,
            onClose = { findNavController().navigateUp() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super so the base class has already created the binding the listener
        // reads.
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
    }

    /**
     * Keeps the container's current left, top and right padding and replaces only the bottom. For
     * example, a 48px bottom system-bar inset gives the container a bottom padding of 48px.
     */
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.systemBarsInsets()
        // Throws if the binding is null or is not a ComposeHeaderBinding.
        val headerBinding = binding!! as ComposeHeaderBinding
        val layoutContainer = headerBinding.rootContainer
        val startPadding = layoutContainer.paddingLeft
        val topPadding = layoutContainer.paddingTop
        val endPadding = layoutContainer.paddingRight
        val bottomPadding = systemBarsInsets.bottom
        layoutContainer.setPadding(startPadding, topPadding, endPadding, bottomPadding)

        // Returning CONSUMED stops the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override val actionBarVisible: Boolean
        get() = false
}
