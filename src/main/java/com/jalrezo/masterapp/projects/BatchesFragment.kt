package com.jalrezo.masterapp.projects

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.batches.BaseHiltFragment
import app.batches.BatchListViewModel
import app.batches.BatchesFunction
import app.batches.BatchesMenuProvider
import app.data.model.ProjectWithData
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(BatchesMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewModel.projectCountLiveData.observe(viewLifecycleOwner) { count ->
            BatchesFunction(this, 0)(count?.toLong())
        }
        viewModel.sortingHandler.sortLiveData.observe(viewLifecycleOwner) { viewModel.saveSortOption(it) }
        // A scanned barcode opens the project that carries it.
        observeNavigationResult<String>(R.id.projectsFragment, "scannedBarcode") { barcode ->
            barcode?.let { BatchesFunction(this, 2)(it) }
        }
    }

    override fun onCreateClicked() {
        navigate(ActionGlobalAddBatchDialog(MeasureType.none, null))
    }

    override fun onArchiveClicked() {
        navigate(ActionOnlyNavDirections(R.id.action_open_archivedProjectsDialog))
    }

    @Composable
    override fun ComposeView() {
        MaterialTheme {
            val projects = viewModel.sortingState.asFlow().collectAsState(null).value
            when {
                projects == null -> Unit
                projects.isEmpty() -> Column(Modifier.fillMaxSize().padding(24.dp)) {
                    Text(
                        stringResource(
                            R.string.no_x_here,
                            stringResource(R.string.project_plural_inline),
                        ),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    TextButton(onClick = { onCreateClicked() }) {
                        Text(
                            stringResource(
                                R.string.create_your_first_x,
                                stringResource(R.string.project_singular_inline),
                            ),
                        )
                    }
                }
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    items(projects) { project -> ProjectRow(project) }
                }
            }
        }
    }

    @Composable
    fun ProjectRow(project: ProjectWithData) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { BatchesFunction(this@BatchesFragment, 1)(project) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Text(project.project.name, style = MaterialTheme.typography.bodyLarge)
            Text(project.project.projectState.name, style = MaterialTheme.typography.bodySmall)
        }
        HorizontalDivider()
    }
}
