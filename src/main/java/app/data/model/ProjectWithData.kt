/*
 * Bundles a project with its readings, gravity endpoints, ABV recordings, recipe and instrument
 * links, and turns them into chart data and summary values. load builds two array literals of {x:
 * new Date(...), y: ...} points from the active readings that fall between the original and final
 * gravity, plus axis labels and any calculation error. The getters drop soft-deleted items, and
 * the other methods read the endpoints and readings through them rather than through the raw
 * fields.
 */
package app.data.model

import analytics.SettingsRepository
import android.content.Context
import app.capture.CaptureUtils
import app.capture.getAppConfig
import app.chart.ChartLoader
import app.sync.viewmodel.ProjectDataFinder
import formatting.format
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import fermentation.FermentationMethodsFactory
import formatting.NumberFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield
import measurement3.MeasureUnitFactory
import measurement3.Measurement2
import java.util.Calendar
import java.util.Locale

data class ProjectWithData(
    val project: Project,

    val data: ArrayList<ProjectData>,

    @JvmField
    val originalGravity: ProjectData?,

    @JvmField
    val finalGravity: ProjectData?,

    val abvReadings: ArrayList<ABVRecording>,

    @JvmField
    val recipe: RecipeEntity?,

    val instrumentAssociations: ArrayList<InstrumentAssociation>?
) : ChartLoader {

    /**
     * Settings are read once from their flows before the loop. For each reading, dataValue is the
     * calculated final gravity when fermentation applies and an original gravity exists, and the
     * formatted temperature otherwise. A failed calculation is handed back in GraphData instead of
     * being thrown.
     */
    override suspend fun load(
        context: Context,
        measureUnitsFactory: MeasureUnitFactory,
        fermentationMethodsFactory: FermentationMethodsFactory,
        dataStoreRepository: SettingsRepository
    ): GraphData {
        val originalGravity = getOriginalGravity()
        val finalGravity = getFinalGravity()
        // The bounds are inclusive. A missing original gravity gives a lower bound of 0, and a
        // missing final gravity gives no upper bound. For example, with the original gravity at
        // 1000 and the final at 5000, a reading at 5000 is kept and one at 5001 is dropped.
        val activeDataFilteredByGravityRange = getActiveData().filter { data ->
            data.createdAt >= (originalGravity?.createdAt
                ?: 0) && data.createdAt <= (finalGravity?.createdAt ?: Long.MAX_VALUE)
        }
        val abvMeasureUnit = measureUnitsFactory.createForMeasureType(project.measureType)
        // Planned projects never get fermentation values, even when the unit supports them.
        val supportsFermentation = project.projectState != ProjectState.planned && abvMeasureUnit.supportsFermentation
        // The project's own factor wins, and the stored setting is read only when that factor is
        // null.
        val zalraNexFactor = project.zalraNexFactor
            ?: dataStoreRepository.zalraNexFlow.first()
        val originalMeasure: Measurement2? = originalGravity?.let {
            measureUnitsFactory.createFromProject(
                originalGravity,
                null
            )
        }
        val temperatureUnit = dataStoreRepository.temperatureUnitFlow.first()
        val wortCorrected = dataStoreRepository.wortCorrectedFlow.first()
        val deviation = dataStoreRepository.deviationFlow.first()
        val fermentationMethod = dataStoreRepository.fermentationFlow.first()
        // Only the last failure survives, because each new one overwrites the previous value.
        var err: Throwable? = null
        var dataEntries = "["
        var temperatureEntries = "["
        activeDataFilteredByGravityRange.forEach { data ->
            yield()
            val measure = measureUnitsFactory.createFromProject(data, null)
            val dataValue =
                if (supportsFermentation && originalGravity != null) {
                    val result = data.calculateFinalGravity(
                        project = project,
                        currentGravity = originalGravity,
                        measureUnitsFactory = measureUnitsFactory,
                        fermentationMethodsFactory = fermentationMethodsFactory,
                        dataStoreRepository = dataStoreRepository
                    )
                    result.exceptionOrNull()?.let { err = it }
                    result.format(Locale.ENGLISH)
                } else {
                    with(temperatureUnit) {
                        NumberFormatter.format(
                            temperatureValue(data.temperature, temperatureUnit),
                            decimals(wortCorrected),
                            Locale.ENGLISH,
                            false
                        )
                    }
                }

            // Readings already corrected for alcohol use refractometerNone when the app config
            // overrides them. Otherwise the project's method is used, falling back to the stored
            // setting.
            val fermentationMethodToUse = if (
                data.wortAlcoholCorrected &&
                JalreZoApp.getAppConfig().overrideCorrectedFermentation
            ) {
                FermentationEnum.refractometerNone
            } else {
                project.fermentationMethod ?: fermentationMethod
            }
            // Readings taken at or before the original gravity's time are stringified without an
            // original measure, so nothing is fermented against them.
            val gravity = with(measure) {
                getValueFermentedStringified(
                    Locale.ENGLISH,
                    if (data.createdAt <= (originalGravity?.createdAt ?: 0)) null else originalMeasure,
                    deviation,
                    fermentationMethodToUse,
                    zalraNexFactor,
                    data.wortAlcoholCorrected
                )
            }
            // Points without a valid value are left out of the graph
            if (gravity != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && (
                dataValue != UnitEnum.NO_VALID_VALUE_PLACEHOLDER || !supportsFermentation
                )
            ) {
                // dataEntries takes the gravity string, while temperatureEntries takes dataValue,
                // which is a calculated value rather than a temperature when fermentation is
                // supported.
                dataEntries += "{x: new Date(${data.createdAt}), y: $gravity}"
                temperatureEntries += "{x: new Date(${data.createdAt}), y: $dataValue}"
                // A separator follows every kept point except the one equal to the last reading in
                // the filtered list.
                if (data != activeDataFilteredByGravityRange.lastOrNull()) {
                    dataEntries += ", "
                    temperatureEntries += ","
                }
            }
        }
        dataEntries += "]"
        temperatureEntries += "]"

        // The second label is the ABV string when fermentation is supported, and the graph
        // temperature unit otherwise.
        return GraphData(
            dataEntries,
            temperatureEntries,
            abvMeasureUnit.readableUnit(context),
            if (supportsFermentation) with(context) {
                getString(R.string.abv)
            } else {
                temperatureUnit.temperatureUnitForGraph(context)
            },
            err
        )
    }

    /**
     * Returns the original gravity string paired with the end reading formatted against it. The
     * result is null when there is no active original gravity.
     */
    fun buildGravityRange(
        dataStoreRepository: SettingsRepository,
        measureUnitsFactory: MeasureUnitFactory
    ) =
        getOriginalGravity()?.let {
            val originalGravityString = it.formatStringified(
                other = null,
                project = this.project,
                measureUnitsFactory = measureUnitsFactory,
                dataStoreRepository = dataStoreRepository,
                overrideUnit = null
            )
            val finalGravityData = getFinalGravity()
            // Without a final gravity, the latest active reading stands in. With no active data
            // the whole range is null.
            val abvString = (finalGravityData ?: getActiveData().lastOrNull())
                ?.formatStringified(
                    other = it,
                    project = this.project,
                    overrideUnit = null,
                    measureUnitsFactory = measureUnitsFactory,
                    dataStoreRepository = dataStoreRepository
                )
            if (abvString == null) null else originalGravityString to abvString
        }

    fun getFermentationDays(): Int {
        val startDate = getOriginalGravity()?.createdAt ?: return 0
        val endDate = getFinalGravity()?.createdAt ?: Calendar.getInstance().timeInMillis
        // Integer division truncates to whole days, and one is added. For example, a start of 0
        // and an end of 90,000,000 ms give 1 + 1 = 2, and the same instant gives 1. With no final
        // gravity, the count runs to the current time.
        return ((endDate - startDate) / 86400000).toInt() + 1
    }

    fun getRecipe() = recipe?.takeIf { !it.isDeleted }

    /**
     * Sorting ascending by createdAt makes lastOrNull the latest reading, which the callers above
     * rely on.
     */
    fun getActiveData() =
        data.filterNot(ProjectData::isDeleted).sortedBy { it.createdAt }

    fun getFinalGravity() = finalGravity?.takeIf { !it.isDeleted }

    fun getOriginalGravity() = originalGravity?.takeIf { !it.isDeleted }

    fun getActiveAbvReadings() =
        abvReadings.filterNot(ABVRecording::isDeleted).sortedBy { it.createdAt }

    /**
     * Null when there is no associations list. Otherwise the lookup date is the active final
     * gravity's time, or null when there is none.
     */
    fun buildInstrumentSummary() = instrumentAssociations?.let {
        ProjectDataFinder.find(
            data = it,
            date = getFinalGravity()?.createdAt
        )
    }
}
