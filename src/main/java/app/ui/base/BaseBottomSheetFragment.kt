/*
 * Base class for data-bound bottom-sheet dialogs whose view model is bound into the layout.
 * onCreate and onCreateDialog apply isDismissable to cancelling, and onCreateDialog attaches
 * BottomSheetShowListener. When the dialog shows, that listener calls applyWindowInsets,
 * onSheetViewAttached and configureBehavior. onCreateView inflates layoutId, then onViewCreated
 * registers the back callback before calling onContentReady. The toolbar close icon and back
 * presses both go through onDismissRequested, which by default navigates up.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.di.LoadingViewModel
import app.mvi.BaseViewModel
import app.util.runOnUiThreadIfAttached
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<V : ViewDataBinding, VM : BaseViewModel> :
    BottomSheetDialogFragment() {
    /**
     * Activity-scoped LoadingViewModel, created on the first read of value; every lambda calls
     * requireActivity, so that first read must happen while the fragment is attached.
     */
    private val viewModelLazy: ViewModelLazy<LoadingViewModel> =
        ViewModelLazy(LoadingViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    abstract val layoutId: Int
    abstract val viewModel: VM

    /**
     * Uses postValue, so it may be called from any thread; several posts made before delivery
     * reach observers only as the last value.
     */
    fun hideLoading() {
        viewModelLazy.value.visible.postValue(true)
    }
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses here throw outside that
     * window.
     */
    var binding: V? = null
    open fun navigateBack() {
        runOnUiThreadIfAttached()
        findNavController().navigateUp()
    }

    /**
     * Hook called with the design_bottom_sheet view on each show, just before configureBehavior.
     */
    open fun onSheetViewAttached(view: View) {}

    /**
     * Default: the system-bar top and bottom insets become vertical padding and the side padding
     * is kept, e.g. a 24px status bar and 48px navigation bar give padding top 24 and bottom 48.
     * Returning CONSUMED stops the insets reaching child views.
     */
    open fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        view.setPadding(
            view.paddingLeft,
            systemBars.top,
            view.paddingRight,
            systemBars.bottom
        )

        return WindowInsetsCompat.CONSUMED
    }
    /**
     * Always true here, so sheets are dismissable unless a subclass overrides isDismissable.
     */
    private val cancelable: Boolean = true

    /**
     * Read in onCreate, onCreateDialog and configureBehavior, so an override should return the
     * same value each time.
     */
    open fun isDismissable(): Boolean =
        cancelable

    abstract fun onContentReady()

    open fun onDismissRequested() {
        navigateBack()
    }

    /**
     * Null while detached or when the host is another activity type.
     */
    fun mainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    companion object {
        /**
         * Shows [message] through the hosting MainActivity.
         */
        fun showMessage(f: BaseBottomSheetFragment<*,*>, message: String?) {
            // A null message, or a host that is not MainActivity, shows nothing.
            f.mainActivity()?.showToast(null, message ?: return, false, null, null)
        }
    }

    /**
     * Runs on each show; skipping the collapsed state means a drag down hides the sheet rather
     * than stopping at a peek height.
     */
    open fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Skip the collapsed state
        behavior.skipCollapsed = true
        // Sheets that can't be dismissed can't be hidden or dragged either
        if (!isDismissable()) {
            behavior.isHideable = false
            behavior.isDraggable = false
        }
    }

    open fun setupToolbar(toolbar: Toolbar, title: String?) {
        // A null title keeps whatever title the toolbar already has.
        title?.let { toolbar.title = it }
        toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
        toolbar.setNavigationOnClickListener { onDismissRequested() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Insets and behaviour wait until show, when the sheet views are findable in the dialog.
        dialog.setOnShowListener(BottomSheetShowListener(this))

        dialog.setCancelable(isDismissable())
        dialog.setCanceledOnTouchOutside(isDismissable())
        return dialog
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Bound to the view lifecycle, so LiveData bindings stop observing at onDestroyView.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        // 137: binding variable id the view model is bound to
        binding!!.setVariable(137, viewModel)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback's enabled flag is isCancelable, so a non-dismissable sheet registers it
        // disabled; it is removed with the view lifecycle.
        super.onViewCreated(view, savedInstanceState)
        // Route back presses to onDismissRequested
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            DismissBackCallback(this, isCancelable)
        )
        onContentReady()
    }
}
