/*
 * Wraps a MutableState so that a write does more than store the value. With kind 0 it stores the
 * text and asks ProjectSetupViewModel to revalidate the name. Otherwise it stores a Style and
 * rewrites the range states of BeerColorConverterViewModel from that style's bounds. All members
 * except value are delegated to the wrapped state, so only reads and writes of value pass through
 * the casts here. For a style write every range state is set first; only then, if the style name
 * differs from the one in resultState, are the sliders and the SRM display reset from those new
 * ranges.
 */
package app.addbatch

import androidx.compose.runtime.MutableState
import app.extract.MinMax
import app.mvi.BaseViewModel
import app.recipe.edit.BeerColorConverterViewModel
import app.util.LiveDataUtils
import com.jalrezo.masterapp.data.model.local.Style
import app.brewing.ColorConverter

/**
 * Backing state for the name input of [ProjectSetupViewModel] or the selected style of
 * [BeerColorConverterViewModel].
 * When set, revalidates the name or syncs the style ranges to [BeerColorConverterViewModel].
 *
 * @param delegate the state holding the name string or the style
 * @param owner the owning ViewModel
 * @param kind 0 for the name string, any other value for the style
 */
class StyleRangeState(
    private val delegate: MutableState<Any?>,
    private val owner: BaseViewModel,
    private val kind: Int,
) : MutableState<Any?> by delegate {
    /**
     * Only value is overridden; the getter casts by kind, so a delegate holding a value of the
     * other type throws ClassCastException on read rather than returning it.
     */
    override var value: Any?
        get() = when (kind) {
            0 -> delegate.value as String?
            else -> delegate.value as Style?
        }
        set(v) {
            when (kind) {
                0 -> {
                    // The delegate is written before updateNameValidity runs, so anything that
                    // method reads through this state already sees the new text; a non-String
                    // value fails the cast before anything is stored.
                    delegate.value = v as String?
                    (owner as ProjectSetupViewModel).updateNameValidity()
                }
                else -> {
                    // A value that is neither a Style nor null throws here, before the delegate is
                    // touched.
                    val style = v as Style?
                    delegate.value = style
                    // With a non-zero kind the owner has to be a BeerColorConverterViewModel; any
                    // other owner throws ClassCastException after the style has already been
                    // stored.
                    val self = owner as BeerColorConverterViewModel
                    // let is called without ?., so the block also runs for a null style; every
                    // check then fails on it?. and every range falls back to its companion
                    // default.
                    style.let {
                        // Each range follows one rule: when both bounds are present it becomes
                        // MinMax of those bounds with the default's resolution, and when either
                        // bound is missing it becomes the default itself. For example,
                        // minOriginalGravitySG 1.040 and maxOriginalGravitySG 1.060 give
                        // MinMax(1.040, 1.060) at specificGravityRange's resolution, while a style
                        // with only the minimum set keeps specificGravityRange.
                        if (it?.minOriginalGravitySG != null && it.maxOriginalGravitySG != null) {
                            self.specificGravityRangeState.value = MinMax(
                                it.minOriginalGravitySG!!,
                                it.maxOriginalGravitySG!!,
                                resolution = BeerColorConverterViewModel.specificGravityRange.resolution,
                            )
                        } else {
                            self.specificGravityRangeState.value = BeerColorConverterViewModel.specificGravityRange
                        }
                        if (it?.minFinalGravitySG != null && it.maxFinalGravitySG != null) {
                            self.finalGravityRangeState.value = MinMax(
                                it.minFinalGravitySG!!,
                                it.maxFinalGravitySG!!,
                                resolution = BeerColorConverterViewModel.finalGravityRange.resolution,
                            )
                        } else {
                            self.finalGravityRangeState.value = BeerColorConverterViewModel.finalGravityRange
                        }
                        if (it?.minABV != null && it.maxABV != null) {
                            self.abvRangeState.value = MinMax(
                                it.minABV!!,
                                it.maxABV!!,
                                resolution = BeerColorConverterViewModel.abvRange.resolution,
                            )
                        } else {
                            self.abvRangeState.value = BeerColorConverterViewModel.abvRange
                        }
                        // The IBU bounds take their resolution and fallback from configuredRange,
                        // not from ibuRange.
                        if (it?.minBitternessIBU != null && it.maxBitternessIBU != null) {
                            self.ibuRangeState.value = MinMax(
                                it.minBitternessIBU!!,
                                it.maxBitternessIBU!!,
                                resolution = BeerColorConverterViewModel.configuredRange.resolution,
                            )
                        } else {
                            self.ibuRangeState.value = BeerColorConverterViewModel.configuredRange
                        }
                        if (it?.minColorSRM != null && it.maxColorSRM != null) {
                            // Both SRM bounds are converted to Float, and only the upper one is
                            // clamped to srmColorRange.maximum; if that maximum were 40, a style
                            // maximum of 60 would become 40 while the minimum stays as given.
                            self.srmRangeState.value = MinMax(
                                it.minColorSRM!!.toFloat(),
                                it.maxColorSRM!!.toFloat().coerceAtMost(BeerColorConverterViewModel.srmColorRange.maximum.toFloat()),
                                resolution = BeerColorConverterViewModel.srmColorRange.resolution,
                            )
                        } else {
                            self.srmRangeState.value = BeerColorConverterViewModel.srmColorRange
                        }
                        if (it?.minHarvestBrix != null && it.maxHarvestBrix != null) {
                            // bitternessRangeState is filled from the harvest Brix bounds and uses
                            // ibuRange for its resolution and fallback.
                            self.bitternessRangeState.value = MinMax(
                                it.minHarvestBrix!!,
                                it.maxHarvestBrix!!,
                                resolution = BeerColorConverterViewModel.ibuRange.resolution,
                            )
                        } else {
                            self.bitternessRangeState.value = BeerColorConverterViewModel.ibuRange
                        }
                        if (it?.minSugarInHoney != null && it.maxSugarInHoney != null) {
                            // From here on each state is filled from style fields under other
                            // names: efficiency from sugar in honey, plato from potential alcohol,
                            // ebc from total acid, carbonation from pH and volume from residual
                            // sugar, each with its own default.
                            self.efficiencyRangeState.value = MinMax(
                                it.minSugarInHoney!!,
                                it.maxSugarInHoney!!,
                                resolution = BeerColorConverterViewModel.efficiencyRange.resolution,
                            )
                        } else {
                            self.efficiencyRangeState.value = BeerColorConverterViewModel.efficiencyRange
                        }
                        if (it?.minPotentialAlcohol != null && it.maxPotentialAlcohol != null) {
                            self.platoRangeState.value = MinMax(
                                it.minPotentialAlcohol!!,
                                it.maxPotentialAlcohol!!,
                                resolution = BeerColorConverterViewModel.platoRange.resolution,
                            )
                        } else {
                            self.platoRangeState.value = BeerColorConverterViewModel.platoRange
                        }
                        if (it?.minTotalAcid != null && it.maxTotalAcid != null) {
                            self.ebcRangeState.value = MinMax(
                                it.minTotalAcid!!,
                                it.maxTotalAcid!!,
                                resolution = BeerColorConverterViewModel.ebcRange.resolution,
                            )
                        } else {
                            self.ebcRangeState.value = BeerColorConverterViewModel.ebcRange
                        }
                        if (it?.minPHValue != null && it.maxPHValue != null) {
                            self.carbonationRangeState.value = MinMax(
                                it.minPHValue!!,
                                it.maxPHValue!!,
                                resolution = BeerColorConverterViewModel.carbonationRange.resolution,
                            )
                        } else {
                            self.carbonationRangeState.value = BeerColorConverterViewModel.carbonationRange
                        }
                        if (it?.minResidualSugar != null && it.maxResidualSugar != null) {
                            self.volumeRangeState.value = MinMax(
                                it.minResidualSugar!!,
                                it.maxResidualSugar!!,
                                resolution = BeerColorConverterViewModel.volumeRange.resolution,
                            )
                        } else {
                            self.volumeRangeState.value = BeerColorConverterViewModel.volumeRange
                        }
                        // A different style than the current one resets the sliders to the range averages
                        if (self.resultState.value?.style?.name != style?.name) {
                            // All ranges are assigned above before this point, so each average()
                            // here comes from the range just chosen, whether from the style or a
                            // default; when the names match, including both being null, the
                            // sliders keep their positions.
                            self.sliderValue1.floatValue = self.specificGravityRangeState.value.average()
                            self.sliderValue2.floatValue = self.finalGravityRangeState.value.average()
                            self.sliderValue3.floatValue = self.abvRangeState.value.average()
                            self.sliderValue4.floatValue = self.ibuRangeState.value.average()
                            val srmVal = self.srmRangeState.value.average()
                            // The SRM average is not written to a slider. It is passed with the
                            // current color unit through ColorConverter.toSrm into srmDisplayState.
                            val srmUnit = LiveDataUtils.currentValue(self.dataStore.colorUnit)
                            self.srmDisplayState.floatValue = ColorConverter.toSrm(srmVal, srmUnit)
                            // Slider numbers 5 to 10 continue after the SRM step and follow the
                            // same order as the range assignments above, skipping SRM.
                            self.sliderValue5.floatValue = self.bitternessRangeState.value.average()
                            self.sliderValue6.floatValue = self.efficiencyRangeState.value.average()
                            self.sliderValue7.floatValue = self.platoRangeState.value.average()
                            self.sliderValue8.floatValue = self.ebcRangeState.value.average()
                            self.sliderValue9.floatValue = self.carbonationRangeState.value.average()
                            self.sliderValue10.floatValue = self.volumeRangeState.value.average()
                        }
                    }
                }
            }
        }
}
