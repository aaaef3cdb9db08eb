/*
 * Shows a project's recordings in Compose and runs an edit mode in which recordings can be
 * checked, then moved to another project or archived. The edit menu item starts a system
 * ActionMode; while it is active, the view model's isEditing flag is true and taps toggle entries
 * in checkedProjectDatas instead of navigating. Moving goes through a choose-project dialog whose
 * chosen UUID comes back as a navigation result under "projectId". A successful move or archive
 * finishes the ActionMode, whose teardown clears the selection and restores the edit item.
 */
package com.jalrezo.masterapp.projects.recordings

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog as ChooseProjectDialogAction
import com.jalrezo.masterapp.R
import app.data.model.ProjectData
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import app.util.navigateSafe
import app.util.observeNavigationResult
import kotlinx.coroutines.flow.update
import java.util.UUID

class RecordingsFragment : RecordingsBaseFragment<RecordingsViewModel>() {
    private val args: RecordingsFragmentArgs by navArgs()
    override val viewModel: RecordingsViewModel by viewModels()
    /**
     * Non-null only between starting edit mode and onDestroyActionMode; it is used to reach the
     * action menu and to finish edit mode.
     */
    private var actionMode: ActionMode? = null
    /**
     * Kept so that action mode teardown can show the edit item again after a click hid it.
     */
    private var currentMenu: Menu? = null

    private val menuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.edit_settings, menu)
            currentMenu = menu
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return if (menuItem.itemId == R.id.edit) {
                // The edit item stays hidden while edit mode runs; onDestroyActionMode makes it
                // visible again.
                menuItem.isVisible = false
                actionMode = activity?.startActionMode(actionModeCallback)
                viewModel.isEditing.value = true
                true
            } else if (menuItem.itemId == R.id.settings) {
                viewModel.showMenu.update { true }
                return true
            } else false
        }
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.recordings_actionmode, menu)
            return true
        }

        // Every action item starts disabled because nothing is checked yet; onRecordingSelected
        // enables them once the selection is non-empty.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.title = getString(R.string.select_recordings)
            menu?.let {
                for (i in 0 until it.size()) {
                    val menuItem = it.getItem(i)
                    menuItem.setEnabled(false)
                }
            }
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.move -> {
                    showChooseProjectDialog()
                    return true
                }

                R.id.delete -> {
                    deleteSelectedRecordings()
                    return true
                }

                else -> return false
            }
        }

        // Teardown resets edit state and empties the selection, so any later read of
        // checkedProjectDatas sees an empty list.
        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null
            mode?.invalidate()
            viewModel.isEditing.value = false
            viewModel.checkedProjectDatas.clear()
            currentMenu?.findItem(R.id.edit)?.apply {
                isVisible = true
                this.setEnabled(true)
            }
        }
    }

    @Composable
    override fun ComposeView() {
        // Keyed on Unit, so the project id from the arguments is pushed once per entry into
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.setProjectId(args.projectId)
        }
        val currentProject by viewModel.currentProject.collectAsState()
        val measureUnitsFactory = viewModel.measureUnitsFactory
        val dataStoreRepository = viewModel.dataStoreRepository
        val fermentationMethodsFactory = viewModel.fermentationMethodsFactory
        val projectData by viewModel.recordings.collectAsState()
        val checkedProjectDatas = viewModel.checkedProjectDatas
        val showMenu by viewModel.showMenu.collectAsState()
        val aggregateType by viewModel.instrumentAggregate.collectAsState()
        val tiltColor by viewModel.tiltColor.collectAsState()
        RecordingsScreen(
            measureUnitsFactory = measureUnitsFactory,
            dataStoreRepository = dataStoreRepository,
            fermentationMethodsFactory = fermentationMethodsFactory,
            project = currentProject,
            localRecordings = projectData,
            selectedRecordings = checkedProjectDatas,
            isEditing = viewModel.isEditing,
            onDismissBottomSheet = { viewModel.showMenu.update { false } },
            showBottomSheet = showMenu,
            tiltColor = tiltColor,
            aggregateType = aggregateType,
            onRecordingSelected = { onRecordingSelected(it.projectData) },
            onAggregateSelected = {
                viewModel.updateInstrumentPolling(it)
                viewModel.updateInstrumentMeasurements(it)
            }
        )
    }

    override fun setupUI(view: View) {
        // The menu is tied to the view lifecycle and shown only while the fragment is at least
        // RESUMED.
        activity?.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        // Receives the UUID chosen in the choose-project dialog; a null result, such as a
        // dismissed dialog, moves nothing.
        observeNavigationResult(R.id.recordingsFragment, "projectId") { id: UUID? ->
            id?.let { moveSelectedRecordings(it) }
        }
        viewModel.delete.observe(viewLifecycleOwner) {
            // A successful archive ends edit mode, which also clears the checked recordings.
            if (it.isSuccess) {
                actionMode?.finish()
            }
        }
    }

    fun onRecordingSelected(recording: ProjectData) {
        // Comparing with true treats a null isEditing value as not editing.
        if (viewModel.isEditing.value == true) {
            if (viewModel.checkedProjectDatas.contains(recording)) {
                viewModel.checkedProjectDatas.remove(recording)
            } else viewModel.checkedProjectDatas.add(recording)
            actionMode?.menu?.let {
                for (i in 0 until it.size()) {
                    val menuItem = it.getItem(i)
                    // All action items share one state: for example, unchecking the last checked
                    // recording disables both move and delete.
                    menuItem.setEnabled(viewModel.checkedProjectDatas.isNotEmpty())
                }
            }
        } else {
            // Opening a recording needs the current project's measureType; while it is null, a tap
            // does nothing.
            viewModel.currentProject.value?.project?.measureType?.let {
                navigateSafe(
                    RecordingsFragmentDirections.actionRecordingsFragmentToEditRecordingFragment(
                        recording.projectId,
                        it,
                        recording.dataId
                    ),
                    null
                )
            }
        }
    }

    private fun deleteSelectedRecordings() {
        viewModel.archive()
    }

    private fun moveSelectedRecordings(projectId: UUID) {
        // Choosing the project the recordings are already in is ignored.
        if (projectId == viewModel.projectId.value) return
        // Returns early when the view is gone, because viewLifecycleOwner cannot be used without a
        // view.
        if (view == null || context == null) return
        viewModel.updateProjectId(projectId).observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                context?.let {
                    // The count is read before actionMode is finished, because teardown clears
                    // checkedProjectDatas; in the other order the toast would report 0.
                    val count = viewModel.checkedProjectDatas.size
                    val message = it.getString(
                        R.string.project_detail_all_rec_moved_toast,
                        count,
                        result.data?.projectName
                    )
                    addPopup(message)
                } ?: return@observe
                actionMode?.finish()
            }
        }
    }

    fun showChooseProjectDialog() {
        // Without a current project measureType the dialog is not opened.
        viewModel.currentProject.value?.project?.measureType?.let {
            navigateSafe(
                ChooseProjectDialogAction(it, false, null),
                null
            )
        }
    }
}
