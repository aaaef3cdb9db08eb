/*
 * Shows the welcome screen as a bottom sheet that opens fully expanded. onCreateView inflates the
 * data-bound layout and gives it a WelcomeViewModel holding this fragment, so the model can
 * dismiss the sheet. onCreateDialog adds a show listener that runs the base sheet setup first and
 * then forces the expanded state.
 */
package com.jalrezo.homebrew.onboarding.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.homebrew.databinding.FragmentWelcomeBinding
import com.jalrezo.homebrew.onboarding.viewmodels.WelcomeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class WelcomeFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentWelcomeBinding = DataBindingUtil.inflate<FragmentWelcomeBinding>(layoutInflater,
                R.layout.fragment_welcome, container, false
        )

        // The cast throws if the fragment is detached, because activity is then null, or if the
        // host is not a MainActivity.
        val activity = activity as MainActivity
        binding.viewModel = WelcomeViewModel(activity, binding.root, this)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)

            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // With collapsed skipped, a downward drag from expanded goes straight to hidden
            // instead of stopping at the peek height.
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }
}
