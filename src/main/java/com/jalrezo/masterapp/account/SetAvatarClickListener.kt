package com.jalrezo.masterapp.account

import android.content.Intent
import android.view.View
import androidx.lifecycle.liveData
import app.ui.devices.Resource

/**
 * Index 0 saves the avatar. Every other index opens the gallery picker.
 */
class SetAvatarClickListener(val fragment: SetAvatarFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val viewModel = fragment.accountViewModelDelegate.value
                val context = fragment.requireContext()
                // The upload runs on viewModel.io. The result is observed with the view lifecycle,
                // so it is delivered only while the fragment's view exists.
                liveData<Resource<Unit>>(viewModel.io) {
                    viewModel.updatePictureBlock(this, context)
                }.observe(fragment.viewLifecycleOwner) { result ->
                    fragment.onAvatarSaved(result)
                }
            }

            1 -> {
                // Pick an image from the gallery
                val intent = Intent()
                intent.type = "image/*"
                // This string is the value of Intent.ACTION_PICK.
                intent.action = "android.intent.action.PICK"
                fragment.pickImageLauncher.launch(intent)
            }

            else -> {
                // Pick an image from the gallery
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.PICK"
                fragment.pickImageLauncher.launch(intent)
            }
        }
    }
}
