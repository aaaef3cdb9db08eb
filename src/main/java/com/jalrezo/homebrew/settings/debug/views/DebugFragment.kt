/*
 * Inflates the debug layout through data binding and attaches a new DebugViewModel built from the
 * hosting activity and the binding root. It then calls show, which displays the action bar titled
 * "Debug Mode", before returning the root view.
 */
package com.jalrezo.homebrew.settings.debug.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentDebugBinding
import com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel

class DebugFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val debugFragmentBinding: FragmentDebugBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_debug, container, false)
        val debugViewModel = DebugViewModel(activity(), debugFragmentBinding.root)
        debugFragmentBinding.viewModel = debugViewModel

        show()
        return debugFragmentBinding.root
    }

    override fun show() {
        super.show()

        activity().showActionBar()
        activity().title("Debug Mode")
    }
}
