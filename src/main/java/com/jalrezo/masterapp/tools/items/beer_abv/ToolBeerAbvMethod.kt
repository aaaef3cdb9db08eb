/*
 * Defines the two ABV input methods, Plato and specific gravity, and the calculation they share.
 * Each method names its original and final gravity fields, and the fragment turns them into Plato
 * before calling calculate. calculate builds a fermentation model from the stored fermentation
 * setting, formats its ABV as the headline value and adds alcohol-by-weight and attenuation cards.
 */
package com.jalrezo.masterapp.tools.items.beer_abv

import android.content.Context
import androidx.annotation.Keep
import app.brewing2.AttenuationFormatter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import util.firstBlocking as currentValue
import fermentation.FermentationMethodsFactory
import java.util.Locale
import app.measure2.PlatoUnit
import formatting.NumberFormatter
import app.extract.AbwItem as AlcoholWeightItem
import app.extract.AttenuationItem
import app.tools.result.ToolResult
import analytics.SettingsRepository
import formatting.format
import toolkit.ToolItemMethod
import app.tool.ui.ToolMethodCalculateResult

@Keep
enum class ToolBeerAbvMethod : ToolItemMethod {

    plato,
    specificGravity;

    override val additionalValueType: RecordingCustomValueDefaultType
        get() = RecordingCustomValueDefaultType.alcohol

    override val titleResId: Int
        get() = when (this) {
            plato -> R.string.plato
            specificGravity -> R.string.specific_gravity
        }

    /**
     * Order matters: the fragment reads the first item as the original gravity (values[0]) and the
     * second as the final gravity (values[1]).
     */
    override val inputItems: List<ToolBeerAbvItem>
        get() = when (this) {
            plato -> listOf(
                ToolBeerAbvItem.originalGravityPlato,
                ToolBeerAbvItem.finalGravityPlato
            )

            specificGravity -> listOf(
                ToolBeerAbvItem.originalGravitySpecificGravity,
                ToolBeerAbvItem.finalGravitySpecificGravity
            )
        }

    /**
     * Neither method has an icon, description or learn-more link.
     */
    override val iconResId: Int?
        get() = null

    override val descriptionTitleResId: Int?
        get() = null

    override val descriptionTextResId: Int?
        get() = null

    override val learnMoreLink: String?
        get() = null

    fun calculate(
        context: Context,
        ogPlatoValue: Double,
        fgPlatoValue: Double,
        dataStoreRepository: SettingsRepository,
        fermentationMethodsFactory: FermentationMethodsFactory
    ): ToolMethodCalculateResult {
        // Reads the stored fermentation method through currentValue and casts it to
        // FermentationEnum; any other type throws ClassCastException here.
        val fermentationEnum = currentValue(dataStoreRepository.fermentationMethod) as FermentationEnum

        // Both gravities are taken as Plato at 20 °C
        val fermentationMethod = fermentationMethodsFactory.create(
            wortInitial = PlatoUnit(
                manualValue = ogPlatoValue,
                manualUnit = UnitEnum.plato,
                temperature = 20.0
            ),
            wortFinal = PlatoUnit(
                manualValue = fgPlatoValue,
                manualUnit = UnitEnum.plato,
                temperature = 20.0
            ),
            method = fermentationEnum
        )
        // The ABV is formatted with the device's default locale, so its decimal separator follows
        // the user's settings.
        val abv = fermentationMethod.calculate(1.0, false)
        val result = abv.format(
            locale = Locale.getDefault()
        )

        val plato = AttenuationFormatter.formatAttenuation(ogPlatoValue, fgPlatoValue)
        val attenuationItem = AttenuationItem(
            context = context,
            value = plato
        )

        // Alcohol by weight comes from the same fermentation model, so it always matches the
        // method used for the ABV above.
        val additionalValue = NumberFormatter.formatWithUnit(
            number = fermentationMethod.abw(),
            unit = UnitEnum.alcoholWeight
        )
        val readingEnd = AlcoholWeightItem(
            context = context,
            value = additionalValue
        )

        val alcoholValue = context.getString(R.string.percentage)
        // Cards are listed ABW first, then attenuation. The headline has no feedback and uses the
        // percentage string as its unit.
        return ToolMethodCalculateResult(
            toolResult = ToolResult(
                valueToShow = result,
                valueUnit = alcoholValue,
                measureResultFeedback = null
            ),
            cardItems = listOf(readingEnd, attenuationItem)
        )
    }

    /**
     * Returns the same alcohol type as the additionalValueType property.
     */
    fun additionalValueType(): RecordingCustomValueDefaultType {
        return RecordingCustomValueDefaultType.alcohol
    }
}
