/*
 * Renders one of four composable contents chosen by branch, taking every input as an untyped field
 * that the branch casts to the type it needs. Branch 0 draws a unit row from a shared counter and
 * connection state, 1 hands five callbacks to instrumentCard, and 2 lists dropdown options. Any
 * other value shows the recordings screen of a PelviRexDialogFragment. The scope argument is never
 * read, and a field of the wrong type for the chosen branch fails with ClassCastException during
 * composition.
 */
package app.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.data.model.ProjectWithData
import app.devices.state.ConnectionInfo
import app.devices.state.ConnectionState
import app.devices.ui.instrumentCard
import app.ui.components.DeviceListItemRowView
import app.ui.components2.SelectedIndicatorRow
import app.ui.components2.StringResIdProvider
import app.ui.dialog.DialogToolbar
import app.units.SetupUnit
import app.brewing.SetupUnits
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import kotlin.jvm.internal.Ref

/**
 * Composable content for several screens; [branch] selects which content is shown.
 */
class DeviceScreenLambda(
    val receiver: Any?,
    val bundleTarget: Any?,
    val stateSource: Any?,
    val secondaryState: Any?,
    val tertiaryState: Any?,
    val branch: Int,
) {

    /**
     * Maps the dialog inputs onto the generic fields in the order the recordings branch reads
     * them. devicesState becomes stateSource, tiltColorState becomes secondaryState and
     * recordingState becomes tertiaryState, with branch fixed to 3.
     */
    constructor(
        fragment: PelviRexDialogFragment,
        navController: NavHostController,
        recordingState: MutableState<ProjectWithData?>,
        devicesState: MutableState<List<ProjectDataWithProject>?>,
        tiltColorState: MutableState<TiltColor?>,
    ) : this(fragment, navController, devicesState, tiltColorState, recordingState, 3)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (branch) {
            0 -> {
                // Lazy list item content
                val index = (receiver as Ref.IntRef).element
                // Reading value subscribes this row to the state, so a new ConnectionInfo
                // recomposes it with the current titles and warning.
                val state = tertiaryState as State<ConnectionInfo>
                val setupUnitTitle = state.value.selection.setupUnitTitle
                val setupUnitFormTitle = state.value.selection.setupUnitFormTitle
                val unitAlertWarning = state.value.selection.unitAlertWarning
                val nameStringShortId = state.value.selection.nameStringShortId
                val viewModel = secondaryState as ComponentOwner
                DeviceListItemRowView(
                    index,
                    bundleTarget as SetupUnits,
                    stateSource as SetupUnit,
                    setupUnitTitle,
                    setupUnitFormTitle,
                    nameStringShortId,
                    unitAlertWarning,
                    { viewModel.onUnitSelected(it) },
                )
            }
            1 -> {
                // Content of the pull-to-refresh box
                instrumentCard(
                    receiver as ConnectionState,
                    bundleTarget as () -> Unit,
                    stateSource as (InstrumentType) -> Unit,
                    secondaryState as () -> Unit,
                    tertiaryState as (InstrumentType) -> Unit,
                )
            }
            2 -> {
                // Dropdown menu entries; options without a text of their own fall back to the given text
                Column {
                    for (option in receiver as List<StringResIdProvider>) {
                        // The option's own string resource wins, and bundleTarget is the fallback.
                        // When both are null the option is skipped. For example, options A with a
                        // resource and B without one, with a null fallback, yield a single item
                        // for A.
                        val optionText = option.stringResId?.let { stringResource(it) } ?: bundleTarget as String?
                        if (optionText != null) {
                            val onOptionSelected = stateSource as (StringResIdProvider) -> Unit
                            val onExpandedChange = secondaryState as (Boolean) -> Unit
                            // tertiaryState is the current selection that SelectedIndicatorRow
                            // compares against. A click reports the option first and then passes
                            // false to close the menu.
                            DropdownMenuItem(
                                text = {
                                    SelectedIndicatorRow(tertiaryState as StringResIdProvider?, option, optionText)
                                },
                                onClick = {
                                    onOptionSelected(option)
                                    onExpandedChange(false)
                                },
                            )
                        }
                    }
                }
            }
            else -> {
                // Recordings destination of the dialog
                val dialog = receiver as PelviRexDialogFragment
                val navController = bundleTarget as NavHostController
                DialogToolbar(
                    false,
                    {
                        // If there is no back stack entry left to pop, the whole dialog is
                        // dismissed instead.
                        if (!navController.popBackStack()) {
                            dialog.dismiss()
                        }
                    },
                )
                val scaffold = (tertiaryState as State<ProjectWithData?>).value
                val inter = (stateSource as State<List<ProjectDataWithProject>?>).value
                // Keeps only entries whose device type id maps to a DeviceType with isApDevice
                // true, so unknown ids are dropped. A null list stays null rather than becoming
                // empty.
                val resolvedDeviceList = inter?.filter { pd ->
                    val id = pd.data.deviceTypeId
                    DeviceType.fromId(id)?.isApDevice == true
                }
                val tiltColor = (secondaryState as State<TiltColor?>).value
                RecordingsScreen(
                    dialog.viewModel.recordings,
                    dialog.viewModel.projects,
                    dialog.viewModel.selectedRecording,
                    scaffold,
                    resolvedDeviceList,
                    false,
                    onRecordingClick = { dialog.onRecordingSelected(it) },
                    tiltColor = tiltColor,
                )
            }
        }
    }
}
