/*
 * Builds the screen by inflating the premium membership data-binding layout, attaching a
 * PremiumMembershipEasyDensViewModel made from the host activity and the inflated root, calling
 * show(), and returning that root.
 */
package com.jalrezo.homebrew.settings.premium_member.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentPremiumMembershipEasyDensBinding
import com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel

class PremiumMembershipEasyDensFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FragmentPremiumMembershipEasyDensBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_premium_membership_easy_dens, container, false)
        binding.viewModel = PremiumMembershipEasyDensViewModel(activity(), binding.root)
        show()
        return binding.root
    }

    /**
     * Only delegates to the base class; no analytics event is logged for this screen.
     */
    override fun show() {
        super.show()
    }
}
