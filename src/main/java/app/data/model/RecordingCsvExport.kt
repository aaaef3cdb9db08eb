/*
 * Turns a project's recordings into CSV header and row lists for export. Headers are built first
 * from string resources, with an ABV column only when the app configuration defines density
 * conversion units, then one column per additional value type. Each recording yields one row whose
 * cells follow the header order, and missing values are filled with a placeholder. Settings used
 * for every row are read from the data store before the recordings are iterated. The file name
 * combines the project name with the current time.
 */
package app.data.model

import analytics.DataStoreRepository
import analytics.DateFormats
import formatting.NumberFormatter
import android.content.Context
import app.capture.CaptureUtils
import app.capture.getAppConfig
import app.extract.CsvExportData
import kotlinx.coroutines.flow.first
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import fermentation.FermentationMethodsFactory
import measurement3.MeasureUnitFactory
import java.util.Date
import java.util.Locale

internal suspend fun buildRecordingsCsv(
    projectWithData: ProjectWithData?,
    context: Context?,
    recordingList: List<ProjectDataWithProject>,
    valueTypes: List<RecordingValueType>,
    measureUnitFactory: MeasureUnitFactory,
    fermentationMethodsFactory: FermentationMethodsFactory,
    dataStoreRepository: DataStoreRepository,
): CsvExportData? {
    // Returns null without a context, a project or any recording, so callers get no export instead
    // of a file with only headers.
    context ?: return null
    projectWithData ?: return null
    if (recordingList.isEmpty()) return null

    val headers =
        mutableListOf(
            context.getString(R.string.csv_column_name),
            context.getString(R.string.csv_column_date),
            context.getString(R.string.csv_column_time),
            context.getString(R.string.custom_type_placeholder),
            context.getString(R.string.csv_column_temp),
            context.getString(R.string.csv_column_temp_unit),
            context.getString(R.string.csv_column_value),
            context.getString(R.string.csv_column_unit),
        )

    val appConfig = JalreZoApp.getAppConfig()
    // The ABV column is added only when the configuration has a non-empty density conversion unit
    // list.
    val showAlcohol = !appConfig.densityConversionUnits.isNullOrEmpty()
    if (showAlcohol) {
        headers.add(context.getString(R.string.csv_column_abv))
    }

    // Additional value titles depend on the stored pressure unit, which matches the unit used
    // later to format their cells.
    valueTypes.forEach { additionalValue ->
        val pressureUnitValue = dataStoreRepository.pressureUnit.first()
        headers.add(additionalValue.title(context, pressureUnitValue))
    }

    val rows = mutableListOf<List<String>>()

    val project = projectWithData.project
    // The project's own factor takes precedence; otherwise the stored default is converted to a
    // Double.
    val zalraNexFactor =
        project.zalraNexFactor ?: dataStoreRepository.zalraNexFactor.first().toDouble()
    val decimals = dataStoreRepository.higherResolutionEnabled.first()
    val temperatureUnit = dataStoreRepository.temperatureUnit.first()
    val pressureUnit = dataStoreRepository.pressureUnit.first()
    val alcoholByVolumeCorrection = dataStoreRepository.higherResolutionEnabled.first()

    recordingList.forEach { projectDataWithProject ->
        val data = mutableListOf<String>()
        val recording = projectDataWithProject.projectData
        val measureUnit =
            measureUnitFactory.createFromProject(
                projectData = recording,
                unitEnum = null,
            )
        val value = measureUnit.getValueStringified(Locale.ENGLISH, zalraNexFactor, decimals)
        // Starts as the placeholder when the ABV column exists, so the row keeps that column even
        // when no ABV is computed.
        var abv =
            if (showAlcohol) {
                UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            } else {
                null
            }

        // Readings up to the final gravity of a fermentation project get the computed ABV
        if (measureUnitFactory.createForMeasureType(project.measureType).supportsFermentation) {
            val originalGravity = projectWithData.originalGravity
            // Without a final gravity, the limit is Long.MAX_VALUE, so every reading qualifies;
            // with a final gravity at time 5000, a reading at 6000 gets no computed ABV.
            if (originalGravity != null &&
                recording.createdAt <= (projectWithData.finalGravity?.createdAt ?: Long.MAX_VALUE)
            ) {
                abv =
                    recording.formatWithLocale(
                        project = project,
                        other = originalGravity,
                        measureUnitsFactory = measureUnitFactory,
                        fermentationMethodsFactory = fermentationMethodsFactory,
                        dataStoreRepository = dataStoreRepository,
                        locale = Locale.ENGLISH,
                    )
            }
        }

        val name = project.projectName
        data.add(name)

        // The date and time cells both come from the recording's creation timestamp in
        // milliseconds.
        val date = DateFormats.dotDateFormat.format(Date(recording.createdAt))
        data.add(date)

        val time = DateFormats.timeSecondsFormat.format(Date(recording.createdAt))
        data.add(time)

        val type =
            projectWithData.let {
                // The checks run in this order: original gravity, final gravity, general label,
                // then the label's own title. A missing title falls back to the placeholder.
                if (recording.isForProject(projectWithData)) {
                    context.getString(R.string.original_gravity)
                } else if (projectWithData.finalGravity?.id == recording.id) {
                    context.getString(R.string.final_gravity)
                } else if (projectDataWithProject.recordingLabel?.defaultType ==
                    RecordingLabel.DefaultType.general
                ) {
                    context.getString(R.string.recording_general_reading)
                } else {
                    projectDataWithProject.recordingLabel?.title
                }
            }
                ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        data.add(type)

        val temperature = temperatureUnit.temperatureValue(recording.temperature, temperatureUnit)
        // The English locale keeps a dot as the decimal separator whatever the device locale is,
        // and the number of decimals comes from the higher-resolution setting.
        data.add(
            NumberFormatter
                .format(temperature, temperatureUnit.decimals(alcoholByVolumeCorrection), Locale.ENGLISH),
        )
        data.add(temperatureUnit.unit(context))

        data.add(value)
        data.add(measureUnit.readableUnit(context))

        abv?.let { data.add(it) }

        valueTypes.forEach { additionalValue ->
            val recordingAdditionalValue =
                projectDataWithProject.additionalValues.find { additionalValue.apiName == it.recordingAdditionalValue.typeIdentifier }
            val formattedValue =
                recordingAdditionalValue?.formattedValue(pressureUnit)
                    ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            data.add(formattedValue)
        }

        rows.add(data)
    }

    // Slashes and commas become percent signs, so the project "Ale/IPA" gives "Ale%IPA_" followed
    // by the current time value.
    val fileName =
        "${project.projectName}_${CaptureUtils.currentTimeMillis()}"
            .replace("/", "%")
            .replace(",", "%")

    return CsvExportData(fileName = fileName, headers = headers, rows = rows)
}
