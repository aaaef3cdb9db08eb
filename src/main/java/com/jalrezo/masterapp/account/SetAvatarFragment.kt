package com.jalrezo.masterapp.account

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.AccountBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import flowutil.blockingFirst

class SetAvatarFragment : HiltFragmentVariant<AccountBinding, DataStoreViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_set_avatar

    private val accountViewModel: AccountViewModel by activityViewModels()
    override val viewModel: DataStoreViewModel by viewModels()

    private val avatarPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { targetUrl ->
        if (targetUrl == null) {
            // The picker returns null when nothing is picked. The user gets an info alert and the
            // current picture is left unchanged.
            showMessageInfoAlert { binding ->
                binding.setInfoModel(defaultMessageInfo())
                binding.setDismissButton(getString(R.string.ok))
                binding.setCancelable{}
            }
            return@registerForActivityResult
        }
        // When the context is detached or the stream can't be opened, no picture is stored. use()
        // closes the stream after encoding.
        context?.contentResolver?.openInputStream(targetUrl)?.use { imageBase64 ->
            accountViewModel.pictureUri = targetUrl
            // data binding id of the picture property
            accountViewModel.notifyPropertyChanged(7)
            accountViewModel.pictureBase64 = imageToBase64(imageBase64, targetUrl)
        }
    }

    override fun onDestroyView() {
        // The picked URI lives in the activity-scoped model, so it is cleared here to keep it from
        // showing on the next visit. The change is only notified when something was set.
        if (accountViewModel.pictureUri != null) {
            accountViewModel.pictureUri = null
            // data binding id of the picture property
            accountViewModel.notifyPropertyChanged(7)
        }
        super.onDestroyView()
    }

    override fun setupUI(view: View) {
        binding.account = accountViewModel
        // Blocks the calling thread until the data store emits its first value.
        binding.environment = blockingFirst(viewModel.dataStoreRepository.cloudEnvironment) as CloudEnvironment?

        binding.statusView.actionButton.setOnClickListener {
            // ImageOnly limits the picker to images.
            avatarPickerLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }

        binding.titleText.setOnClickListener { createAvatarEditDialog() }

        binding.iconView.setOnClickListener { createAvatarEditDialog() }
    }
}
