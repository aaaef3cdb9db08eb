/*
 * Runs one of three composable bodies from four untyped slots, casting each slot to the type its
 * case expects. Case 0 animates between loading, empty and filled project lists held in a
 * MutableState. Case 1 shows a setup-units screen for an instrument. Any other index draws a
 * connection button. The secondary constructor fixes the index at 2 and places its arguments in
 * the slots that branch reads. A slot of the wrong type fails with ClassCastException only when
 * its case is invoked.
 */
package app.batches

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.addbatch.BarcodeViewModel
import app.brewing.SetupUnits
import app.data.model.InstrumentEntity
import app.data.model.ProjectWithData
import app.devices.ui.connectionButton
import app.sync.ConnectionInfo
import app.ui.components2.ScreenScaffold
import com.jalrezo.masterapp.enums.InstrumentConnectionState

// Shared body of several composable content lambdas, chosen by caseIndex.
class ComposableBlock(
    val stateHolder: Any?,
    val onClick: Any?,
    val connection: Any?,
    val onChange: (Any?) -> Unit,
    val caseIndex: Int,
) {

    /**
     * The argument order differs from the primary constructor, and stateHolder ends up in the
     * first slot.
     */
    constructor(
        connection: ConnectionInfo,
        onClick: () -> Unit,
        onChange: (Any?) -> Unit,
        stateHolder: MutableState<*>,
    ) : this(stateHolder, onClick, connection, onChange, 2)

    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                // Reading value during composition subscribes this block to the state, so a change
                // recomposes it and retargets the animation.
                val batches = (stateHolder as MutableState<*>).value
                val dataHolder = connection as BarcodeViewModel
                val onAddClicked = onClick as () -> Unit
                // Each content call builds a fresh AnimatedListContent, and onChange doubles as
                // its item click handler.
                AnimatedContent(targetState = batches) { items ->
                    AnimatedListContent(onAddClicked, dataHolder, onChange)(
                        this,
                        items as List<ProjectWithData>?,
                    )
                }
            }
            1 -> {
                val device = stateHolder as InstrumentEntity
                // The screen title comes from the instrument type, and the single tab holds the
                // setup-units section.
                val uiUnitName = device.instrumentType.setupUnitTitle
                val setupUnits = onClick as SetupUnits
                val connectionInfo = connection as ConnectionInfo
                ScreenScaffold(
                    title = uiUnitName,
                    tabs =
                        listOf<@Composable () -> Unit>(
                            { SetupUnitsSection(device, setupUnits, connectionInfo, onChange) },
                        ),
                )
            }
            else -> {
                val connectionState = (stateHolder as MutableState<*>).value as InstrumentConnectionState
                val useStubs = (connection as ConnectionInfo).useStubs
                val uiHandler = onClick as () -> Unit
                // On a button state change, uiHandler runs first, and then onChange receives the
                // state reported by the button.
                connectionButton(
                    connectionState,
                    useStubs,
                    { state ->
                        uiHandler()
                        onChange(state)
                    },
                )
            }
        }
    }
}
