/*
 * Renders the settings screen for a single instrument with Jetpack Compose. instrumentScreen
 * collects the view model's UI state flow and shows a centred loading indicator until that state
 * holds an instrument. Once it does, it shows a pull-to-refresh list with the title, connection
 * status, metadata rows, a unit selector and a connection toggle button. User actions travel back
 * up as lambdas: refresh, unit choice and the confirmed deactivation reach the view model as
 * events, while reactivation calls the view model directly. The only state kept here is the
 * screen-local flag that shows the deactivation dialog.
 */
package app.devices.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.brewing.SetupUnits
import app.data.model.InstrumentEntity
import app.devices.model.InstrumentsSettingsState as ActiveIntState
import app.ui.components2.ButtonTextStyle
import app.theme.CardCornerRadius
import app.ui.components.AppAlertDialog
import app.ui.components2.AppText.Label
import app.ui.components2.LoadingIndicator
import app.ui.components2.detailsContainer
import app.ui.components2.TextStyleProvider as TextAttributes
import app.theme.TextColor as TextColorType
import app.ui.components2.ButtonSize as TextSizeType
import app.theme.TextWeight as TextWeightType
import app.ui.widgets.AppUtils
import app.ui.components2.SecondaryButton
import app.ui.components2.basePadding
import app.ui.components2.contentPadding
import androidx.compose.ui.unit.dp
import app.units.SetupUnit
import app.ui.components.UnitSelector
import app.util.formatTimeAgo
import app.brewing.TiltColorParser
import app.devices.model.DeleteInstrumentEvent
import app.devices.model.RefreshEvent
import app.devices.model.UnitSelectedEvent
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TiltColor

/**
 * Confirming runs onConfirm and then onDismiss, so the caller's dialog flag is cleared by the same
 * tap that triggers the action, and the dialog closes without a second callback.
 */
@Composable
fun deactivateAlert(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AppAlertDialog(
        title = stringResource(AppResources.string.alert_attention),
        text = stringResource(AppResources.string.deactivate_instrument_alert_info),
        onDismissRequest = onDismiss,
        confirmButton = { SecondaryButton(stringResource(AppResources.string.general_alert_ok_btn)) { onConfirm(); onDismiss() } },
        dismissButton = { SecondaryButton(stringResource(AppResources.string.general_cancel), onClick = onDismiss) }
    )
}

/**
 * Inserts the already formatted time text into the last-reading string resource as its format
 * argument.
 */
@Composable
fun lastReading(text: String) {
    Label(
        text = stringResource(
            AppResources.string.instruments_settings_last_reading,
            text
        )
    )
}

/**
 * Wraps the card in PullToRefreshBox; the spinner follows state.isRefreshing, so it stays visible
 * until the view model reports the refresh finished, not when refresh returns.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun instrumentContent(
    state: ActiveIntState,
    onOpenMeasurements: () -> Unit,
    showDeactivateAlert: (Boolean) -> Unit,
    refresh: () -> Unit,
    instrumentToggled: () -> Unit,
    unitSelected: (SetupUnit) -> Unit
) {
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = refresh
    ) {
        instrumentCard(
            state,
            onOpenMeasurements,
            showDeactivateAlert,
            instrumentToggled,
            unitSelected
        )
    }
}

/**
 * Builds a lazy column whose items appear in a fixed order: title, status, metadata, unit
 * selector, connection button.
 */
@Composable
fun instrumentCard(
    state: ActiveIntState,
    onOpenMeasurements: () -> Unit,
    showDeactivateAlert: (Boolean) -> Unit,
    instrumentToggled: () -> Unit,
    unitSelected: (SetupUnit) -> Unit
) {
    // Nothing is drawn when the state has no instrument; instrumentScreen already shows a loading
    // indicator in that case.
    val instrument = state.instrument ?: return
    val context = LocalContext.current

    // The title is cached per instrument value, so it changes only when a different
    // InstrumentEntity arrives in the state.
    val title by remember(instrument) {
        mutableStateOf(instrument.displayName)
    }
    // The relative time is computed once per instrument value. It stays the same across
    // recompositions until the state delivers a new instrument, for example after a refresh.
    val lastReadingInfo by remember(state.instrument) {
        mutableStateOf(
            formatTimeAgo(
                context,
                instrument.latestMeasurementReceivedAt
            )
        )
    }

    // One standard dimension drives the side padding, the bottom padding and the gap between
    // items.
    val padding = AppUtils.getDimensionInDp(AppResources.dimen.padding_standard)

    LazyColumn(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(horizontal = padding)
            .padding(bottom = padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Label(
                text = title,
                modifier = Modifier.clickable { onOpenMeasurements() }
            )
        }
        item {
            connectionStatus(instrument.connectionState, lastReadingInfo)
        }
        item {
            instrumentMetadata(instrument)
        }
        item {
            // When state.units is null, return@item leaves this item empty, so the unit selector
            // is hidden rather than failing.
            measurementsList(
                count = AppResources.string.settings_measurement_unit,
                selectedUnitIndex = null,
                units = state.units ?: return@item,
                selectedSetup = state.selectedUnit,
                onSelect = unitSelected
            )
        }
        item {
            // The button passes its connection state back. An inactive instrument is reactivated
            // immediately, while an active one only raises the confirmation dialog, so
            // deactivation always goes through deactivateAlert.
            connectionButton(
                connectionState = instrument.connectionState,
                isPending = state.isPending,
                onClick = { connectionState ->
                    if (connectionState.isInactive) {
                        instrumentToggled()
                    } else {
                        showDeactivateAlert(true)
                    }
                }
            )
        }
    }
}

/**
 * Centres LoadingIndicator inside a box that fills all available space.
 */
@Composable
fun loadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            LoadingIndicator()
        }
    }
}

/**
 * Collects the view model's uiStateFlow as Compose state, so each new emission recomposes the
 * screen.
 */
@Composable
fun instrumentScreen(viewModel: InstrumentsSettingsViewModel, onOpenMeasurements: () -> Unit) {
    val state by viewModel.uiStateFlow.collectAsState()
    // Lives in this composable only, so the dialog flag is lost if the screen leaves composition.
    var showDeactivateAlert by remember {
        mutableStateOf(false)
    }

    // The loading indicator is shown for as long as the state carries no instrument.
    if (state.instrument != null) {

        instrumentContent(
            state = state,
            onOpenMeasurements = onOpenMeasurements,
            showDeactivateAlert = { value ->
                showDeactivateAlert = value
            },
            refresh = { viewModel.onEvent(RefreshEvent) },
            instrumentToggled = {
                viewModel.reactivateInstrument()
            },
            unitSelected = { unit ->
                viewModel.onEvent(UnitSelectedEvent(unit))
            }
        )
    } else {
        loadingIndicator()
    }

    // The dialog is drawn on top of whichever branch above was chosen. Confirming sends
    // DeleteInstrumentEvent and the dialog then clears this flag itself.
    if (showDeactivateAlert) {
        deactivateAlert(
            onDismiss = {
                showDeactivateAlert = false
            },
            onConfirm = {
                viewModel.onEvent(DeleteInstrumentEvent)
            }
        )
    }
}

/**
 * Chooses between the instrument type's default rows and rows built from the instrument's own
 * metadata, then hands the list to detailsContainer.
 */
@Composable
fun instrumentMetadata(instrument: InstrumentEntity) {
    val context = LocalContext.current

    // The row list is rebuilt only when the instrument value changes, so a recomposition with the
    // same instrument reuses the same lambdas.
    val rows: List<@Composable () -> Unit> by remember(instrument) {
        // An instrument with an empty metadata map falls back to its type's defaults, which may
        // vary with the connection state.
        val list: List<@Composable () -> Unit> = if (instrument.metadata.isEmpty()) {
            instrument.instrumentType.defaultMetadata(context, instrument.connectionState)
        } else {
            buildList<@Composable () -> Unit> {
                // A header row with an empty value comes first. Metadata entries other than the
                // tilt colour of a tilt instrument add no row of their own.
                add { keyValue(key = "Details", value = "") }
                for (entry in instrument.metadata) {
                    // Only the tilt color entry of a tilt instrument gets its own row
                    if (instrument.instrumentType == InstrumentType.tilt && entry.key == "TiltColor") {
                        // A tilt color value that TiltColorParser does not recognise gets a
                        // loading indicator instead of a color row.
                        val tiltColor: TiltColor? = TiltColorParser.parseTiltColor(entry.value as? String)
                        if (tiltColor != null) {
                            add {
                                tiltColorRow(tiltColor)
                            }
                        } else {
                            add { loadingIndicator() }
                        }
                    }
                }
                // The share row is always last, so the shortest non-default list is header plus
                // share row.
                add {
                    shareRow(instrument.displayName)
                }
            }
        }
        mutableStateOf(list)
    }

    // The null first argument goes to detailsContainer unchanged.
    detailsContainer(null, rows)
}

/**
 * Lays out a label on the left and a lighter-weight value on the right, separated by SpaceBetween.
 */
@Composable
fun keyValue(key: String, value: String) {
    val labelText = key

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = contentPadding.dp)
            .padding(horizontal = basePadding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Label(
            text = labelText,
        )
        Label(
            text = value,
            style = TextAttributes(weight = TextWeightType.light),
        )
    }
}

/**
 * Despite the parameter name, instrumentMetadata passes the display name, which is both shown and
 * shared.
 */
@Composable
fun shareRow(instrumentUrl: String) {
    val context = LocalContext.current
    fun sendIntent(): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, instrumentUrl)
            // The display name is sent as plain text.
            type = "text/plain"
        }
    }
    // A null chooser title leaves the system chooser's default heading in place. The intent is
    // built on every recomposition of this row.
    val shareIntent = Intent.createChooser(sendIntent(), null)
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.90 weight gives the text most of the row width, with the share icon taking the
        // rest.
        Label(
            instrumentUrl,
            Modifier
                .fillMaxWidth()
                .padding(AppUtils.getDimensionInDp(AppResources.dimen.padding_standard))
                .weight(0.90F)
        )
        Icon(
            painter = painterResource(AppResources.drawable.ic_baseline_share),
            contentDescription = "Share Button",
            tint = colorResource(AppResources.color.fontGhostSmallButton),
            modifier = Modifier
                .padding(AppUtils.getDimensionInDp(AppResources.dimen.padding_standard))
                .clickable {
                    // Starts the chooser from the composition's context, so the user picks the app
                    // that receives the text.
                    context.startActivity(shareIntent)
                }
        )
    }

}

/**
 * An inactive instrument shows its state description; any other state shows the last-reading line.
 * Either one is skipped when its value is null.
 */
@Composable
fun connectionStatus(state: InstrumentConnectionState, instrument: String?) {
    if (state.isInactive) {
        // The description is converted with toInt and used as a string resource id, so it must
        // hold a valid resource id number.
        state.description?.let {
            Label(
                text = stringResource(it.toInt())
            )
        }
    } else {
        instrument?.let {
            lastReading(text = it)
        }
    }
}

/**
 * Shows the colour title label, then the colour's name and a filled circle in that colour, aligned
 * to the right.
 */
@Composable
fun tiltColorRow(color: TiltColor) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = contentPadding.dp)
            .padding(horizontal = basePadding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Label(
            text = stringResource(AppResources.string.style_color_impression_title),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                AppUtils.getDimensionInDp(AppResources.dimen.padding_standard)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Label(
                text = stringResource(color.getTitle()),
                style = TextAttributes(weight = TextWeightType.light)
            )

            // Colored circle
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(AppUtils.getDimensionInDp(AppResources.dimen.image_size_form_large))
                    .background(color = color.getColor())
            )
        }
    }
}

/**
 * Hidden entirely while the connection state is pending. While a request is outstanding
 * (isPending), a loading indicator replaces the button so it cannot be tapped twice.
 */
@Composable
fun connectionButton(
    connectionState: InstrumentConnectionState,
    isPending: Boolean,
    onClick: (InstrumentConnectionState) -> Unit
) {
    if (connectionState != InstrumentConnectionState.pending) {
        if (!isPending) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(connectionState) }
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(CardCornerRadius))
                    .background(colorResource(AppResources.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = contentPadding.dp)
                        .padding(horizontal = basePadding.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label and its text colour follow the same inactive test used by the
                    // click handler in instrumentCard, so the wording matches the action taken.
                    if (connectionState.isInactive) {
                        Label(
                            text = stringResource(AppResources.string.reactivate_device),
                            style = ButtonTextStyle(TextColorType.ghost, TextSizeType.normal)
                        )
                    } else {
                        Label(
                            text = stringResource(AppResources.string.deactivate_device),
                            style = ButtonTextStyle(TextColorType.secondary, TextSizeType.normal)
                        )
                    }
                }
            }
        } else {
            LoadingIndicator()
        }
    }
}

/**
 * count is passed straight to UnitSelector; instrumentCard supplies a string resource id for it.
 */
@Composable
fun measurementsList(
    count: Int,
    selectedUnitIndex: Int?,
    units: SetupUnits,
    selectedSetup: SetupUnit?,
    onSelect: (SetupUnit) -> Unit
) {
    // With no selection yet, the first unit is shown as current; an empty units list makes first()
    // throw NoSuchElementException.
    val current: SetupUnit = selectedSetup ?: units.units.first()

    // Remembering the wrapper keyed on onSelect keeps the same lambda instance for UnitSelector
    // while the caller passes the same callback.
    val onUnitSelected = remember(onSelect) {
        { unit: SetupUnit -> onSelect(unit) }
    }

    UnitSelector(count, selectedUnitIndex, units, current, onUnitSelected)
}
