package app.tools.residualsugar

import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import measurement3.MeasureUnitFactory
import analytics.SettingsRepository
import app.data.model.ProjectData
import app.data.repository2.ProjectDataRepositoryImpl
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem
import kotlinx.coroutines.flow.first
import app.tool.ui.ToolMethodCalculateResult
import app.tools.result.ToolResult
import app.util.parseDecimal
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import formatting.NumberFormatter
import toolui.ToolStateItem

class ResidualSugarTemperatureUpdater(
    projectDataRepository: ProjectDataRepositoryImpl,
    dataStoreManager: SettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
) : ToolViewModel(
    projectDataRepository,
    dataStoreManager,
    measureUnitsFactory,
) {

    override suspend fun onRecordingLoaded(
        recording: ProjectData,
        toolItem: ToolItem,
    ) {
        // The cast throws if a different `ToolItem` type is passed in.
        updateTemperature(recording, toolItem as ToolResidualSugarInputItem)
    }

    /**
     * The identifier is resolved by exact name through `valueOf`.
     */
    override fun findToolByIdentifier(identifier: String): ToolItem =
        ToolResidualSugarInputItem.valueOf(identifier)

    // Fills the item's linked temperature field using the current temperature unit
    suspend fun updateTemperature(recording: ProjectData, toolItem: ToolResidualSugarInputItem) {
        // Items without a linked temperature field are left untouched.
        val temperatureField = toolItem.associatedTemperatureField ?: return
        // Reads the current unit once. Later unit changes do not reformat this value.
        val units = dataStoreRepository.temperatureUnitFlow.first()
        // Overwrites any text already held for the temperature field.
        valueStrings[temperatureField] = units.temperatureStringified(
            recording.temperature,
            false,
            units,
        )
    }

    /**
     * Calculates the residual sugar of the selected method from the typed values. An empty
     * correction factor or total acid counts as the 5 the fields show; a missing or unreadable
     * density or temperature, or a result outside the residual sugar range, gives no result.
     */
    fun calculate(method: ToolStateItem): ToolMethodCalculateResult? {
        val sugar = residualSugar(method as ToolResidualSugarMethod) { valueStrings[it] }
        return sugar?.let {
            val context = MasterApp.appContext
            ToolMethodCalculateResult(
                ToolResult(
                    valueToShow = NumberFormatter.formatForUnit(it, UnitEnum.dissolvedSugar),
                    valueUnit = context.getString(R.string.grams_per_liter_short),
                ),
                null,
            )
        }
    }

    /** Empties every field. */
    fun reset() {
        valueStrings.clear()
    }

    companion object {
        /** Residual sugar in g/l per °Oechsle that a wine reads above its dry reading. */
        private const val SUGAR_PER_OECHSLE_ABOVE_DRY = 2.0

        /** Sugar in g/l per °Oechsle of a must's extract. */
        private const val SUGAR_PER_OECHSLE = 2.6

        /** °Oechsle that 1 % vol of alcohol takes off a wine's must weight. */
        private const val OECHSLE_PER_ALCOHOL = 1.2

        /** Sugar in g/l that ferments to 1 % vol of alcohol. */
        private const val SUGAR_PER_ALCOHOL = 16.83

        /** Sugar-free extract of a wine besides its acid, g/l. */
        private const val SUGAR_FREE_EXTRACT = 10.0

        private const val DEFAULT_CORRECTION = 5.0

        /**
         * Residual sugar in g/l by the winemaker's rule: (current must weight in °Oe + correction
         * factor) × 2. Each density is taken to °Oechsle at its temperature. The correction factor
         * is how many °Oe the wine would read below zero once dry.
         *
         * simple: the correction factor is typed, so −5 °Oe with factor 5 is 0 g/l.
         * advanced: the correction factor comes from the original must weight and the total acid:
         * a dry wine keeps its sugar-free extract (acid and the rest) and loses what the alcohol
         * from all of the must's sugar takes off.
         */
        fun residualSugar(method: ToolResidualSugarMethod, value: (ToolItem) -> String?): Double? {
            fun number(item: ToolResidualSugarInputItem) = value(item)?.parseDecimal()
            fun oechsle(density: ToolResidualSugarInputItem): Double? {
                val d = number(density) ?: return null
                val t = number(density.associatedTemperatureField!!) ?: return null
                return MethodsWrapper.Density.Oechsle.degreesOechsle(d, t)
            }
            val current = oechsle(ToolResidualSugarInputItem.currentMustWeightDensity) ?: return null
            val correction = when (method) {
                ToolResidualSugarMethod.simple ->
                    number(ToolResidualSugarInputItem.currentMustWeightCorrectionFactor) ?: DEFAULT_CORRECTION
                ToolResidualSugarMethod.advanced -> {
                    val original = oechsle(ToolResidualSugarInputItem.originalMustWeightDensity) ?: return null
                    val acid = number(ToolResidualSugarInputItem.currentMustWeightTotalAcid) ?: DEFAULT_CORRECTION
                    val sugarFree = SUGAR_FREE_EXTRACT + acid
                    val originalSugar = original * SUGAR_PER_OECHSLE - sugarFree
                    OECHSLE_PER_ALCOHOL * originalSugar / SUGAR_PER_ALCOHOL - sugarFree / SUGAR_PER_OECHSLE
                }
            }
            val sugar = (current + correction) * SUGAR_PER_OECHSLE_ABOVE_DRY
            return sugar.takeIf { UnitEnum.dissolvedSugar.validRange.contains(it) }
        }
    }
}
