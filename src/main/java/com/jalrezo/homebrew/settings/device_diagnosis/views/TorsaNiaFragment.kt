/*
 * Builds the device diagnosis screen by inflating a data-bound layout and attaching a
 * TorsaNiaViewModel built from the host activity and root view. It then calls show(), which logs
 * an analytics event and sets up the action bar title.
 */
package com.jalrezo.homebrew.settings.device_diagnosis.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentTorsaNiaBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.device_diagnosis.viewmodels.TorsaNiaViewModel

class TorsaNiaFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root view to the fragment framework.
        val binding = DataBindingUtil.inflate<FragmentTorsaNiaBinding>(
            layoutInflater,
            R.layout.fragment_device_diagnosis,
            container,
            false
        )
        binding.viewModel = TorsaNiaViewModel(
            activity = activity(),
            view = binding.root
        )
        // Runs on each view creation, so the event and title repeat whenever the view is rebuilt.
        show()

        return binding.root
    }

    /**
     * Calls super first, then adds analytics and action bar setup.
     */
    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_DIAGNOSIS_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.device_diagnosis))
    }
}
