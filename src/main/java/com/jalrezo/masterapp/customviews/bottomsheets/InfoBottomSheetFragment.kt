package com.jalrezo.masterapp.customviews.bottomsheets

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.mvi.BaseViewModel
import app.ui.binding.ImageRowBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import app.feed.LogRepository
import app.state2.CounterState
import sheets.BaseBottomSheetFragment
import sheets.ButtonClickListener
import sheets.InfoBottomSheetArgs

/**
 * Bottom sheet that fills its texts and icon from navigation arguments and seeds a CounterState
 * view model.
 */
class InfoBottomSheetFragment : BaseBottomSheetFragment<ImageRowBinding, CounterState>() {

    lateinit var logRepository: LogRepository

    private val args: InfoBottomSheetArgs by navArgs()

    override val viewModel: BaseViewModel by viewModels<CounterState>()

    override val layoutId: Int
        get() = R.layout.fragment_info_bottom_sheet

    override fun setupViews() {
        // Each view gets its own index (0, 1, 2) with the same fragment.
        binding.subtitleView.setOnClickListener(ButtonClickListener(this, 0))
        binding.iconView.setOnClickListener(ButtonClickListener(this, 1))
        binding.rowContainer.setOnClickListener(ButtonClickListener(this, 2))

        // Only THERMOMETER copies args.value. Every other type resets counter to 0 instead.
        when (args.type) {
            // viewModel is typed as BaseViewModel, so a cast is needed. viewModels<CounterState>()
            // ensures it holds.
            InfoBottomSheetType.THERMOMETER -> (viewModel as CounterState).value.set(args.value)
            else -> (viewModel as CounterState).counter.set(0)
        }

        binding.valueView.text = args.text
        binding.titleView.text = args.title
        binding.subtitleView.text = args.subtitle

        // A null thumbnail leaves checkIcon with its layout drawable.
        args.deviceType.thumbnail(requireContext())?.let { d -> binding.checkIcon.setImageDrawable(d) }
    }
}
