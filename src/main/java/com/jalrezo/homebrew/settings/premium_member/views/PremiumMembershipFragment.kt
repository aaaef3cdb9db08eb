/*
 * Inflates the premium membership data-binding layout, binds a PremiumMembershipViewModel built
 * from the host activity and the root view, and calls show() so the screen's appearance is tracked
 * before the root is returned.
 */
package com.jalrezo.homebrew.settings.premium_member.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentPremiumMembershipBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel

class PremiumMembershipFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FragmentPremiumMembershipBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_premium_membership, container, false)
        binding.viewModel = PremiumMembershipViewModel(activity(), binding.root)
        show()
        return binding.root
    }

    override fun show() {
        // Logged on every show() call, including the one from onCreateView, and before the base
        // class runs its own show logic.
        Analytics.logEvent(Constants.Firebase.Tracking.PURCHASE_ONE_SCREEN_APPEARS, null)
        super.show()
    }
}
