package com.jalrezo.masterapp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import app.di.LoadingDialogFragmentArgs
import app.di.LoadingDialogFragmentLambda
import app.di.LoadingViewModel
import app.ui.binding.LoadingTextBinding

/**
 * The loading dialog of the main graph: a spinner with the shared LoadingViewModel's progress text,
 * which starts as the text it is opened with (a running update replaces it with its percentage). It
 * closes once a screen's hideLoading sets the shared view model's flag, which it then clears again.
 * A popup added while it was the top screen waits unshown: once it is gone, the screen under it
 * shows its popups.
 */
class LoadingDialogFragment : DialogFragment() {
    private val loadingViewModel: LoadingViewModel by ViewModelLazy(
        LoadingViewModel::class,
        { LoadingDialogFragmentLambda(this, 0).invoke() as ViewModelStore },
        { LoadingDialogFragmentLambda(this, 2).invoke() as ViewModelProvider.Factory },
        { LoadingDialogFragmentLambda(this, 1).invoke() as CreationExtras },
    )
    private val args by NavArgsLazy(LoadingDialogFragmentArgs::class) { LoadingDialogFragmentLambda(this, 3).invoke() as Bundle }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            loadingViewModel.progress.value = args.text
            DataBindingUtil.inflate<LoadingTextBinding>(inflater, R.layout.fragment_loading_dialog, this, true).apply {
                lifecycleOwner = viewLifecycleOwner
                setTextModel(loadingViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingViewModel.visible.observe(viewLifecycleOwner) { hide ->
            if (hide == true) {
                loadingViewModel.visible.value = false
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.getTopFragment()?.show()
    }
}
