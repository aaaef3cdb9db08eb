/*
 * Acts as one function object whose behaviour is fixed by the index given at construction, so one
 * class serves as several callbacks for AddRecipeFragment. Most branches read or write state held
 * by fragment.viewModel, fragment.argsViewModel and fragment.sharedViewModel, then call
 * validateInputs so that validity follows the new values. Index 2 copies a loaded RecipeWithStyle
 * into the form once, guarded by isCalculating, which it sets last. Indexes 1 and 6 return the
 * fragment's view model, every other branch returns Unit, and any index outside 0 to 6 treats its
 * argument as a save result and navigates back.
 */
package app.recipe.edit

import app.brewing.ColorConverter
import app.capture.getAppConfig
import util.currentValue
import formatting.NumberFormatter
import app.styles.navigation.ChooseStyleViewModel
import app.ui.devices.Resource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment
import app.data.model.RecipeWithStyle

/**
 * The argument is Any? and each branch casts it to the type its index expects, so passing a value
 * of another type makes that cast throw ClassCastException.
 */
class AddRecipeFragmentCallback(
    private val fragment: AddRecipeFragment,
    private val index: Int,
) : (Any?) -> Any {

    override fun invoke(v: Any?): Any {
        when (index) {
            // Index 0 ignores its argument and only re-runs validation.
            0 -> fragment.viewModel.validateInputs()


            1 -> {
                return fragment.viewModel
            }


            2 -> {
                // A null recipe is allowed here; every field read below then falls back through
                // safe calls.
                val recipe = v as RecipeWithStyle?

                val recipeViewModel = fragment.argsViewModel
                val beerColorConverterViewModel = fragment.viewModel
                // Fill the form from the loaded recipe only once
                if (recipeViewModel.state.value == null && !beerColorConverterViewModel.isCalculating.value) {

                    // The recipe's style is stored first because whether it is present decides
                    // below whether the values go into text fields or into sliders.
                    beerColorConverterViewModel.pendingInputState.value = recipe?.style

                    val stringAlcoholRecipe = recipe?.recipe
                    val styleIcon = stringAlcoholRecipe?.styleIcon

                    val chooseStyleViewModel =
                        fragment.sharedViewModel
                    // The style icon goes to the shared view model and, when present, also becomes
                    // the sample name; a recipe without an icon gives emptyString.
                    chooseStyleViewModel.values.value = styleIcon
                    beerColorConverterViewModel.sampleNameState.value =
                        styleIcon ?: BeerColorConverterViewModel.emptyString

                    // With no style the values are shown as formatted text; for example, a recipe
                    // whose harvestBrix is null leaves limitInput null, because the let block is
                    // skipped.
                    if (beerColorConverterViewModel.pendingInputState.value == null) {
                        beerColorConverterViewModel.specificGravityInput.value =
                            stringAlcoholRecipe?.let {
                                NumberFormatter.formatWithUnit(
                                    it.originalGravitySG,
                                    UnitEnum.specificGravityBeerCoefficient
                                )
                            }
                        beerColorConverterViewModel.finalGravityInput.value =
                            stringAlcoholRecipe?.let {
                                NumberFormatter.formatWithUnit(
                                    it.finalGravitySG,
                                    UnitEnum.specificGravityBeerCoefficient
                                )
                            }
                        beerColorConverterViewModel.abvInput.value =
                            stringAlcoholRecipe?.let {
                                NumberFormatter.formatWithUnit(it.abv, UnitEnum.alcoholVolume)
                            }
                        beerColorConverterViewModel.ibuInput.value =
                            stringAlcoholRecipe?.bitternessIBU.toString()
                        beerColorConverterViewModel.limitInput.value =
                            stringAlcoholRecipe?.harvestBrix?.let {
                                NumberFormatter.formatWithUnit(
                                    it,
                                    UnitEnum.brix
                                )
                            }
                        beerColorConverterViewModel.efficiencyInput.value =
                            stringAlcoholRecipe?.sugarInHoney?.let {
                                NumberFormatter.formatWithUnit(
                                    it,
                                    UnitEnum.brix
                                )
                            }
                        beerColorConverterViewModel.platoInput.value =
                            stringAlcoholRecipe?.potentialAlcohol?.let {
                                NumberFormatter.formatWithUnit(
                                    it,
                                    UnitEnum.alcoholVolume
                                )
                            }
                        // totalAcid, phValue and residualSugar go through formatDecimal instead of
                        // formatWithUnit; only residualSugar passes 2 rather than 1 as the second
                        // argument.
                        beerColorConverterViewModel.ebcInput.value =
                            stringAlcoholRecipe?.totalAcid?.let {
                                NumberFormatter.formatDecimal(it, 1, decimalUnlimited = false)
                            }
                        beerColorConverterViewModel.carbonationInput.value =
                            stringAlcoholRecipe?.phValue?.let {
                                NumberFormatter.formatDecimal(it, 1, decimalUnlimited = false)
                            }
                        beerColorConverterViewModel.volumeInput.value =
                            stringAlcoholRecipe?.residualSugar?.let {
                                NumberFormatter.formatDecimal(it, 2, decimalUnlimited = false)
                            }
                    } else {
                    // With a style present, the same recipe values drive ten sliders instead, and
                    // each missing value becomes 0.0f; for example, a null totalAcid sets
                    // sliderValue8 to 0.0f rather than keeping its previous position.
                    with(beerColorConverterViewModel) {
                        sliderValue1.floatValue = (stringAlcoholRecipe?.originalGravitySG?.toFloat() ?: 0.0f)
                        sliderValue2.floatValue = (stringAlcoholRecipe?.finalGravitySG?.toFloat() ?: 0.0f)
                        sliderValue3.floatValue = (stringAlcoholRecipe?.abv?.toFloat() ?: 0.0f)
                        sliderValue4.floatValue = (stringAlcoholRecipe?.bitternessIBU?.toFloat() ?: 0.0f)
                        sliderValue5.floatValue = (stringAlcoholRecipe?.harvestBrix?.toFloat() ?: 0.0f)
                        sliderValue6.floatValue = (stringAlcoholRecipe?.sugarInHoney?.toFloat() ?: 0.0f)
                        sliderValue7.floatValue = (stringAlcoholRecipe?.potentialAlcohol?.toFloat() ?: 0.0f)
                        sliderValue8.floatValue = (stringAlcoholRecipe?.totalAcid?.toFloat() ?: 0.0f)
                        sliderValue9.floatValue = (stringAlcoholRecipe?.phValue?.toFloat() ?: 0.0f)
                        sliderValue10.floatValue = (stringAlcoholRecipe?.residualSugar?.toFloat() ?: 0.0f)
                    }
                    }

                    // Name, fermentation days, url and notes are copied whichever branch ran
                    // above.
                    beerColorConverterViewModel.fermentationHintState.value =
                        stringAlcoholRecipe?.name
                    beerColorConverterViewModel.fermentationDaysInput.value =
                        stringAlcoholRecipe?.fermentationDays.toString()
                    beerColorConverterViewModel.colorInput.value = stringAlcoholRecipe?.url
                    beerColorConverterViewModel.extraInput.value = stringAlcoholRecipe?.notes

                    with(beerColorConverterViewModel) {
                        // The colour unit selected in the data store decides how
                        // ColorConverter.toSrm treats the value.
                        val selectedUnit = dataStore.colorUnit.currentValue

                        // When the recipe has no colorSRM, the average of srmRangeState's current
                        // value is used, so the display still gets a value.
                        val colorSrm = stringAlcoholRecipe?.colorSRM?.toFloat()
                            ?: srmRangeState.value.average()
                        srmDisplayState.floatValue = (
                            ColorConverter.toSrm(
                                colorSrm,
                                selectedUnit
                            )
                        )
                    }


                    // Validation runs after every field is filled, so it judges the loaded values
                    // and not a partly filled form.
                    beerColorConverterViewModel.validateInputs()

                    // Set last so that the guard above stays closed and later calls do not
                    // overwrite fields the form already holds.
                    beerColorConverterViewModel.isCalculating.value = true
                }
            }

            3 -> {
                // Index 3 replaces the pending style, copies its icon to the shared view model
                // (null when the style is null) and then revalidates.
                val style = v as Style?
                fragment.viewModel.pendingInputState.value = style
                fragment.sharedViewModel.values.value =
                    style?.styleIcon

                fragment.viewModel.validateInputs()
            }

            4 -> {
                // A null name is replaced by defaultProjectTitle from the app configuration, so
                // this branch never sets sampleNameState to null.
                val value = v as String?
                fragment.viewModel.sampleNameState.value =
                    value ?: JalreZoApp.getAppConfig().defaultProjectTitle
            }

            5 -> {
                // The cast is to a non-null Boolean, so a null argument throws. Create and save
                // are enabled or disabled together, and the safe calls make this do nothing when
                // the host fragment, its toolbar, its menu or the item is absent.
                val isValid = v as Boolean
                fragment.hostFragment?.toolbar?.menu?.findItem(R.id.create)?.isEnabled =
                    isValid

                fragment.hostFragment?.toolbar?.menu?.findItem(R.id.save)?.isEnabled =
                    isValid
            }

            6 -> {
                // Index 6 returns the same view model as index 1.
                return fragment.viewModel
            }

            else -> {
                // The cast only checks that the argument is a Resource and throws for null or any
                // other type; navigation back does not depend on what the Resource holds.
                // AddRecipeMenuClickListener reaches this branch with index 7.
                val result = v as Resource<*>
                fragment.hostFragment?.navigateBack()
            }
        }
        // Every branch except indexes 1 and 6, which return early, ends here.
        return Unit
    }
}
