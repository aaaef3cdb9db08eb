/*
 * Base screen fragment that inflates a data-binding layout, binds the view model to it and shows
 * popups through MainActivity, keyed by viewName. Popups are hidden on pause and on view
 * destruction and shown again on resume. Device warnings and errors become sticky popups whose
 * learn-more action opens an info bottom sheet. An optional hilt holder can wrap the context, view
 * model factory and layout inflater.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.ble.device.DeviceStatus
import app.devices2.DeviceViewModel
import app.di.LoadingViewModel
import app.mvi.BaseViewModel
import androidx.navigation.fragment.NavHostFragment
import app.util.runOnUiThreadIfAttached
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import util.DelayedRunner

abstract class BaseViewModelFragment2<V : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    companion object {

        /**
         * These texts are always put in the keep list when device warnings or errors clear this
         * view's other toasts.
         */
        private val undismissableErrors = listOf(
            R.string.home_values_out_of_range,
            R.string.home_temperature_out_of_range,
            R.string.abv_value_not_valid,
            R.string.monthly_limit_of_free_measurements_reached,
        )
    }

    abstract val layoutId: Int

    abstract val viewModel: BaseViewModel

    open val logTag: String = javaClass.simpleName

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window.
     */
    var _binding: V? = null
    val binding: V
        get() {
            return _binding!!
        }

    /**
     * Key for this fragment's toasts in MainActivity; addPopup files under it, while the global
     * variants pass null.
     */
    var viewName = javaClass.name

    val baseActivity: BaseBindingActivity<*>?
        get() = activity as? BaseBindingActivity<*>

    /**
     * Shared by every fragment of the same activity through activityViewModels.
     */
    val sharedLoadingDialogViewModel: LoadingViewModel by activityViewModels()

    open fun onBackPressed() = false

    abstract fun setupUI(view: View)

    /**
     * A null view name makes the toast global, so this fragment's hide and show leave it alone.
     */
    fun addGlobalPopup(text: String, isSticky: Boolean = false, actionTitle: String? = null, action: (() -> Unit)? = null) {
        mainActivity()?.showToast(null, text, isSticky, actionTitle, action)
    }

    fun addPopup(text: String, isSticky: Boolean = false, actionTitle: String? = null, action: (() -> Unit)? = null) {
        mainActivity()?.showToast(viewName, text, isSticky, actionTitle, action)
    }

    /**
     * Matches toasts by exact title, on the UI thread.
     */
    fun dismissPopup(text: String?) {
        mainActivity()?.let { it.runOnUiThread(PopupDismissRunnable(viewName = viewName, activity = it, text = text)) }
    }

    fun dismissGlobalPopup(text: String) {
        mainActivity()?.let { it.runOnUiThread(PopupDismissRunnable(viewName = null, activity = it, text = text)) }
    }

    fun dismissAllPopups() {
        mainActivity()?.dismissToastsExcept(viewName, listOf())
    }

    /** The Hilt hand-off of a Hilt base (HiltBindingFragment, HiltComposeFragment, …); null in a plain screen. */
    protected open val hilt: FragmentComponentHolder? = null

    /**
     * Without a holder, or when it returns null, the plain fragment context is used.
     */
    override fun getContext(): Context? = hilt?.context(super.getContext()) ?: super.getContext()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The holder gets the unwrapped context, not the one from the getContext override.
        hilt?.attach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hilt?.attach(super.getContext(), activity)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt?.factory(super.defaultViewModelProviderFactory) ?: super.defaultViewModelProviderFactory

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { hilt?.inflater(it) ?: it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root; the view
        // model is bound before setupUI runs.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).apply {
            _binding = this as V
            onBindViewModel()
        }.root
    }

    fun onBindViewModel() {
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            // Passes viewModel to the binding variable with this id; a layout without that
            // variable leaves it unset.
            this.setVariable(137, viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
    }

    override fun onDestroyView() {
        // Toasts are hidden while the binding still exists, before it is cleared.
        hide()
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Together with onResume, this keeps this view's toasts visible only while the fragment is
        // resumed.
        hide()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        show()
    }

    fun runAfter(timeMs: Long, block: () -> Unit) {
        // Runs in the fragment's lifecycleScope.
        DelayedRunner.runDelayed(lifecycleScope, timeMs, block)
    }

    /**
     * First drops this view's toasts except the keep list: the undismissable texts, the messages
     * of the repository warnings (second of each pair) and those of the new warnings. With no
     * context, getString can't run, so it passes an empty keep list and returns.
     */
    fun handleDeviceWarnings(bluetoothViewModel: DeviceViewModel, warnings: List<DeviceStatus>) {
        if (context == null) {
            mainActivity()?.dismissToastsExcept(viewName, emptyList())
        } else {
            mainActivity()?.dismissToastsExcept(viewName, undismissableErrors.map { getString(it) } + (
                    (
                            bluetoothViewModel.repository.warnings.value.orEmpty().map { it.second }
                            ) + warnings.mapNotNull { it.status }
                    ).map {
                it.message
            }
            )
        }
        if (context == null) {
            return
        }
        // Statuses that are null are skipped.
        warnings.forEach {
            it.status?.run {
                var title = getString(R.string.trigger_warning)
                var description = message
                var iconId: Int? = null
                var popupMessage = message
                // Defaults, which a SmartRef warning's popupInfo overrides.
                var learnMoreUrl = it.bleDevice.deviceInfo.valuesOutOfRangeUrlString

                // extract information from smartref, only if available
                if (this is BluetoothConstants.SmartRef.Warning) {
                    with(popupInfo) {
                        title = getString(titleId)
                        description = getString(descriptionId)
                        iconId = imageId // in case no icon was set, pass null
                        // The popup text and the learn-more URL change only when popupInfo
                        // supplies non-null values.
                        messageId?.also { popupMessage = getString(it) }
                        this.learnMoreUrl?.also { learnMoreUrl = it }
                    }
                }

                // For example, a warning with message "M" and no SmartRef info gives a sticky "M"
                // popup with the trigger_warning title and the device's out-of-range URL.
                addPopup(
                    text = popupMessage,
                    isSticky = true,
                    actionTitle = getString(R.string.learn_more),
                    action = InfoBottomSheetLauncher(
                        fragment = this@BaseViewModelFragment2,
                        imageId = iconId,
                        title = title,
                        description = description,
                        deviceStatus = it,
                        learnMoreUrl = learnMoreUrl,
                    )
                )
            }
        }
    }

    /**
     * Same flow as handleDeviceWarnings, but the keep list is built from the repository's
     * filteredDevices plus errors, and entries whose status is null are dropped.
     */
    fun handleDeviceErrors(bluetoothViewModel: DeviceViewModel, errors: List<DeviceStatus>) {
        if (context == null) {
            mainActivity()?.dismissToastsExcept(viewName, emptyList())
        } else {
            mainActivity()?.dismissToastsExcept(viewName, undismissableErrors.map { getString(it) } + (
                    (
                            bluetoothViewModel.repository.filteredDevices.value
                                ?: emptyList()
                            ) + errors
                    ).mapNotNull {
                it.status?.message
            }
            )
        }
        if (context == null) {
            return
        }
        errors.forEach {
            it.status?.run {
                var title = getString(R.string.error)
                var description = message
                var iconId: Int? = null
                var learnMoreUrl = it.bleDevice.deviceInfo.valuesOutOfRangeUrlString

                // extract information from smartref, only if available
                if (this is BluetoothConstants.SmartRef.Error) {
                    with(popupInfo) {
                        title = getString(titleId)
                        description = getString(descriptionId)
                        iconId = imageId // in case no icon was set, pass null
                        // Default for SmartRef errors, replaced on the next line when popupInfo
                        // has its own URL.
                        learnMoreUrl = "https://support.example/hc/en-us/articles/5919545347356"
                        this.learnMoreUrl?.also { learnMoreUrl = it }
                    }
                }
                // Unlike warnings, the popup text is always the status message itself.
                addPopup(
                    text = message,
                    isSticky = true,
                    actionTitle = getString(R.string.learn_more),
                    action = InfoBottomSheetLauncher(
                        fragment = this@BaseViewModelFragment2,
                        imageId = iconId,
                        title = title,
                        description = description,
                        deviceStatus = it,
                        learnMoreUrl = learnMoreUrl,
                    )
                )
            }
        }
    }

    /**
     * Null when hosted by another activity; every popup helper then does nothing.
     */
    fun mainActivity() = activity as? MainActivity

    fun hideLoading() {
        sharedLoadingDialogViewModel.visible.postValue(true)
    }

    override fun startActivity(intent: Intent) {
        // Guard against calling startActivity() when the fragment is not attached to an activity.
        if (!isAdded) return
        super.startActivity(intent)
    }

    open fun hide() {
        runOnUiThreadIfAttached()
        // Only hides the views; the toasts stay in toastsByView, so show() can bring them back.
        mainActivity()?.toastsByView?.get(viewName)?.forEach { it.view.visibility = View.GONE }
    }

    open fun show() {
        mainActivity()?.showToastsForView(viewName)
    }

    /**
     * NavHostFragment.findNavController throws when this fragment is not inside a navigation host.
     */
    fun currentTitle(): String? = NavHostFragment.findNavController(this).currentDestination?.label?.toString()
}

/**
 * Hides and drops the toasts of one view (of the global ones when viewName is null) whose text is
 * text. Posted to the UI thread by BaseViewModelFragment2.
 */
class PopupDismissRunnable(
    private val viewName: String?,
    private val activity: MainActivity,
    private val text: String?,
) : Runnable {

    /**
     * A null viewName selects the global popups list; if no list exists, nothing happens.
     */
    override fun run() {
        val toasts = activity.toastsByView[viewName ?: activity.globalPopupsKey] ?: return
        // Collected first so hiding and removing don't change the list while it is being iterated.
        val matching = toasts.filter { it.title == text }
        matching.forEach { activity.hideView(it.view) }
        toasts.removeAll(matching)
    }
}
