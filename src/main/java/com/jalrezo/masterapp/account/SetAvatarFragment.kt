/*
 * Lets the user pick a profile picture through another activity and keeps it on the activity's
 * shared account model, both as a URI and as a Base64 string. The layout is bound to that account
 * model and to the stored cloud environment, and three views get click listeners. The picked URI
 * is cleared again when the view is destroyed. Save results go to onAvatarSaved, which shows an
 * error or offline dialog when the save does not succeed.
 */
package com.jalrezo.masterapp.account

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.viewModels
import app.ui.binding.AccountBinding
import app.ui.devices.Resource
import app.util.showErrorDialog
import app.util.showOfflineDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import util.firstBlocking as blockingFirst

class SetAvatarFragment : HiltFragmentVariant<AccountBinding, DataStoreViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_set_avatar

    /** The activity's AccountViewModel, from the store, extras and factory that SetAvatarFragmentStoreProvider supplies. */
    val accountViewModelDelegate = createViewModelLazy(
        AccountViewModel::class,
        { SetAvatarFragmentStoreProvider(this, 0)() as ViewModelStore },
        { SetAvatarFragmentStoreProvider(this, 1)() as CreationExtras },
        { SetAvatarFragmentStoreProvider(this, 2)() as ViewModelProvider.Factory }
    )
    private val accountViewModel: AccountViewModel by accountViewModelDelegate
    override val viewModel: DataStoreViewModel by viewModels()

    /**
     * Created as a property initializer, because registerForActivityResult must be called before
     * the fragment is started.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { pickResult ->
        val targetUrl = pickResult.data?.data
        // With no returned data or URI, an info alert is shown and the account model is left
        // unchanged.
        if (targetUrl == null) {
            showMessageInfoAlert { binding ->
                binding.setInfoModel(defaultMessageInfo())
                binding.setDismissButton(getString(R.string.ok))
                binding.setCancelable{}
            }
            return@registerForActivityResult
        }
        // A null context or stream skips storing entirely, and use closes the stream after
        // encoding.
        context?.contentResolver?.openInputStream(targetUrl)?.use { imageBase64 ->
            accountViewModel.pictureUri = targetUrl
            // data binding id of the picture property
            accountViewModel.notifyPropertyChanged(7)
            // Encodes from the stream opened above, after the URI is already set and announced.
            accountViewModel.pictureBase64 = imageToBase64(imageBase64, targetUrl)
        }
    }

    override fun onDestroyView() {
        // Notifies only when there was a picture to clear, so the picked picture never outlives
        // this view.
        if (accountViewModel.pictureUri != null) {
            accountViewModel.pictureUri = null
            // data binding id of the picture property
            accountViewModel.notifyPropertyChanged(7)
        }
        super.onDestroyView()
    }

    override fun setupUI(view: View) {
        binding.setAccount(accountViewModel)
        // The nullable cast lets a missing environment bind as null.
        binding.setEnvironment(blockingFirst(viewModel.dataStoreRepository.cloudEnvironment) as CloudEnvironment?)

        binding.statusView.mMessageView.setOnClickListener(SetAvatarClickListener(this, 0))

        binding.titleText.setOnClickListener(SetAvatarClickListener(this, 1))

        binding.iconView.setOnClickListener(SetAvatarClickListener(this, 2))
    }

    /** The result of saving the picture: the last step of the sign-up flow closes it on success. */
    fun onAvatarSaved(result: Resource<Unit>) {
        when (result.status) {
            // Success navigates back only when the grandparent fragment is the sign-up flow host,
            // and under any other parent it does nothing.
            Resource.Status2.SUCCESS -> (parentFragment?.parentFragment as? SignUpFlowHostFragment)?.navigateBack()
            Resource.Status2.ERROR -> showErrorDialog()
            Resource.Status2.OFFLINE -> showOfflineDialog()
            // Loading needs no UI here.
            Resource.Status2.LOADING -> {}
        }
    }
}
