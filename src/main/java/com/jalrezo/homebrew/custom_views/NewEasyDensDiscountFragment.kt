/*
 * Inflates the discount screen layout, binds a NewEasyDensDiscountViewModel built from the
 * activity and the root view, then shows the screen. show() is overridden so that each showing
 * also logs a screen-appearance analytics event after the base behaviour runs.
 */
package com.jalrezo.homebrew.custom_views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel
import com.jalrezo.homebrew.databinding.FragmentNewEasyDensDiscountBinding
import com.jalrezo.homebrew.models.firebase.Analytics

class NewEasyDensDiscountFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentNewEasyDensDiscountBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_easy_dens_discount, container, false)

        val vm = NewEasyDensDiscountViewModel(activity(), binding.root)
        binding.viewModel = vm


        show()
        return binding.root
    }

    override fun show() {
        super.show()

        // The event is sent with no parameters after super.show(). Because onCreateView calls
        // show(), each recreation of the view logs it again.
        Analytics.logEvent(Constants.Firebase.Tracking.AD_ED2_SCREEN_APPEARS, null)
    }
}
