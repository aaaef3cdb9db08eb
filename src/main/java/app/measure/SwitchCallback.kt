/*
 * Routes each invoke call to one of thirty behaviours chosen by the dispatchId given at
 * construction. Each branch casts both target and p1 to the types it expects. The branches fall
 * into three kinds: UI reactions that update fragments or navigate, builders that return LiveData
 * queries or loaders for a given id, and small state updates on view models or stores. One
 * instance always runs the same branch, so the pairing of dispatchId with target type is fixed at
 * creation, and a mismatch shows up as a ClassCastException on the first invoke. Any id outside 0
 * through 28 falls to the Bluetooth address comparison.
 */
package app.measure

import coroutines.CoroutineLauncher
import instruments.InstrumentEvent
import instruments.InstrumentState
import lanralia.LanraLiaViewModel
import callbacks.Callback2

import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery

import com.jalrezo.masterapp.LoadingDialogFragment
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.AbvRecordingQueryCallable
import com.jalrezo.masterapp.data.db.dao.ProjectQueryCallable
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import com.jalrezo.masterapp.debug.subscription.VelneTecFragment
import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsFragment
import com.jalrezo.masterapp.devices.ui.add.SelectTrackingDeviceTypeFragment
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.projects.add.AddBatchRootFragment
import com.jalrezo.masterapp.projects.pelvirex.PelviRexFragment
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import com.jalrezo.masterapp.styles.ChooseStyleGroupFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod

import app.abv.AbvRecordingViewModel
import app.abv.LoadRecordingCoroutine
import app.addbatch.BarcodeViewModel
import app.addbatch.LoadRecordCoroutine
import app.addbatch.ProjectSetupViewModel
import app.addbatch.ResumeCoroutine
import app.archive.ArchivedObjectsAdapter
import app.ble.device.BleDevice
import app.ble.device.FoundBluetoothDevice
import app.batch.BatchNotesViewModel
import app.batch.ProjectStateViewModel
import app.batches.BatchListViewModel
import app.batches.SaveSortOptionCoroutine
import app.collections.persistent.SettingsValue
import app.data.model.ProjectWithData
import app.data.repository.NetworkState
import app.data.repository2.ProjectRepositoryImpl
import app.velnetec.ComposeContentLambda
import app.devices.ActionSelectTrackingToSignup
import app.devices.ActionToOtherDevicesCompletion
import app.devices.AddDeviceViewModel
import app.devices.SelectTrackingDeviceToAddInstrumentAction
import app.device.DeviceName
import app.devices2.DeviceViewModel
import app.di.RunSyncCoroutine
import app.converters.UuidConverter
import app.mvi.MviState
import app.mvi.MviStore
import app.styles.navigation.StyleDetailViewModel
import app.styles.navigation.StyleLoader
import app.tools.freezingpoint.FreezingPointViewModel
import app.ui.base.showMessage
import app.ui.devices.Resource
import app.ui.widgets.HiltUtils
import app.units.SetupUnit
import app.util.navigateSafe
import composables.bridge.PhotoItem
import photos.CheckedProjectDataList
import java.util.UUID

// Shared callback whose behaviour is selected by dispatchId; target is the object the callback acts on.
class SwitchCallback(
    val target: Any,
    val dispatchId: Int,
) : Callback2 {
    /**
     * The return type depends on the branch: Unit for side-effect branches, a LiveData or null for
     * query branches, and a Boolean for the final branch, so callers must know which dispatchId
     * they hold before using the result.
     */
    override fun invoke(p1: Any?): Any? {
        when (dispatchId) {
            0 -> {
                // On false nothing changes, including pendingUnitToEvaluate, so a later true still
                // sees the pending unit.
                if (p1 as Boolean) {
                    val fragment = target as MeasurementUnitDialogFragment
                    val unit = fragment.pendingUnitToEvaluate
                    if (unit != null) {
                        fragment.unitAdapter?.selectById(unit.getId())
                        // If onUnitItemSelected returns null, no observer is attached. Otherwise
                        // the result is observed with the view lifecycle owner, so the observer is
                        // dropped together with the fragment's view.
                        fragment.onUnitItemSelected(unit)?.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(2, UnitSelectionCallback(fragment, unit, 0))
                        )
                    }
                    // Cleared after every true, whether or not a unit was pending, so each pending
                    // unit is evaluated at most once.
                    fragment.pendingUnitToEvaluate = null
                }
                return Unit
            }

            1 -> {
                val resource = p1 as Resource<Unit>
                val fragment = target as ContactSupportFragment
                // Any resource that is neither success nor error shows no message and leaves the
                // fragment open.
                if (resource.isSuccess()) {
                    fragment.showMessage(fragment.getString(R.string.contact_support_success))
                    fragment.close()
                } else if (resource.isError()) {
                    fragment.showMessage(fragment.getString(R.string.contact_support_error))
                }
                return Unit
            }

            2 -> {
                val drawScope = p1 as DrawScope
                // target is a Compose State holding a Color; reading value inside the draw
                // callback picks up whatever color is current at each draw.
                val color = (target as State<*>).value as Color
                drawScope.drawCircle(color)
                return Unit
            }

            3 -> {
                val it = p1 as Style?
                val fragment = target as ChooseStyleGroupFragment
                // The first emission is skipped whatever its value, and a null style never
                // navigates, so only a style chosen after the initial load calls r().
                if (it != null && !fragment.isFirstLoad) {
                    fragment.getHostFragment()?.getNavController()?.r()
                }
                fragment.isFirstLoad = false
                return Unit
            }

            4 -> {
                val styleId = p1 as String
                val thiz = target as StyleDetailViewModel
                // Each styleId produces a new LiveData running StyleLoader on thiz.io;
                // distinctUntilChanged drops consecutive equal values.
                return liveData(thiz.io, block = StyleLoader(thiz, styleId, null)).distinctUntilChanged()
            }

            5 -> {
                val photoUris = p1 as List<Uri>
                val thiz = target as CheckedProjectDataList
                // The contents are replaced rather than appended to, so the list mirrors the
                // latest URIs in the same order.
                thiz.clear()
                thiz.addAll(photoUris.map { PhotoItem(it) })
                return Unit
            }

            6 -> {
                val option = p1 as SortOption?
                val thiz = target as BatchListViewModel
                // The save is launched and not awaited, so the query below is built regardless of
                // whether the save has finished.
                CoroutineLauncher.runCoroutine(SaveSortOptionCoroutine(thiz, option, null))
                // The ordinal selects which CASE clause is active. For example, ordinal 3 makes
                // only "? = 3" true, so rows sort by createdAt descending, while every other CASE
                // yields NULL for all rows and adds no ordering. Ordinals above 5 leave every
                // clause NULL.
                val ordinal = option!!.ordinal
                val projectDao = (thiz.projectRepository as ProjectRepositoryImpl).projectDao
                // There are six placeholders, one per CASE clause, and all are bound to the same
                // ordinal below; the count 6 must match the number of ? in the SQL.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM project WHERE archivedAt IS NULL ORDER BY CASE WHEN ? = 0 THEN LOWER(name) END ASC,CASE WHEN ? = 1 THEN LOWER(name) END DESC,CASE WHEN ? = 2 THEN createdAt END ASC,CASE WHEN ? = 3 THEN createdAt END DESC,CASE WHEN ? = 4 THEN updatedAt END ASC,CASE WHEN ? = 5 THEN updatedAt END DESC",
                    6
                )
                val sortIndex = ordinal.toLong()
                // SQLite bind indexes start at 1, so indexes 1 to 6 cover all six placeholders.
                query.bindLong(1, sortIndex)
                query.bindLong(2, sortIndex)
                query.bindLong(3, sortIndex)
                query.bindLong(4, sortIndex)
                query.bindLong(5, sortIndex)
                query.bindLong(6, sortIndex)
                // The LiveData re-runs the query whenever any listed table changes, so edits to
                // project data, recordings, recipes or instrument associations refresh the list
                // even though the SQL reads only project. true runs the query inside a
                // transaction.
                return projectDao.db.invalidationTracker.createLiveData(
                    arrayOf(
                        "projectData",
                        "abvRecording",
                        "recipe",
                        "instrumentAssociations",
                        "project",
                    ),
                    true,
                    ProjectQueryCallable(projectDao, query, 3)
                )
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val logs = p1 as List<Nothing>?
                val fragment = target as LogsFragment
                fragment.recyclerViewAdapter.submitList(logs)
                // When there is no menu, no items are touched. Otherwise items are enabled only
                // while the log list has entries, so an empty list disables all of them.
                fragment.menu?.apply {
                    repeat(size()) { index ->
                        getItem(index).isEnabled = logs!!.isNotEmpty()
                    }
                }
                return Unit
            }

            8 -> {
                val projectId = p1 as UUID
                val abvRecordingDao = (target as LanraLiaViewModel).abvRecordingRepository.abvRecordingDao
                // Selects only recordings that are neither archived nor deleted, newest first.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM abvRecording WHERE archivedAt IS NULL AND deletedAt IS NULL AND projectId = ? ORDER BY createdAt DESC",
                    1
                )
                val projectIdString = UuidConverter.fromUuid(projectId)
                // When the converter yields null, the parameter is bound to NULL. Because
                // projectId = NULL is never true in SQL, the query then returns no rows.
                if (projectIdString == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, projectIdString)
                }
                // Only abvRecording is tracked, and false runs the query outside a transaction.
                return abvRecordingDao.db.invalidationTracker.createLiveData(
                    arrayOf("abvRecording"),
                    false,
                    AbvRecordingQueryCallable(abvRecordingDao, query, 3)
                )
            }

            9 -> {
                val newDeviceName = p1 as String
                // The name is set inside apply before onEvent runs, so the view model receives the
                // event already carrying the new name.
                DeviceName().apply {
                    currentName = newDeviceName
                    (target as DeviceViewModel).onEvent(this)
                }
                return Unit
            }

            10 -> {
                // A null recording id returns null instead of a LiveData, so no loader is started.
                val recordingId = p1 as UUID?
                return recordingId?.let {
                    val thiz = target as AbvRecordingViewModel
                    liveData(thiz.io, block = LoadRecordingCoroutine(thiz, it, null))
                }
            }

            11 -> {
                val it = p1 as Boolean
                // On false the dialog is left as it is.
                if (it) HiltUtils.findNavController(target as LoadingDialogFragment).r()
                return Unit
            }

            12 -> {
                val networkState = p1 as NetworkState
                val thiz = target as MasterApp
                Log.d(thiz::class.java.simpleName, "MasterApp networkState changed to $networkState")
                // A sync is launched only when the state is CONNECTED and a current user exists;
                // the user object itself is not passed to RunSyncCoroutine.
                if (networkState == NetworkState.CONNECTED) {
                    thiz.userProvider.getCurrentUser()?.run {
                        CoroutineLauncher.launch(thiz.scope, null, null, RunSyncCoroutine(thiz, null), 3)
                    }
                }
                return Unit
            }

            13 -> {
                val lazyListScope = p1 as LazyListScope
                // Adds a single lazy list item whose content is drawn by the fragment's compose
                // content lambda.
                lazyListScope.item(content = SettingsValue(ComposeContentLambda(target as VelneTecFragment, 0), -1489015015, true))
                return Unit
            }

            14 -> {
                val projectId = p1 as UUID
                // Only shows the selected project id as a short toast and does not navigate.
                Toast.makeText((target as AddBatchRootFragment).requireContext(), "Selected project: $projectId in AddBatchRootFragment", Toast.LENGTH_SHORT).show()
                return Unit
            }

            15 -> {
                val resumingProjectId = p1 as UUID?
                return resumingProjectId?.let {
                    val thiz = target as ProjectSetupViewModel
                    liveData(thiz.io, block = LoadRecordCoroutine(thiz, it, null)).distinctUntilChanged()
                }
            }

            16 -> {
                // A non-null string is treated as a barcode lookup; null falls back to a liveData
                // built from ResumeCoroutine.
                val resumingProjectId = p1 as String?
                return if (resumingProjectId != null) {
                    (target as BarcodeViewModel).findByBarcode(resumingProjectId)
                } else {
                    liveData(block = ResumeCoroutine(2, null))
                }
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val archivedObjects = (p1 as Resource<*>).data as List<Nothing>?
                val thiz = target as ArchivedObjectsAdapter
                thiz.submitList(archivedObjects)
                return Unit
            }

            18 -> {
                val storedState = p1 as MviState
                (target as MviStore).stateFlow.value = storedState
                return Unit
            }

            19 -> {
                val it = p1 as ProjectWithData?
                if (it != null) {
                    val fragment = target as PelviRexFragment
                    // The initialized flag makes the load run once: after the first non-null
                    // project it is cleared, so later emissions do not reload.
                    if (fragment.initialized) {
                        val viewModel = fragment.getViewModel()
                        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, app.pelvirex.nav.LoadRecordingCoroutine(viewModel, it.project, null), 3)
                        fragment.initialized = false
                    }
                }
                return Unit
            }

            20 -> {
                val freezingPointNaClMethod = p1 as FreezingPointNaClInputItem
                (target as FreezingPointNaClFragment).selectInputItem(freezingPointNaClMethod)
                return Unit
            }

            21 -> {
                // The selected method is used only as a trigger, so any method change clears the
                // history.
                p1 as FreezingPointNaClMethod
                (target as FreezingPointViewModel).history.clear()
                return Unit
            }

            22 -> {
                val it = p1 as Resource<Unit>
                // Navigation happens only when the resource reports success.
                if (it.isSuccess()) HiltUtils.findNavController(target as BatchCompletedFragment).r()
                return Unit
            }

            23 -> {
                val projectId = p1 as UUID
                // Returns the repository's observable for the project directly, without mapping
                // it.
                return (target as ProjectStateViewModel).projectRepository.observeById(projectId)
            }

            24 -> {
                val recipeId = p1 as UUID?
                return recipeId?.let { (target as BatchNotesViewModel).projectRepository.getLive(it) }
            }

            25 -> {
                val event = p1 as InstrumentEvent?
                if (event is InstrumentEvent) {
                    val fragment = target as ConnectInstrumentsFragment
                    // We need to get the associated instrument type from the view model
                    val instrumentType: InstrumentType = fragment.viewModel.uiStateFlow.value.instrumentType
                    navigateSafe(
                        fragment,
                        ActionToOtherDevicesCompletion(instrumentType),
                        null
                    )
                }
                return Unit

            }

            26 -> {
                val setupUnit = p1 as SetupUnit
                // Retry until the compare-and-set on the state flow succeeds
                while (true) {
                    val mutableStateFlow = (target as AddDeviceViewModel).mutableUiStateFlow
                    val currentState: Any? = mutableStateFlow.value
                    val newSetupUnit = (currentState as InstrumentState).copy(unit = setupUnit)
                    if (mutableStateFlow.compareAndSet(currentState, newSetupUnit)) return Unit
                }

            }

            27 -> {
                val type = p1 as InstrumentType
                val fragment = target as SelectTrackingDeviceTypeFragment
                // A signed-in user goes on to add the instrument of the chosen type; otherwise the
                // signup action is used, with the sign-up and settings destination ids.
                navigateSafe(fragment, when {
                    fragment.viewModel.userProvider.getCurrentUser() != null -> {
                        SelectTrackingDeviceToAddInstrumentAction(type)
                    }
                    else -> {
                        ActionSelectTrackingToSignup(R.id.signUpFragment, R.id.settingsFragment)
                    }
                }, null)
                return Unit
            }

            28 -> {
                val it = p1 as Resource<Unit>
                // If the host fragment or its nav controller is null, nothing happens.
                if (it.isSuccess()) (target as AssociateInstrumentFragment).getHostFragment()?.let { HiltUtils.findNavController(it)?.r() }
                return Unit
            }

            else -> {
                val bluetoothDevice = p1 as FoundBluetoothDevice
                // Returns true when both objects refer to the same Bluetooth address, which
                // matches a found device against a known BleDevice.
                return bluetoothDevice.bluetoothDevice.address == (target as BleDevice).bluetoothDevice.address
            }
        }
    }
}
