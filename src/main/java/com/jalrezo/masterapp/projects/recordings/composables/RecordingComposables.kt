/*
 * Renders one recording as a list row: the main line shows the recording's value formatted for the
 * chosen unit, the unit text, an optional device image, a correction icon, a gravity or custom
 * label, a relative timestamp, an optional selection check and a chevron. RecordingView picks a
 * unit factory, either from an explicit UnitEnum or from the project's measure type. It then
 * decides whether a second line is needed and hands the same factories, repository and project
 * data to SecondLine. SecondLine shows a fermentation value during the fermentation window,
 * followed by each typed custom value. It draws each of these through CustomValueView. Pressure
 * unit and higher-resolution display both come from the settings repository.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics.SettingsRepository as DataStoreRepository
import util.appContext
import app.ui.components2.AlcoholCorrectionIcon
import app.ui.components2.AppText
import app.ui.components2.ChevronIcon
import app.ui.components2.InstrumentImageSize as RoundImageSize
import app.ui.components2.RoundInstrumentImage
import app.ui.components2.WortCorrectionIcon
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.TextWeight as FontWeightType
import app.theme.TextColor
import app.theme.TextSize
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.enums.UnitEnum
import app.data.model.ProjectWithData
import measurement3.Measurement2 as MeasureUnit
import measurement3.MeasureUnitFactory
import fermentation.FermentationMethodsFactory
import util.currentValue
import app.ui.components2.MeasurementValueText
import app.util.formatTimeAgo as formatTimestamp
import app.ui.components2.LabelTag
import java.util.Locale

/**
 * Draws the row under the main value. It shows a fermentation value only when the project has an
 * original gravity and the unit factory supports fermentation, then one value-unit pair per custom
 * value. RecordingView calls it only when its hasFermentation check is true.
 */
@Composable
private fun SecondLine(
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: DataStoreRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    projectWithData: ProjectWithData,
    unitsFactory: MeasureUnit,
    recording: ProjectDataWithProject
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keeps only additional values whose type has a non-null defaultType, the same filter
        // RecordingView uses to decide whether this line appears at all.
        val recordingCustomValues = recording.additionalValues.filter { it.type?.defaultType != null }
        val fermentationData = projectWithData.getOriginalGravity()
        if (fermentationData != null) {
            if (unitsFactory.supportsFermentation) {
                // Without a final gravity the window has no end, so Long.MAX_VALUE lets every
                // recording taken at or after the original gravity qualify.
                val endDateInMillis = projectWithData.getFinalGravity()?.createdAt ?: Long.MAX_VALUE
                // Only recordings inside the fermentation period get a fermentation value
                val fermentationLiveData = if (recording.projectData.createdAt >= fermentationData.createdAt &&
                    recording.projectData.createdAt <= endDateInMillis
                )
                    // Both bounds are inclusive. With the original gravity at 1000 and the final
                    // gravity at 5000, recordings at 1000 and 5000 get a value, while one at 5001
                    // gets the placeholder.
                    recording.projectData.formatWithLocale(
                        projectWithData.project,
                        fermentationData,
                        measureUnitsFactory,
                        fermentationMethodsFactory,
                        dataStoreRepository,
                        Locale.getDefault()
                    ) else UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                // The unit passed here is always "%", whatever unit the factory uses for the main
                // value.
                CustomValueView(
                    fermentationLiveData,
                    "%"
                )
            }
        }
        // The pressure unit is read once for the whole row and shared by every custom value below,
        // so each formatted value and its unit text agree.
        val pressureUnit =
            dataStoreRepository.pressureUnit.currentValue
        recordingCustomValues.forEach {
            // A value whose type yields no unit string is skipped entirely, its value included.
            val unit = it.type?.unit(LocalContext.current, pressureUnit) ?: return@forEach
            val value = it.formattedValue(pressureUnit)
            CustomValueView(value, unit)
        }
    }
}

/**
 * Shows a single-line value in the secondary color next to its unit in the light color, both
 * semibold and tiny, spaced 2dp apart.
 */
@Composable
fun CustomValueView(value: String, unit: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            value,
            style = AppTextStyle(
                weight = FontWeightType.semiBold,
                size = TextSize.tiny,
                color = TextColor.secondary
            ),
            maxLines = 1
        )
        AppText(
            unit,
            style = AppTextStyle(
                weight = FontWeightType.semiBold,
                size = TextSize.tiny,
                color = TextColor.light
            ),
            maxLines = 1
        )
    }
}


/**
 * The unitEnum parameter, when given, overrides the project's measure type for both the unit
 * factory and the main value format. The color parameter is used only as a badge for Tilt devices,
 * and the chevron follows showSecondLine.
 */
@Composable
fun RecordingView(
    modifier: Modifier = Modifier,
    recording: ProjectDataWithProject,
    projectWithData: ProjectWithData,
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: DataStoreRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    showSecondLine: Boolean = true,
    unitEnum: UnitEnum? = null,
    showImage: Boolean = false,
    color: TiltColor? = null,
    selected: Boolean = false
) {
    val project = projectWithData.project

    // remember is keyed on unitEnum and the project's measureType, so the unit factory is chosen
    // again when either changes.
    val unitsFactory = remember(unitEnum, project.measureType, measureUnitsFactory) {
        // With no explicit unit, the project's stored measure type decides which factory formats
        // the value.
        if (unitEnum == null) {
            measureUnitsFactory.createForMeasureType(project.measureType)
        } else {
            measureUnitsFactory.createForUnit(unitEnum)
        }
    }

    val fermentationData = projectWithData.getOriginalGravity()
    val recordingData = recording.projectData
    // The main value is formatted relative to the original gravity, and unitEnum is passed through
    // so an explicit unit also changes the formatting, not only the unit label.
    val fermentation =
        recordingData.formatStringified(
            fermentationData, project, measureUnitsFactory, dataStoreRepository, unitEnum
        )
    // Same filter as in SecondLine, so hasFermentation and the custom values drawn there come from
    // the same list.
    val recordingCustomValues = recording.additionalValues.filter { it.type?.defaultType != null }

    // The icon is resolved once per device type. It is null when the type is unknown or has no
    // icon, which hides the image below.
    val deviceType = remember(recordingData.deviceType) {
        DeviceType.fromType(recordingData.deviceType)?.getDeviceIcon()
    }

    // Keyed on its inputs: whether the second line and its vertical padding appear is recomputed
    // when fermentation starts or custom values change.
    val hasFermentation = remember(fermentationData, unitsFactory, recordingCustomValues) {
        (projectWithData.getOriginalGravity() != null && unitsFactory.supportsFermentation) ||
            recordingCustomValues.isNotEmpty()
    }

    // Vertical padding is 10dp only when a second line follows. The minimum height from
    // form_element_height keeps single-line rows the height of form elements.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = if (hasFermentation) 10.dp else 0.dp)
            .heightIn(min = dimensionResource(R.dimen.form_element_height)),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = if (unitsFactory.supportsAlcoholCorrection) 5.dp else 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image appears only when asked for and an icon exists. iSpindel devices
                    // keep their original colors, and only Tilt devices get the color badge.
                    if (showImage && deviceType != null) {
                        RoundInstrumentImage(
                            imageId = deviceType,
                            showOriginalColors = recordingData.deviceType == DeviceType.ISPINDEL.type,
                            tiltBadgeTiltColor = if (recordingData.deviceType == DeviceType.TILT.type)
                                color
                            else null,
                            size = RoundImageSize.inlineSmall
                        )
                    }
                    if (unitsFactory.supportsAlcoholCorrection) {
                        Box(modifier = Modifier.padding(end = 2.dp)) {
                            val fermentationStart = projectWithData.getOriginalGravity()
                            // Because && binds tighter than ||, this reads as: not the project's
                            // own recording, and either taken after fermentation start or already
                            // wort-alcohol corrected. For example, with fermentation starting at
                            // 1000, a recording at 1200 shows the alcohol icon. A recording at 800
                            // falls through to the wort icon, if the factory supports ZalraNex.
                            if (!recordingData.isForProject(projectWithData) &&
                                (fermentationStart != null && recordingData.createdAt > fermentationStart.createdAt ||
                                    recordingData.wortAlcoholCorrected)
                            ) {
                                AlcoholCorrectionIcon(0.dp)
                            } else if (unitsFactory.supportsZalraNex) {
                                WortCorrectionIcon(0.dp)
                            }
                        }
                    }
                    // The higher-resolution flow starts as null, and the == true check treats that
                    // first null as disabled until a stored value arrives.
                    MeasurementValueText(
                        fermentation,
                        dataStoreRepository.higherResolutionEnabled.collectAsState(initial = null).value == true,
                        unitsFactory.supportsHigherResolution,
                        AppTextStyle().resolveStyle(),
                        null,
                        null
                    )
                    // The unit text comes from the same factory chosen above, so it matches the
                    // format of the value.
                    AppText(
                        unitsFactory.readableUnit(appContext()),
                        maxLines = 1
                    )
                }
                // Original and final gravity recordings get their own label, others show a non-general label
                val label = if (recordingData.isForProject(projectWithData)) {
                    // The original gravity check comes first, so a recording that is also the
                    // final gravity is labelled as the original gravity.
                    appContext().getString(R.string.original_gravity_abbreviated)
                } else if (projectWithData.getFinalGravity()?.id == recordingData.id) {
                    appContext().getString(R.string.final_gravity_abbreviated)
                } else {
                    val recordingLabel = recording.recordingLabel
                    // A null label makes the first comparison true, so the following null check
                    // stops title from being read on null. General labels show no tag.
                    if (recordingLabel?.defaultType != RecordingLabel.DefaultType.general && recordingLabel != null) {
                        recordingLabel.title
                    } else {
                        null
                    }
                }
                if (label != null) {
                    LabelTag(label)
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The check icon is drawn only for a selected recording, placed before the
                // timestamp.
                if (selected) {
                    Image(
                        painter = painterResource(R.drawable.ic_baseline_check_circle),
                        contentDescription = "Selected recording",
                        modifier = Modifier.size(24.dp)
                    )
                }
                // The creation time is formatted by formatTimestamp using the application context,
                // not the composition's LocalContext.
                AppText(
                    formatTimestamp(
                        appContext(), recordingData.createdAt
                    ),
                    style = AppTextStyle(
                        size = TextSize.tiny,
                        color = TextColor.placeholder
                    ),
                    maxLines = 1,
                    textAlign = TextAlign.Center
                )
                if (showSecondLine) {
                    ChevronIcon()
                }
            }
        }
        // The same unitsFactory is passed down, so SecondLine checks fermentation support against
        // the same factory as hasFermentation.
        if (hasFermentation) {
            SecondLine(
                measureUnitsFactory,
                dataStoreRepository,
                fermentationMethodsFactory,
                projectWithData,
                unitsFactory,
                recording
            )
        }
    }
}
