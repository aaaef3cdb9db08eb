/*
 * A bottom sheet that shows an icon-and-label ad screen, logs an analytics event once its content
 * is ready, and hands taps on both views to AdClickListener. The Hilt wiring is delegated to a
 * FragmentComponentHolder. The context, the inflater, the view-model factory and the component
 * accessors all go through it, and both onAttach variants attach it. The view model comes from
 * viewModels() and so uses that wrapped factory.
 */
package com.jalrezo.masterapp.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jalrezo.masterapp.R
import common.AdClickListener
import app.ui.base.BaseBottomSheetFragment2
import app.logging.LogAnalyticsState
import app.ui.base.FragmentComponentHolder
import app.ui.binding.IconTextBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManagerHolder

@AndroidEntryPoint
class Dma35AdFragment : BaseBottomSheetFragment2<IconTextBinding, LogAnalyticsState>(), GeneratedComponentManagerHolder {
    // The Hilt side: the fragment component, its context, and the view-model factory; nothing is injected.
    private val hilt = FragmentComponentHolder(this) {}

    override fun componentManager() = hilt.componentManager

    override fun generatedComponent(): Any = hilt.componentManager.generatedComponent()

    override fun getContext(): Context? = hilt.context(super.getContext())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.attach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hilt.attach(super.getContext(), activity)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.factory(super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    override val layoutId: Int = R.layout.fragment_dma35_ad
    override val viewModel: LogAnalyticsState by viewModels()

    override fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The binding has to exist at this point. The bottom system-bar inset becomes the
        // container's bottom padding so the content stays clear of the navigation bar, and the
        // other sides keep their current padding.
        val binding = binding!!
        binding.container.setPadding(
            binding.container.paddingLeft,
            binding.container.paddingTop,
            binding.container.paddingRight,
            systemInsets.bottom
        )
        return super.applyWindowInsets(v, insets)
    }

    override fun onContentReady() {
        val binding = binding!!
        // The index tells AdClickListener which view was tapped: 0 for the label and 1 for the
        // icon.
        binding.label.setOnClickListener(AdClickListener(this, 0))
        binding.icon.setOnClickListener(AdClickListener(this, 1))
        viewModel.analytics.logEvent(null, "ad_dma35_screen_appears")
    }
}
