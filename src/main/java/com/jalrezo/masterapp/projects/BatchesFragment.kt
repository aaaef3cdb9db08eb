/*
 * Hosts the projects screen: a Compose BatchScreen, a menu provider and a set of LiveData
 * observers tied to the view's lifecycle. Project count changes and scanned barcodes are handed to
 * BatchesFunction. Sort changes are saved as soon as they arrive. Create and archive open the
 * add-batch and archived-projects dialogs.
 */
package com.jalrezo.masterapp.projects

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.addbatch.BarcodeViewModel
import app.batches.BaseHiltFragment
import app.batches.BatchListViewModel
import app.batches.BatchScreen
import app.batches.BatchesFunction
import app.batches.BatchesMenuProvider
import app.util.navigate
import app.util.observeNavigationResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.ActionGlobalAddBatchDialog
import com.jalrezo.masterapp.enums.MeasureType

/**
 * The projects tab: the projects sorted by the stored sort option, opening one shows its detail,
 * the menu sorts, adds and scans a barcode.
 */
class BatchesFragment : BaseHiltFragment<BatchListViewModel>() {

    override val viewModel: BatchListViewModel by viewModels()
    val sharedViewModel: BarcodeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is added with the view's lifecycle, so it shows only while the fragment is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(BatchesMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The count is widened to Long before it is handed on; a null count stays null.
        viewModel.projectCountLiveData.observe(viewLifecycleOwner) { count ->
            BatchesFunction(this, 0)(count?.toLong())
        }
        // Every sort change is saved as it arrives, so the next visit opens with the same order.
        viewModel.sortingHandler.sortLiveData.observe(viewLifecycleOwner) { viewModel.saveSortOption(it) }
        // A scanned barcode opens the project that carries it.
        observeNavigationResult<String>(R.id.projectsFragment, "scannedBarcode") { barcode ->
            barcode?.let { BatchesFunction(this, 2)(it) }
        }
    }

    /**
     * A project created from this tab carries no measure type and no second argument.
     */
    override fun onCreateClicked() {
        navigate(ActionGlobalAddBatchDialog(MeasureType.none, null))
    }

    override fun onArchiveClicked() {
        navigate(ActionOnlyNavDirections(R.id.action_open_archivedProjectsDialog))
    }

    /**
     * The screen gets both the fragment-scoped list view model and the activity-scoped barcode
     * view model.
     */
    @Composable
    override fun ComposeView() {
        BatchScreen(viewModel, sharedViewModel, ::onCreateClicked, BatchesFunction(this, 1))
    }
}
