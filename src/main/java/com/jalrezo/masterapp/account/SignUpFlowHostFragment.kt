package com.jalrezo.masterapp.account

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import analytics.DataStoreRepository
import app.ui.binding.DialogHostBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.startActivityForSignInWithProvider
import kotlinx.coroutines.launch
import app.util.LiveDataUtils.currentValue as blockingFirst

/**
 * Dialog that hosts the sign-up navigation graph.
 */
class SignUpFlowHostFragment : SignUpFlowHostBase<NoViewModel>() {

    /**
     * Read lazily by isFullscreen. Until it is assigned, that read throws inside runCatching and
     * the value falls back to false.
     */
    lateinit var dataStoreRepository: DataStoreRepository

    override val viewModel: NoViewModel by viewModels()

    private val navArgs by navArgs<SignUpFlowHostFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_navigable_dialog_host_fragment

    override val graphId: Int
        get() = R.navigation.signup

    override val startDestinationId: Int
        get() = navArgs.startDestinationId

    /**
     * The dialog can only be dismissed in full-screen mode.
     */
    override fun isDismissable(): Boolean =
        isFullscreen

    /**
     * Computed once, on first access. A failed read or a value that isn't a CloudEnvironment gives
     * false.
     */
    private val isFullscreen: Boolean by lazy {
        (runCatching { blockingFirst(dataStoreRepository.cloudEnvironment) }.getOrNull() as? CloudEnvironment)?.isFullscreen
            ?: false
    }

    private val animationStyle: Int by lazy { if (isFullscreen) STYLE_NO_FRAME else STYLE_NORMAL }

    val animationStyleResId: Int
        get() = animationStyle

    private val accountViewModel: AccountViewModel by activityViewModels()

    var isFirstUpdate: Boolean = true

    private val accountSteps = setOf(R.id.registerNameFragment, R.id.setAvatarFragment, R.id.manageAccountFragment, R.id.registeredDevicesFragment)

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // Passes the full physical screen height in pixels, taken from system metrics rather than
        // the app window.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    override val startArgs: Bundle?
        get() = null

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return super.onCreateDialog(bundle).apply {
            window?.attributes?.windowAnimations = R.style.FullscreenDialogAnimation
        }
    }

    override fun onContentReady() {
        // Set before super.onContentReady() so currentStep is in place while the content is set
        // up.
        accountViewModel.currentStep = navArgs.destination

        super.onContentReady()

        (binding!! as DialogHostBinding).actionBarContainer.setBackgroundResource(R.color.backgroundScreen)
        (binding!! as DialogHostBinding).navigation.toolbar.setBackgroundResource(android.R.color.transparent)

        // A signed-in user closes the flow, except on the account screen, the registered devices
        // and the steps that complete a new account (name, picture): their saves post the user
        // again, and the last step closes the flow itself. On the sign-up screen, the screen
        // decides: a user without a name goes on to the name step.
        accountViewModel.userState.observe(viewLifecycleOwner) { user ->
            if (user == null || navController.currentDestination?.id in accountSteps) return@observe
            (binding!!.navHost.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment
                as? SignUpFragment)?.navigateAfterSignUp() ?: navigateBack()
        }
    }

    fun performAppleLogin() = performProviderLogin("apple.com", LoginProvider.apple)

    fun performMicrosoftLogin() = performProviderLogin("microsoft.com", LoginProvider.microsoft)

    fun performGitHubLogin() = performProviderLogin("github.com", LoginProvider.github)

    /**
     * Web sign-in with an identity provider. The account it gives is submitted like any other
     * sign-in, and the user observer above then closes the flow; a failure goes to the sign-up
     * screen.
     */
    private fun performProviderLogin(providerId: String, provider: LoginProvider) {
        FirebaseEnvironment.forSettings(dataStoreRepository).firebaseAuth
            .startActivityForSignInWithProvider(requireActivity(), OAuthProvider.newBuilder(providerId).build())
            .addOnSuccessListener { result ->
                result.user?.let { lifecycleScope.launch { accountViewModel.validateAndSubmit(it, provider) } }
            }
            .addOnFailureListener { e ->
                (binding!!.navHost.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment
                    as? SignUpFragment)?.showLoginError(e)
            }
    }
}
