/*
 * Shows an info modal. It inflates the layout, binds an InfoModalViewModel when the arguments
 * carry a serializable InfoModalElement under "infoModalElement", then calls show() and returns
 * the root view.
 */
package com.jalrezo.homebrew.custom_views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.custom_views.viewmodels.InfoModalElement
import com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel
import com.jalrezo.homebrew.databinding.FragmentInfoModalBinding

class InfoModalFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentInfoModalBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_info_modal, container, false)
        (arguments?.getSerializable("infoModalElement") as? InfoModalElement)?.let {
            val infoModalElement: InfoModalElement = it
            // If that argument is missing or is another type, no view model is bound and the
            // layout stays unbound.
            binding.viewModel = InfoModalViewModel(this.activity(), binding.root, infoModalElement)
        }

        // This runs on every view creation, whether or not a view model was bound.
        show()

        return binding.root
    }
}
