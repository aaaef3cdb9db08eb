/*
 * Shows a Compose support-contact screen inside a bottom sheet that fills the screen height and
 * cannot be dragged. The view model and the navigation arguments are both resolved lazily on first
 * use. Once the content is ready, the toolbar gets a title and a close button, and the view
 * model's attachment provider is observed for as long as the fragment's view lives.
 */
package com.jalrezo.masterapp.settings.views

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.settings.ContactSupportCloseListener
import app.settings.ContactSupportResultCallback
import app.settings.ContactSupportFragmentArgs
import app.settings.InjectableFragment
import app.settings.ObserverAdapter
import app.support.contactSupportScreen
import app.support3.SupportRequestSender
import app.ui.binding.ComposeHeaderBinding
import com.jalrezo.masterapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ContactSupportFragment : InjectableFragment<SupportRequestSender>() {

    private val contactViewModelDelegate: Lazy<SupportRequestSender> = viewModels<SupportRequestSender>()

    private val supportState: Lazy<ContactSupportFragmentArgs> = navArgs<ContactSupportFragmentArgs>()

    @Composable
    override fun ComposeView() {
        // The subject comes from the navigation arguments, and reading them throws if the fragment
        // was opened without arguments.
        contactSupportScreen(viewModel, supportState.value.subject)
    }

    override val viewModel: SupportRequestSender
        get() = contactViewModelDelegate.value

    override fun onSheetViewAttached(sheet: View) {
        // Setting the height to MATCH_PARENT makes the sheet as tall as its parent rather than the
        // height of its content.
        sheet.layoutParams = sheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // The peek height is the full device display height from system resources, so even the
        // collapsed state shows the whole sheet; with dragging off, a swipe cannot collapse or
        // move it.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.isDraggable = false
    }

    override fun onContentReady() {
        binding!!.headerView.toolbar.apply {
            title = getString(R.string.contact_support)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener(ContactSupportCloseListener(this@ContactSupportFragment))
        }

        // The observation is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // and is registered again on the next onContentReady.
        contactViewModelDelegate.value.attachmentProvider.observe(viewLifecycleOwner, ObserverAdapter(0, ContactSupportResultCallback(this)))
    }
}
