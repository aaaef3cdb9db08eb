/*
 * Fills a bottom sheet from its navigation arguments once the content is ready. Three views get
 * click listeners built from this fragment and an index. The view model's first value is set
 * according to the sheet type, and the argument texts are copied into the bound views. The binding
 * must exist when onContentReady runs, because it is read with a non-null assertion.
 */
package com.jalrezo.masterapp.customviews.bottomsheets

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.mvi.BaseViewModel
import app.ui.binding.ImageRowBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import app.feed.LogRepository
import app.state2.CounterState
import app.ui.base.BaseBottomSheetFragment
import sheets.ButtonClickListener
import sheets.InfoBottomSheetArgs

class InfoBottomSheetFragment : BaseBottomSheetFragment<ImageRowBinding, CounterState>() {

    lateinit var logRepository: LogRepository

    private val args: InfoBottomSheetArgs by navArgs()

    override val viewModel: CounterState by viewModels<CounterState>()

    override val layoutId: Int
        get() = R.layout.fragment_info_bottom_sheet

    override fun onContentReady() {
        val binding = binding!!
        // The index given with this fragment is the only thing that sets the three listeners
        // apart: subtitleView gets 0, iconView gets 1 and rowContainer gets 2.
        binding.subtitleView.setOnClickListener(ButtonClickListener(this, 0))
        binding.iconView.setOnClickListener(ButtonClickListener(this, 1))
        binding.rowContainer.setOnClickListener(ButtonClickListener(this, 2))

        // Only the custom type shows args.icon. Every other type resets the icon to 0 (hidden) instead.
        when (args.type) {
            InfoBottomSheetType.custom -> (viewModel as CounterState).first.set(args.icon)
            else -> (viewModel as CounterState).first.set(0)
        }

        // Argument names do not match view names: title goes to valueView, description to
        // titleView, and primaryButtonTitle to subtitleView.
        binding.valueView.text = args.title
        binding.titleView.text = args.description
        binding.subtitleView.text = args.primaryButtonTitle

        // If thumbnail returns null, checkIcon keeps whatever drawable it already had.
        args.bleDeviceType.thumbnail(requireContext())?.let { d -> binding.checkIcon.setImageDrawable(d) }
    }
}
