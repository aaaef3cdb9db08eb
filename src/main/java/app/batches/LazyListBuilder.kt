/*
 * Holds a case index and three untyped slots, and on invoke casts the argument and slots to what
 * the chosen case needs. Cases 0, 1, 2 and 4 fill a LazyListScope with rows, and so does the
 * fallback. Case 3 applies a picked date, and case 5 saves a measurement in the view model scope.
 * Case 6 registers two typed navigation destinations, and case 7 reloads device logs when a true
 * flag arrives. Slots are recast on every call, so a mismatched slot type fails only when that
 * case runs.
 */
package app.batches

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.addbatch.AddBatchComposable
import app.addbatch.BarcodeViewModel
import app.data.model.ProjectWithData
import app.data.model2.InstrumentMeasurement
import app.devices.LoadingState
import app.devices2.DeviceViewModel
import app.feed2.FeedComposable
import app.feed2.ProjectsGraphCategory
import app.feed2.ProjectsGraphItem
import app.feed2.ProjectsNavigator
import app.tool.ui.DescriptionItemContent
import app.tool.ui.InputScreenState
import app.tools.refractometer.BrixInputItemContent
import app.tools.refractometer.FermentedWortItemContent
import app.tools.refractometer.GravityMethodItemContent
import app.tools.refractometer.ZalraNexItemContent
import app.ui.ResultStore
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import java.util.ArrayList
import java.util.Date
import kotlin.enums.EnumEntries
import kotlinx.coroutines.launch

// Shared body of several list, navigation and callback lambdas, chosen by caseIndex.
class LazyListBuilder(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
) : (Any?) -> Unit {

    /**
     * Fixes index 4 and stores the list, the ArrayList and the fragment in the order that case
     * casts them.
     */
    constructor(d: ArrayList<*>, b: AcknowledgeListFragment, c: List<*>) : this(4, c, d, b)

    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                val lazyColumn = o as LazyListScope
                val projects = firstArg as List<ProjectWithData>
                val dataHolder = secondArg as BarcodeViewModel
                val onPositiveClicked = thirdArg as (ProjectWithData) -> Unit
                // Adds one row per project with no key, so the rows are identified by position.
                lazyColumn.items(projects) { project ->
                    BatchListItem(project, dataHolder, onPositiveClicked)
                }
            }
            1 -> {
                val lazyColumn = o as LazyListScope
                val stateHolder = firstArg as MutableState<InputScreenState>
                // The input items and description id are read from the current state each time
                // this case builds the list.
                val inputItems = stateHolder.value.inputItems
                val elementRemove = secondArg as ResultStore
                val onValueChange = thirdArg as (Any?) -> Unit
                // A shared contentType lets the lazy list reuse row compositions between input
                // items.
                lazyColumn.items(inputItems, contentType = { "input" }) { item ->
                    InputItemRow(item, elementRemove, onValueChange)
                }
                val descriptionTextResId = stateHolder.value.descriptionTextResId
                // With no description resource, the list ends after the input rows.
                if (descriptionTextResId != null) {
                    lazyColumn.item(contentType = "descriptionContainer") {
                        DescriptionItemContent(stateHolder, descriptionTextResId)
                    }
                }
            }
            2 -> {
                val lazyColumn = o as LazyListScope
                val toolRefractometerBrixCorrectionFragment = secondArg as ToolRefractometerBrixCorrectionFragment
                lazyColumn.item(contentType = "input") {
                    BrixInputItemContent(toolRefractometerBrixCorrectionFragment)
                }
                lazyColumn.item(contentType = "input") {
                    ZalraNexItemContent(toolRefractometerBrixCorrectionFragment)
                }
                // The switch state is read while the list is built, so turning it on adds a
                // gravity-method row after the three fixed rows.
                val srcOperand = firstArg as MutableState<Boolean>
                lazyColumn.item(contentType = "switch") {
                    FermentedWortItemContent(srcOperand)
                }
                if (srcOperand.value) {
                    // thirdArg is cast only inside this branch, so it is used only while the
                    // switch is on.
                    val destOperand = thirdArg as MutableState<*>
                    lazyColumn.item(contentType = "input") {
                        GravityMethodItemContent(destOperand, toolRefractometerBrixCorrectionFragment)
                    }
                }
            }
            3 -> {
                // Hides the picker, stores the date, then runs the callback, in that order, so the
                // callback already sees the new date.
                val selectedDate = o as Date
                (firstArg as MutableState<Boolean>).value = false
                (secondArg as MutableState<Date>).value = selectedDate
                (thirdArg as () -> Unit).invoke()
            }
            4 -> {
                val lazyColumn = o as LazyListScope
                val recentItems = secondArg as ArrayList<*>
                val typeList = firstArg as List<*>
                val fragment = thirdArg as AcknowledgeListFragment
                lazyColumn.items(recentItems) { item ->
                    AcknowledgeItem(item, fragment, typeList)
                }
            }
            5 -> {
                val measurement = o as InstrumentMeasurement
                val viewModel = firstArg as ProjectRecordingViewModel
                // A null project means nothing is launched, so neither saving nor the callback
                // handed to saveRecording happens.
                val project = secondArg as ProjectWithData?
                if (project != null) {
                    val uiHandlerCoroutine = thirdArg as () -> Unit
                    // The save runs on the view model's io context within viewModelScope, so it is
                    // cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch(viewModel.io) {
                        viewModel.saveRecording(measurement, project, uiHandlerCoroutine)
                    }
                }
            }
            6 -> {
                val navGraphBuilder = o as NavGraphBuilder
                val handler = firstArg as () -> Unit
                val setup = secondArg as NavController
                // Both destinations share one handler and NavController, and the route types
                // select which screen is shown.
                navGraphBuilder.composable<ProjectsGraphCategory> {
                    FeedComposable(handler, setup)
                }
                val subMap = thirdArg as ProjectsNavigator
                navGraphBuilder.composable<ProjectsGraphItem> {
                    AddBatchComposable(subMap, handler, setup)
                }
            }
            7 -> {
                // Only true acts: false is posted to the loading LiveData, which postValue allows
                // from any thread, then a log load starts in viewModelScope.
                if (o as Boolean) {
                    (firstArg as LoadingState).isLoading.postValue(false)
                    val viewModel = secondArg as DeviceViewModel
                    val context = thirdArg as Context
                    viewModel.viewModelScope.launch { viewModel.loadLogs(context) }
                }
            }
            else -> {
                val lazyColumn = o as LazyListScope
                val tabMap = firstArg as EnumEntries<*>
                val tabContent = secondArg as MutableState<*>
                val onSelectionChanged = thirdArg as (Any?) -> Unit
                // Each entry's name is its key, and enum names are unique, so each row keeps its
                // identity when the entries or selection change.
                lazyColumn.items(tabMap, key = { it.name }) { entry ->
                    SelectionRow(entry, tabContent, onSelectionChanged)
                }
            }
        }
    }
}
