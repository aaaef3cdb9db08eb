/*
 * Stores one gravity reading of a project as a Room row and a JSON object, and turns pairs of
 * readings into display text for attenuation, alcohol, energy and fermented gravity. Each
 * formatter pairs this reading with another one: measureUnitsFactory builds density units from the
 * records, a fermentation calculator is chosen from the project, the app and SettingsRepository
 * values, and the zalraNex factor comes from the project before the stored setting. In
 * formatApparentGravity and formatEnergyValue, an original reading not from SMARTREF1 goes through
 * computePlatoPair, which derives values straight from the stored measurement or manual value.
 * Comparisons of createdAt decide whether the paired reading is used at all.
 */
package app.data.model

import analytics.SettingsRepository

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import app.brewing.CalculationMode
import app.brewing2.AttenuationFormatter
import app.brewing3.RefractometerNoFormula
import app.capture.CaptureUtils
import app.capture.appConfig
import fermentation.FermentationMethodsFactory
import app.format.formatDouble
import formatting.format

import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Energy
import com.jalrezo.library.methods.MethodsWrapper.Density.Brix
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.google.gson.annotations.SerializedName

import util.currentValue

import measurement3.Measurement2 as DensityUnit
import measurement3.DeviceInfo
import measurement3.MeasureUnitFactory

import java.util.Locale
import java.util.UUID

/**
 * Room keys each row to a Project through project_id, and with CASCADE, deleting that Project row
 * also deletes its readings.
 */
@Entity(
    tableName = "project_data",
    foreignKeys = [ForeignKey(
        entity = Project::class,
        parentColumns = ["id"],
        childColumns = ["project_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ProjectData(

    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    override val id: UUID,

    @SerializedName("project_id")
    @ColumnInfo(name = "project_id", index = true)
    var projectId: UUID,

    @SerializedName("temperature")
    override var temperature: Double = 0.0,

    @SerializedName("measurement")
    @ColumnInfo(name = "measurement")
    var measuredValue: Double? = null,

    @SerializedName("manual_value")
    @ColumnInfo(name = "manual_value")
    var manualValue: Double? = null,

    @SerializedName("manual_unit")
    @ColumnInfo(name = "manual_unit")
    var manualUnit: String? = null,

    @SerializedName("device_type")
    @param:NonNull
    var deviceType: Int = DeviceType.NONE.type,

    @SerializedName("wort_alcohol_corrected")
    @param:NonNull
    var wortAlcoholCorrected: Boolean = false,

    @SerializedName("created_at")
    @ColumnInfo(name = "created_at", index = true)
    var createdAt: Long = CaptureUtils.currentTimeMillis(),

    @SerializedName("updated_at")
    @ColumnInfo(name = "updated_at", index = true)
    var updatedAt: Long? = null,

    @SerializedName("deleted_at")
    @ColumnInfo(name = "deleted_at", index = true)
    override var deletedAt: Long? = null,

    @SerializedName("archived_at")
    @ColumnInfo(name = "archived_at", index = true)
    val archivedAt: Long? = null,

    @SerializedName("notes")
    @ColumnInfo(name = "notes")
    var notes: String? = null,

    @SerializedName("manual_value_label")
    @ColumnInfo(name = "manual_value_label")
    var label: String? = null,

    @SerializedName("sync_state")
    @ColumnInfo(name = "sync_state")
    override var syncState: SyncState = SyncState.created,

    ) : SyncableRecord(), TimestampSetter, Deletable, DeviceInfo {

    companion object {
        /**
         * Formats attenuation between two readings; the branch depends only on the original
         * reading's deviceType, so a SMARTREF1 final paired with another kind of original goes
         * through computePlatoPair.
         */
        fun formatApparentGravity(
            originalGravityData: ProjectData,
            finalGravityData: ProjectData,
            project: Project,
            measureUnitsFactory: MeasureUnitFactory,
            fermentationMethodsFactory: FermentationMethodsFactory,
            dataStoreRepository: SettingsRepository
        ): String {

            val (originalGravity, apparentFinalGravity) = when (originalGravityData.deviceType) {
                DeviceType.SMARTREF1.type -> {

                    val originalGravityUnit =
                        measureUnitsFactory.createFromProject(originalGravityData, null)
                    val finalGravityUnit = measureUnitsFactory.createFromProject(finalGravityData, null)

                    // If either unit cannot do fermentation math, a NaN pair is handed to
                    // formatAttenuation instead of numbers.
                    if (!originalGravityUnit.supportsFermentation ||
                        !finalGravityUnit.supportsFermentation
                    ) Pair(Double.NaN, Double.NaN)
                    else {
                        if (originalGravityUnit.supportsZalraNex && finalGravityUnit.supportsZalraNex) {
                            // The project's own factor wins, and the stored setting is used only
                            // when the project has none.
                            val wortAlcoholCorrectionFactor = project.zalraNexFactor
                                ?: dataStoreRepository.zalraNexFactor.currentValue.toDouble()

                            val og = originalGravityUnit.calculate(wortAlcoholCorrectionFactor)
                            val fg = finalGravityUnit.calculate(wortAlcoholCorrectionFactor)

                            // Values in sg2020BeerByND are turned into Plato so both sides share
                            // one scale; other units keep the value calculate returned.
                            val apparentOriginalGravity =
                                if (originalGravityUnit.unit == UnitEnum.sg2020BeerByND) {
                                    SpecificGravity.specificGravityToPlato(og)
                                } else og

                            val apparentFinalGravity =
                                if (finalGravityUnit.unit == UnitEnum.sg2020BeerByND) {
                                    SpecificGravity.specificGravityToPlato(fg)
                                } else fg

                            // A final reading not yet corrected is scaled by the factor here, e.g.
                            // 5.0 with factor 1.04 gives 5.2; an already corrected one is used
                            // unchanged.
                            val apparentFinalGravityAlcoholCorrected =
                                if (finalGravityData.wortAlcoholCorrected) apparentFinalGravity
                                else apparentFinalGravity * wortAlcoholCorrectionFactor

                            // An already corrected final reading selects refractometerNone;
                            // otherwise the project's method is taken, and it may be null.
                            val method =
                                if (finalGravityData.wortAlcoholCorrected) FermentationEnum.refractometerNone
                                else project.fermentationMethod

                            // the factory's own settings supply the fallback methods here
                            val alcoholCalculator =
                                if (!JalreZoApp.isBrewMeister) {
                                    // Outside BrewMeister the stored fermentation setting is
                                    // passed, whatever method was chosen above.
                                    fermentationMethodsFactory.create(
                                        originalGravityUnit,
                                        finalGravityUnit,
                                        fermentationMethodsFactory.dataStoreRepository.fermentationMethod.currentValue
                                    )
                                } else {
                                    // A null method falls back to the refractometer setting, and
                                    // that choice is passed on only when the original unit's
                                    // deviceType is SMARTREF1.
                                    val initialMethod = method
                                        ?: fermentationMethodsFactory.dataStoreRepository.refractometerFermentationMethod.currentValue
                                    fermentationMethodsFactory.create(
                                        originalGravityUnit,
                                        finalGravityUnit,
                                        if (originalGravityUnit.deviceType == DeviceType.SMARTREF1) {
                                            initialMethod
                                        } else fermentationMethodsFactory.dataStoreRepository.fermentationMethod.currentValue
                                    )
                                }

                            // The first value is the apparent original gravity itself; only the
                            // final value goes through the calculator, together with the corrected
                            // final gravity and the factor.
                            Pair(
                                apparentOriginalGravity, alcoholCalculator.calculateApparentFinalGravityPlato(
                                    apparentOriginalGravity,
                                    apparentFinalGravityAlcoholCorrected,
                                    wortAlcoholCorrectionFactor
                                )
                            )
                        } else {
                            // Without zalraNex support on both units, the readings are converted
                            // to brixByND and evaluated with a fixed factor of 1.0 and the stored
                            // fermentation method.
                            val originalGravityBrix =
                                measureUnitsFactory.convertToUnit(originalGravityUnit, UnitEnum.brixByND)
                            val apparentFinalGravityBrix =
                                measureUnitsFactory.convertToUnit(finalGravityUnit, UnitEnum.brixByND)
                            Pair(
                                originalGravityBrix.calculate(1.0),
                                apparentFinalGravityBrix.calculateFermented(
                                    originalGravityBrix,
                                    dataStoreRepository.fermentationMethod.currentValue,
                                    1.0,
                                    false
                                )
                            )
                        }
                    }
                }

                else -> computePlatoPair(originalGravityData, finalGravityData)
            }

            // NaN pairs and the -99.0 values from computePlatoPair reach the formatter unchanged.
            return AttenuationFormatter.formatAttenuation(originalGravity, apparentFinalGravity)
        }

        /**
         * Returns (original, final) for two readings; a manual value with a recognised unit always
         * replaces the measured result.
         */
        fun computePlatoPair(originalGravityData: ProjectData, finalGravityData: ProjectData): Pair<Double, Double> {
            // measured values below 0.7 are treated as invalid
            val originalMeasurement = originalGravityData.measuredValue ?: 0.0
            // -99.0 marks an unusable reading, and a null measurement counts as 0.0, so it also
            // yields -99.0; otherwise degreesBrix uses the reading's own temperature.
            var og = if (originalMeasurement < 0.7) -99.0 else Brix.degreesBrix(
                originalMeasurement,
                originalGravityData.temperature
            )
            val originalManualValue = originalGravityData.manualValue
            val originalManualUnit = originalGravityData.getManualUnitEnum()
            // Manual units that can convert to Plato are read as specific gravity and converted,
            // and other units pass their value through unchanged; if the value or the recognised
            // unit is missing, the measured result stays.
            og = if (originalManualValue != null && originalManualUnit != null) {
                if (originalManualUnit.canConvertToPlato) SpecificGravity.specificGravityToPlato(
                    originalManualValue
                )
                else originalManualValue
            } else og

            // Same steps as for the original reading, applied to finalGravityData.
            val finalMeasurement = finalGravityData.measuredValue ?: 0.0
            var fg = if (finalMeasurement < 0.7) -99.0 else Brix.degreesBrix(
                finalMeasurement,
                finalGravityData.temperature
            )
            val finalManualValue = finalGravityData.manualValue
            val finalManualUnit = finalGravityData.getManualUnitEnum()
            fg = if (finalManualValue != null && finalManualUnit != null) {
                if (finalManualUnit.canConvertToPlato) SpecificGravity.specificGravityToPlato(
                    finalManualValue
                )
                else finalManualValue
            } else fg
            return Pair(og, fg)
        }
    }

    // An unknown type code maps to NONE instead of null.
    override val deviceTypeEnum: DeviceType
        get() = DeviceType.fromType(deviceType) ?: DeviceType.NONE

    // Only updatedAt changes; createdAt, which the formatters compare to order readings, stays
    // fixed.
    override fun setTimestamp(timestamp: Long?) {
        updatedAt = timestamp
    }

    // Formats this reading as the final gravity against other; when this reading was created
    // before other, the placeholder is returned even though the value was already computed.
    fun formatWithLocale(
        project: Project,
        other: ProjectData,
        measureUnitsFactory: MeasureUnitFactory,
        fermentationMethodsFactory: FermentationMethodsFactory,
        dataStoreRepository: SettingsRepository,
        locale: Locale
    ): String {
        val apparentFG = calculateFinalGravity(
            project,
            other,
            measureUnitsFactory,
            fermentationMethodsFactory,
            dataStoreRepository
        )
        return apparentFG.format(locale).takeIf { createdAt >= other.createdAt } ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    }

    fun formatEnergy(other: ProjectData, currentEnergyUnit: CalculationMode): String {
        // Apps outside jalreZoApps get no formula, and formatEnergyValue then returns
        // ENERGY_FALLBACK for them.
        val energyFormula: ((Double, Double) -> Double)? = when (JalreZoApp.currentApp) {
            in JalreZoApp.jalreZoApps -> when (currentEnergyUnit) {
                // The inner when has no else branch, so OXFORD and MEBAK must cover every
                // CalculationMode for it to compile.
                CalculationMode.OXFORD -> Energy::beerKcalOxford
                CalculationMode.MEBAK -> Energy::beerKcalMebak
            }
            else -> null
        }
        return this.formatEnergyValue(other, energyFormula)
    }

    // Treats currentGravity as the original and this record as the final reading, and returns the
    // calculator's Result as is.
    fun calculateFinalGravity(
        project: Project,
        currentGravity: ProjectData,
        measureUnitsFactory: MeasureUnitFactory,
        fermentationMethodsFactory: FermentationMethodsFactory,
        dataStoreRepository: SettingsRepository
    ): Result<Double> {
        // Comparing a reading with itself gives success(0.0) without touching any factory or
        // setting.
        if (this.id != currentGravity.id) {
            val isBrewMeister = JalreZoApp.appConfig().brewingFeaturesEnabled

            // The refractometer-specific setting is used only for refractometer projects with
            // brewing features on, and the project's own method still overrides either setting.
            val initialMeasureType = when {
                project.measureType == MeasureType.refractometer && isBrewMeister -> dataStoreRepository.refractometerFermentationMethod.currentValue
                else -> dataStoreRepository.fermentationMethod.currentValue
            }
            val method = project.fermentationMethod ?: initialMeasureType

            val beerOriginal: DensityUnit = measureUnitsFactory.createFromProject(currentGravity, null)
            val beerFinal: DensityUnit = measureUnitsFactory.createFromProject(this, null)
            // A wort-alcohol-corrected reading with brewing features uses RefractometerNoFormula
            // directly, bypassing the factory and the chosen method.
            val ethanolCalculator = when {
                wortAlcoholCorrected && isBrewMeister -> RefractometerNoFormula(
                    beerOriginal,
                    beerFinal
                )

                else -> fermentationMethodsFactory.create(
                    beerOriginal,
                    beerFinal,
                    method
                )
            }
            // Without brewing features the factor is fixed at 1.0, ignoring both the project and
            // the setting.
            val zalraNexFactor = when {
                isBrewMeister -> project.zalraNexFactor
                    ?: dataStoreRepository.zalraNexFactor.currentValue.toDouble()

                else -> 1.0
            }
            return ethanolCalculator.calculate(zalraNexFactor, wortAlcoholCorrected)
        }

        return Result.success(0.0)
    }

    // Builds display text for this reading, optionally in overrideUnit: with other it shows a
    // fermented value, otherwise a plain one.
    fun formatStringified(
        other: ProjectData?,
        project: Project?,
        measureUnitsFactory: MeasureUnitFactory,
        dataStoreRepository: SettingsRepository,
        overrideUnit: UnitEnum?
    ): String {
        val beer = measureUnitsFactory.createFromProject(this, overrideUnit)
        var zalraNexFactor = dataStoreRepository.zalraNexFactor.currentValue.toDouble()
        val isSmartFridge = dataStoreRepository.compensationState.currentValue
        val currentFermentation =
            dataStoreRepository.refractometerFermentationMethod.currentValue
        return if (other != null) {
            val beerOther = measureUnitsFactory.createFromProject(other, null)
            // Method priority: refractometerNone for a corrected reading with brewing features,
            // then the project's method, then the refractometer setting.
            var fermentation: FermentationEnum? = when {
                wortAlcoholCorrected && JalreZoApp.appConfig().brewingFeaturesEnabled -> FermentationEnum.refractometerNone
                else -> null
            }
            fermentation = fermentation
                ?: project?.fermentationMethod
                        ?: currentFermentation
            // A corrected reading uses factor 1.0; otherwise the project's factor beats the stored
            // setting.
            zalraNexFactor = when {
                wortAlcoholCorrected -> 1.0
                else -> project?.zalraNexFactor ?: zalraNexFactor
            }
            beer.getValueFermentedStringified(
                Locale.getDefault(),
                when {
                    // The other reading is passed only if this one was created strictly later, and
                    // equal timestamps pass null.
                    createdAt > other.createdAt -> beerOther
                    else -> null
                },
                isSmartFridge,
                fermentation,
                zalraNexFactor, wortAlcoholCorrected
            )
        } else {
            // Without a paired reading, the project's factor replaces the stored one when it is
            // set, and corrected readings are not forced to 1.0 here.
            if (project != null) {
                val correctionFactor = project.zalraNexFactor
                if (correctionFactor != null) zalraNexFactor = correctionFactor
            }
            beer.getValueStringified(
                Locale.getDefault(),
                zalraNexFactor,
                isSmartFridge
            )
        }
    }

    @NonNull
    fun formatEnergyValue(other: ProjectData, energyFormula: ((Double, Double) -> Double)?): String {
        // Energy is computed only when the original reading other is not from SMARTREF1; that case
        // yields the placeholder rather than ENERGY_FALLBACK.
        if (other.deviceType != DeviceType.SMARTREF1.type) {
            // The argument order makes other the original and this the final reading, so
            // plato.first is the original value and plato.second the final value passed to the
            // formula.
            val plato = computePlatoPair(other, this)
            val value = energyFormula?.invoke(
                plato.first,
                plato.second
            )
                ?.takeIf { !it.isNaN() }
            return value?.formatDouble() ?: UnitEnum.ENERGY_FALLBACK
        } else return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    }

    // Null when manualUnit is null, otherwise whatever findUnitEnum returns for the stored string;
    // computePlatoPair needs this to be non-null before it uses manualValue.
    fun getManualUnitEnum() = manualUnit?.let { UnitEnum.findUnitEnum(it) }

    // Read-only aliases for temperature and id.
    val measuredTemperature get() = temperature

    val dataId: UUID get() = id

    // True only when this record's id matches the project's original gravity reading; a missing
    // original gravity gives false, since the non-null id never equals null.
    fun isForProject(projectWithData: ProjectWithData): Boolean {
        return projectWithData.originalGravity?.id == id;
    }
}
