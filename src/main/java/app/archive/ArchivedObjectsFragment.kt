/*
 * Base bottom-sheet screen for archived objects of type T: it loads them through its view model,
 * shows them in an ArchivedObjectsAdapter and restores an object when its title is tapped.
 * Restoring runs at once for premium users, while other users get a paywall reason stored in the
 * activity-scoped SubscriptionViewModel before the purchase dialog opens. The toolbar switches
 * between an edit menu and an action-mode menu, and clearSelection returns it to the edit state.
 * adapter stays null until onContentReady runs, so selection changes made before then touch only
 * the toolbar.
 */
package app.archive

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import analytics.SettingsRepository
import util.firstBlocking
import app.measure.ActionCallback
import app.settings.ObserverAdapter
import app.subscription.ArchiveRestorePaywallReason
import app.subscription.SubscriptionViewModel
import app.ui.base.BaseBottomSheetFragment
import app.ui.binding.ArchivedObjectsBinding
import app.util.applyCustomDivider
import app.util.navigateSafe
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy
import app.data.remote.RemoteModel as BaseSyncableAPIModel
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

abstract class ArchivedObjectsFragment<T, VM> : BaseBottomSheetFragment<ArchivedObjectsBinding, VM>()
        where VM : ArchivedObjectsViewModel<T>,
              T : BaseSyncableAPIModel,
              T : Selectable {

    /**
     * Not assigned in this class; it must be set before recoverObject runs, or the lateinit access
     * throws.
     */
    lateinit var dataStoreRepository: SettingsRepository

    override val layoutId: Int = R.layout.fragment_archived_objects

    var adapter: ArchivedObjectsAdapter? = null

    /**
     * Activity-scoped SubscriptionViewModel: the providers give the store (0), factory (2) and
     * extras (1) in the order ViewModelLazy takes them, so the instance lives in the host
     * activity's store rather than this fragment's.
     */
    val viewModelHolder = ViewModelLazy(
        SubscriptionViewModel::class,
        ActivityViewModelProvider(this, 0),
        ActivityViewModelProvider(this, 2),
        ActivityViewModelProvider(this, 1)
    )

    /**
     * Restores one object by wrapping it in a single-item list; the cast to T relies on the
     * adapter only holding this fragment's item type, and the premium flag is read synchronously
     * before choosing between recovery and the paywall.
     */
    fun recoverObject(item: BaseSyncableAPIModel) {
        @Suppress("UNCHECKED_CAST")
        val list = listOf(item as T)
        if (firstBlocking(dataStoreRepository.isPremium)) {
            viewModel.recoverObjects(list).observe(
                viewLifecycleOwner,
                ObserverAdapter(12, ArchiveCallback(this, 1))
            )
        } else {
            // Set before navigating; the reason holds the pending list wrapped in an
            // ActionCallback.
            viewModelHolder.value.paywallReason =
                ArchiveRestorePaywallReason(ActionCallback(9, this, list), null)
            navigateSafe(MasterNavDirections.actionPurchaseDialog(), null)
        }
    }

    override fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only the bottom system-bar inset is applied, as bottom padding on the list container,
        // while its other padding is kept as it was.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding!!.listContainer.setPadding(
            binding!!.listContainer.paddingLeft,
            binding!!.listContainer.paddingTop,
            binding!!.listContainer.paddingRight,
            insets.bottom
        )
        return super.applyWindowInsets(view, windowInsets)
    }

    /**
     * Replaces whatever menu the base setup left with the edit menu, whose edit item enters
     * selection mode through ArchiveMenuItemClickListener.
     */
    override fun setupToolbar(toolbar: Toolbar, title: String?) {
        super.setupToolbar(toolbar, title)
        binding!!.toolbar.toolbar.apply {
            menu.clear()
            inflateMenu(
                R.menu.edit
            )
            setOnMenuItemClickListener(ArchiveMenuItemClickListener(this@ArchivedObjectsFragment))
        }
    }

    override fun onContentReady() {
        setupToolbar(
            binding!!.toolbar.toolbar,
            getString(R.string.archive_title)
        )
        // The adapter's item listener is recoverObject, so tapping a title starts a restore.
        adapter = ArchivedObjectsAdapter(requireContext(), ::recoverObject).also {
            binding!!.recyclerView.adapter = it
        }

        binding!!.recyclerView.applyCustomDivider()

        // Results reach ArchiveCallback mode 2, and observation is tied to the view lifecycle so
        // it stops when the view is destroyed.
        viewModel.archivedObjects.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                12,
                ArchiveCallback(this, 2),
            )
        )
        viewModel.loadArchivedObjects()
    }

    /**
     * Leaves selection mode: setupToolbar puts the edit menu back, then every item is unselected
     * and all rows are redrawn, reversing what the edit item does on entry.
     */
    fun clearSelection() {
        setupToolbar(
            binding!!.toolbar.toolbar,
            getString(R.string.archive_title)
        )

        adapter?.apply {
            selectionMode = false
            currentList.toMutableList().forEach { (it as Selectable).selected = false }
            notifyDataSetChanged()
        }
    }
}
