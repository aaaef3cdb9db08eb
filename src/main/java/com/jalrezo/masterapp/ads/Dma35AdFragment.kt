package com.jalrezo.masterapp.ads

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import common.AdClickListener
import app.ui.base.BaseBottomSheetFragment2
import app.logging.LogAnalyticsState
import app.ui.binding.IconTextBinding

class Dma35AdFragment : BaseBottomSheetFragment2<IconTextBinding, LogAnalyticsState>() {
    override val layoutId: Int = R.layout.fragment_dma35_ad
    override val viewModel: LogAnalyticsState by viewModels()

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only the bottom system-bar inset is applied. Left, top and right keep their existing
        // padding.
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // setPadding replaces the bottom value rather than adding to it, so repeated inset passes
        // do not accumulate.
        binding.rootContainer.setPadding(
            binding.rootContainer.paddingLeft,
            binding.rootContainer.paddingTop,
            binding.rootContainer.paddingRight,
            systemInsets.bottom
        )
        return super.onApplyWindowInsets(v, insets)
    }

    override fun onContentReady() {
        // The label uses AdClickListener index 0 and the icon index 1. The index selects the click
        // handling.
        binding.label.setOnClickListener(AdClickListener(this, 0))
        binding.icon.setOnClickListener(AdClickListener(this, 1))
        // The screen-appears event is logged from onContentReady.
        viewModel.analytics.logEvent(null, "ad_dma35_screen_appears")
    }
}
