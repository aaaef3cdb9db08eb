/*
 * Hosts the styles navigation graph in a bottom sheet dialog that starts at stylesRootFragment
 * with no start arguments. The sheet cannot be dragged. Before the base content setup runs, it
 * turns off showArrow on the ChooseStyleUiStateViewModel.
 */
package com.jalrezo.masterapp.styles

import android.os.Bundle
import app.mvi.BaseViewModel
import app.measure.LazyOwnerSupplier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.compose.ProviderLambda
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.base.NavigableDialogHostFragment
import app.styles.navigation.FragmentActivityProvider
import choosestyle.ChooseStyleUiStateViewModel

class StylesRootFragment : NavigableDialogHostFragment<NoViewModel>() {
    override val graphId: Int
        get() {
            return R.navigation.styles
        }

    override val layoutId: Int get() {
        return R.layout.fragment_navigable_dialog_host_fragment
    }

    override val startDestinationId: Int
        get() {
            return R.id.stylesRootFragment
        }

    override val startArgs: Bundle?
        get() {
            return null
        }

    /**
     * The store, factory and extras come from FragmentActivityProvider instances 0, 2 and 1. The
     * view model is created on its first read, in onContentReady.
     */
    val argsViewModelDelegate =
        ViewModelLazy(
            ChooseStyleUiStateViewModel::class,
            FragmentActivityProvider(this, 0),
            FragmentActivityProvider(this, 2),
            FragmentActivityProvider(this, 1)
        )
    /**
     * The factory comes from the lazy owner when it implements HasDefaultViewModelProviderFactory.
     * Otherwise it falls back to this fragment's default factory.
     */
    val noViewModelDelegate = run {
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(FragmentActivityProvider(this, 3), 18))
        ViewModelLazy(
            NoViewModel::class,
            LazyOwnerSupplier(lazyOwner, 24),
            { (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
            LazyOwnerSupplier(lazyOwner, 25)
        )
    }

    override val viewModel: NoViewModel get() {
        return this.noViewModelDelegate.value as NoViewModel
    }

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<*>) {
        super.configureBehavior(bottomSheetBehavior)

        // With dragging turned off, the user cannot move or swipe away the sheet.
        bottomSheetBehavior.isDraggable = false
    }

    override fun onContentReady() {
        (argsViewModelDelegate.value as ChooseStyleUiStateViewModel).showArrow = false
        super.onContentReady()
    }
}
