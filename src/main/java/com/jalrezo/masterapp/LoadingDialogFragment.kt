package com.jalrezo.masterapp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.di.LoadingViewModel

/**
 * The loading dialog of the main graph: a spinner with the text it is opened with. It closes once
 * a screen's hideLoading sets the shared LoadingViewModel's flag, which it then clears again.
 */
class LoadingDialogFragment : DialogFragment() {
    private val loadingViewModel: LoadingViewModel by activityViewModels()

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
            requireArguments().getString("text")?.let { text -> addView(TextView(context).apply { this.text = text }) }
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
}
