/*
 * Builds the recordings screen: a lazily composed list of a project's recordings, an optional
 * footer explaining correction markers, and a bottom sheet of display settings. RecordingsScreen
 * holds the device filter as local state, derives the filtered list from it and the incoming
 * recordings, and hands that list to MeasurementsList. The show option and aggregate choice belong
 * to the caller and only flow back through callbacks. The sheet's visibility also belongs to the
 * caller, so its dismiss callback has to clear showBottomSheet. CorrectionInfoTextView turns HTML
 * string resources into styled Compose text for the footer.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.AnimatedContent
import app.brewing.AggregateType
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.data.model.ProjectData
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.components2.ButtonTextStyle
import app.capture.appConfig
import app.ui.components2.AppText as ButtonText
import app.ui.components2.ListDivider as DividerRow
import app.ui.components2.GhostTextButton
import app.theme.Dimens.horizontalPadding as HorizontalPadding
import app.ui.components2.SettingsSection
import app.theme.Dimens.verticalPadding as VerticalPadding
import analytics.SettingsRepository
import fermentation.FermentationMethodsFactory
import filters.DeviceFilter
import filters.ShowOption
import app.data.model.ProjectWithData
import app.theme.TextColor as ButtonColor
import app.ui.components2.ButtonSize
import app.theme.TextSize as FontSizeType
import app.theme.TextWeight as FontWeightType
import app.theme.TextColor as TextColorType
import app.theme.CardCornerRadius
import app.ui.components2.TextStyleProvider as AppTextStyle
import measurement3.MeasureUnitFactory

/**
 * Wraps content in a modal bottom sheet that fills the width below a standard top padding and uses
 * a close button as its handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetMenu(
    onDismiss: () -> Unit, content: @Composable () -> Unit
) {
    // Skipping partial expansion makes the sheet open straight to its full height instead of
    // stopping half way.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet stays on screen as long as the caller composes it; a tap outside, a swipe and the
    // close button all only call onDismiss, so the caller has to stop composing BottomSheetMenu
    // for it to go away.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.padding_standard)),
        sheetState = sheetState,
        dragHandle = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The default drag handle is replaced by a close button pinned to the right end of
                // a full-width box.
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        },
    ) {
        content()
    }
}

/**
 * Shows numbered correction notes and an optional learn-more button under the list, chosen by what
 * the project's measure unit supports.
 */
@Composable
private fun CorrectionInfoFooter(
    project: ProjectWithData?,
    measureUnitsFactory: MeasureUnitFactory
) {
    // Without a project or a measure type nothing is composed, and the early return also skips
    // reading LocalUriHandler.
    val measureType = project?.project?.measureType ?: return
    val measureUnit = measureUnitsFactory.createForMeasureType(measureType)
    val uriHandler = LocalUriHandler.current
    // The whole footer depends on the unit supporting alcohol correction; a unit with only the
    // other capability shows no notes at all.
    if (measureUnit.supportsAlcoholCorrection) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The single-asterisk note needs the extra capability on top of alcohol correction, so
            // the double-asterisk note can appear alone but never the reverse.
            if (measureUnit.supportsZalraNex) {
                CorrectionInfoTextView(
                    content = { Text(text = "*") },
                    s = stringResource(R.string.all_recordings_wort_correction_description)
                )
            }
            CorrectionInfoTextView(
                content = { Text(text = "**") },
                s = stringResource(R.string.all_recordings_alcohol_correction_description)
            )
            // With no configured link the button is left out; otherwise tapping it hands the URL
            // to the platform URI handler.
            val url = JalreZoApp.appConfig().learnMoreUrl
            if (url != null) {
                GhostTextButton(
                    title = stringResource(R.string.learn_more),
                    onClick = { uriHandler.openUri(url) });
            }
        }
    }
}

/**
 * Composes the recordings of a project, followed by correction notes, and, while showBottomSheet
 * is true, a sheet with aggregate, show and device filter settings. Most list options pass
 * straight through to MeasurementsList and RecordingView; only the device filter is held here.
 */
@Composable
fun RecordingsScreen(
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: SettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    project: ProjectWithData?,
    localRecordings: List<ProjectDataWithProject>?,
    showNavigationArrow: Boolean = true,
    selectedRecordings: SnapshotStateList<ProjectData>? = null,
    overruleWithUnit: UnitEnum? = null,
    isEditing: State<Boolean> = mutableStateOf(false),
    onRecordingSelected: (ProjectDataWithProject) -> Unit,
    showBottomSheet: Boolean = false,
    tiltColor: TiltColor?,
    onDismissBottomSheet: () -> Unit = {},
    showOption: ShowOption = ShowOption.DEFAULT,
    onShowOptionChanged: (ShowOption) -> Unit = {},
    aggregateType: AggregateType? = null,
    onAggregateSelected: (AggregateType) -> Unit = {},
) {
    // The device filter starts at all devices and survives recomposition but not leaving the
    // composition; the ShowSection dropdown and ResetButton are its only writers.
    var deviceFilter by remember { mutableStateOf(DeviceFilter.allDevices) }
    // Only the recordings whose device type is covered by the selected device filter
    val filteredRecordings by remember(localRecordings, deviceFilter) {
        // Keyed on both inputs, so a new recordings list or a new filter rebuilds the result, and
        // a null recordings list becomes an empty one. Example: with otherDevices chosen, a
        // recording whose type maps to an entry where isApDevice() is false stays, and one where
        // it is true is dropped.
        mutableStateOf(
            localRecordings?.filter { recording ->
                val devices = when (deviceFilter) {
                    DeviceFilter.allDevices -> DeviceType.allDevices
                    // The two split branches divide DeviceType.entries by isApDevice(), so
                    // together they cover every entry exactly once.
                    DeviceFilter.otherDevices -> DeviceType.entries.filter { !it.isApDevice() }
                    DeviceFilter.apDevices -> DeviceType.entries.filter { it.isApDevice() }
                }
                // fromType can return null, and a null is never in the device list, so a
                // recording with an unrecognised device type is hidden under every filter,
                // including allDevices.
                devices.contains(DeviceType.fromType(recording.projectData.deviceType))
            } ?: emptyList()
        )
    }
    // The content only switches to the list when both project and recordings are present; a list
    // that filters down to empty still counts as data and shows an empty list with the footer.
    AnimatedContent(
        targetState = project != null && localRecordings != null,
        label = "RecordingsScreen AnimatedContent",
    ) { hasData ->
        if (hasData) {
            Column {
                // weight(1f) gives the list the height left over after the footer, keeping the
                // footer visible below it.
                MeasurementsList(
                    measureUnitsFactory,
                    dataStoreRepository,
                    fermentationMethodsFactory,
                    filteredRecordings,
                    project,
                    isEditing,
                    onRecordingSelected,
                    showNavigationArrow,
                    tiltColor,
                    overruleWithUnit,
                    selectedRecordings,
                    Modifier.weight(1f),
                )
                CorrectionInfoFooter(project, measureUnitsFactory)
            }
        }
    }
    if (showBottomSheet) {
        BottomSheetMenu(onDismiss = onDismissBottomSheet) {
            // The cloud instrument's aggregate, shown for projects that have one.
            aggregateType?.let { MonitoringSection(it, onAggregateSelected, remember { mutableStateOf(false) }) }
            // Device choices come from the unfiltered recordings, not filteredRecordings, so
            // picking a filter never removes what is offered; unknown types are dropped and
            // repeats collapse to one entry. The list only decides whether the device dropdown can
            // be opened.
            ShowSection(
                showOption = showOption,
                onShowOptionChanged = onShowOptionChanged,
                devices = localRecordings.orEmpty()
                    .mapNotNull { DeviceType.fromType(it.projectData.deviceType) }
                    .distinct(),
                deviceFilter = deviceFilter,
                onDeviceFilterChanged = { deviceFilter = it },
            )
            // Reset clears the local device filter directly but only requests the default show
            // option, which takes effect once the caller passes it back in.
            ResetButton(onClick = {
                deviceFilter = DeviceFilter.allDevices
                onShowOptionChanged(ShowOption.DEFAULT)
            })
        }
    }
}

/**
 * Builds the show settings section from two dropdown rows, device filter first and show option
 * second, each showing its current value as clickable text.
 */
@Composable
private fun ShowSection(
    showOption: ShowOption,
    onShowOptionChanged: (ShowOption) -> Unit,
    devices: List<DeviceType>,
    deviceFilter: DeviceFilter,
    onDeviceFilterChanged: (DeviceFilter) -> Unit,
) {
    // Each dropdown keeps its own expanded flag, so opening one never opens the other.
    var showOptionExpanded by remember { mutableStateOf(false) }
    var deviceFilterExpanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    SettingsSection(
        R.string.show_uppercase,
        listOf<@Composable () -> Unit>(
            {
                // The Box anchors the dropdown to the text that opens it.
                Box {
                    // With no recognised devices the filter text cannot be clicked, so this menu
                    // stays closed.
                    Text(
                        text = deviceFilter.getTitle(context),
                        modifier = Modifier.clickable(enabled = devices.isNotEmpty()) {
                            deviceFilterExpanded = true
                        }
                    )
                    DropdownMenu(
                        expanded = deviceFilterExpanded,
                        onDismissRequest = { deviceFilterExpanded = false }
                    ) {
                        // All filter entries are listed whatever devices are present; choosing one
                        // reports it upward and closes the menu.
                        DeviceFilter.entries.forEach { filter ->
                            DropdownMenuItem(
                                text = { Text(text = filter.getTitle(context)) },
                                onClick = {
                                    onDeviceFilterChanged(filter)
                                    deviceFilterExpanded = false
                                }
                            )
                        }
                    }
                }
            },
            {
                Box {
                    Text(
                        text = stringResource(showOption.titleRes),
                        modifier = Modifier.clickable { showOptionExpanded = true }
                    )
                    DropdownMenu(
                        expanded = showOptionExpanded,
                        onDismissRequest = { showOptionExpanded = false }
                    ) {
                        // Choosing an option only reports it; the text above changes once the
                        // caller passes the new showOption back.
                        ShowOption.entries.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(text = stringResource(option.titleRes)) },
                                onClick = {
                                    onShowOptionChanged(option)
                                    showOptionExpanded = false
                                }
                            )
                        }
                    }
                }
            },
        )
    )
}

/**
 * Draws a full-width rounded card with a centered reset label that calls onClick when tapped; the
 * caller's modifier goes on the outer column.
 */
@Composable
private fun ResetButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(modifier = modifier) {
        // The whole full-width card is the click target, with the rounded background drawn behind
        // the centered label.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.clickable(onClick = onClick))
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = VerticalPadding)
                    .padding(horizontal = HorizontalPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ButtonText(
                    stringResource(R.string.reset_all),
                    style = ButtonTextStyle(ButtonColor.secondary, ButtonSize.normal)
                )
            }
        }
    }
}

/**
 * Lays out the recordings as a lazy column of RecordingView rows separated by dividers, dimming
 * and disabling some rows while editing.
 */
@Composable
private fun MeasurementsList(
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: SettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    localRecordings: List<ProjectDataWithProject>?,
    project: ProjectWithData?,
    isEditing: State<Boolean>,
    onRecordingSelected: (ProjectDataWithProject) -> Unit,
    showNavigationArrow: Boolean,
    tiltColor: TiltColor?,
    overruleWithUnit: UnitEnum?,
    selectedRecordings: SnapshotStateList<ProjectData>?,
    modifier: Modifier = Modifier,
) {
    // The interop connection lets the lazy list take part in nested scrolling with a surrounding
    // View-based scrolling parent.
    LazyColumn(modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        // A null list or project leaves the column empty.
        if (localRecordings != null && project != null) {
            // Rows are keyed by the recording's hash code, so a row's remembered state follows the
            // recording through reordering or filtering rather than staying at a position.
            items(localRecordings, key = { it.hashCode() }) { recordingData ->
                // While editing, only Anton Paar device recordings stay fully visible and selectable
                Box(
                    modifier = Modifier
                        .background(colorResource(R.color.backgroundProjectListScreen))
                        .alpha(
                            if (isEditing.value &&
                                DeviceType.fromType(recordingData.projectData.deviceType)?.isApDevice() != true
                            ) 0.6f else 1f
                        )
                ) {
                    // Mirrors the alpha rule above: outside editing every row is clickable, while
                    // during editing a recording whose type is unknown or not an ap device is both
                    // dimmed to 0.6 and disabled, since a null isApDevice() result fails both the
                    // == true and the != true test in the direction that restricts it.
                    val enabled = !isEditing.value ||
                            DeviceType.fromType(recordingData.projectData.deviceType)?.isApDevice() == true
                    // The selected flag compares ProjectData by equality against the shared
                    // selection list; with no selection list nothing shows as selected.
                    RecordingView(
                        Modifier.clickable(enabled = enabled) { onRecordingSelected(recordingData) },
                        recordingData,
                        project,
                        measureUnitsFactory,
                        dataStoreRepository,
                        fermentationMethodsFactory,
                        showNavigationArrow,
                        overruleWithUnit,
                        true,
                        tiltColor,
                        selectedRecordings?.contains(recordingData.projectData) ?: false,
                    )
                }
                // A divider follows every row except one equal to the last element, so none is
                // drawn after the final recording.
                if (localRecordings.last() != recordingData) {
                    DividerRow()
                }
            }
        }
    }
}

/**
 * Shows a marker composable next to a string rendered from HTML, converting bold, italic,
 * underline and colour spans into Compose span styles.
 */
@Composable
private fun CorrectionInfoTextView(content: @Composable () -> Unit, s: String) {

    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(modifier = Modifier.padding(top = 4.dp)) {
            content()
        }
        // The string is parsed in compact HTML mode; wrapping it in SpannableString and calling
        // toString gives back the same characters, so the markup reaches the parser as written.
        val spanned = Html.fromHtml(
            SpannableString(s).toString(), Html.FROM_HTML_MODE_COMPACT
        )
        val styledText = buildAnnotatedString {
            // The plain text of the parsed result is appended first, so every span offset read
            // below indexes the same characters in the annotated string. Example: if the parsed
            // text is Gravity value with a bold span from 0 to 7, the first seven characters
            // become bold.
            append(spanned.toString())
            // Span types other than style, underline and foreground colour add nothing, and a
            // StyleSpan whose style is not bold, italic or both is ignored as well.
            spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> addStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = start,
                            end = end
                        )

                        Typeface.ITALIC -> addStyle(
                            style = SpanStyle(fontStyle = FontStyle.Italic),
                            start = start,
                            end = end
                        )

                        Typeface.BOLD_ITALIC -> addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic
                            ), start = start, end = end
                        )
                    }

                    is UnderlineSpan -> addStyle(
                        style = SpanStyle(textDecoration = TextDecoration.Underline),
                        start = start,
                        end = end
                    )

                    is ForegroundColorSpan -> addStyle(
                        style = SpanStyle(color = Color(span.foregroundColor)),
                        start = start,
                        end = end
                    )

                }
            }
        }
        // The text sits 4 dp to the right of the marker, whose box is nudged down 4 dp.
        Text(
            text = styledText,
            style = AppTextStyle(
                FontWeightType.semiBold, FontSizeType.tiny, TextColorType.secondary
            ).resolveStyle()
        )
    }
}
