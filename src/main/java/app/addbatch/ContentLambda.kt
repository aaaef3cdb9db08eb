/*
 * Composable function object whose kind picks one of three bodies, with its three untyped
 * arguments cast to what that body needs. Kind 0 animates the add batch content on the view
 * model's content state, kind 1 lays out the add recipe form, and every other kind draws one
 * selectable calculation mode entry.
 */
package app.addbatch

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brewing.CalculationMode
import app.events.UiEventListener
import app.measure.CallbackAction
import app.recipe.edit.BeerColorConverterViewModel
import app.feeddetail.ViewUtils
import app.ui.components2.FormComponents
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add.AddBatchFragment
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment

public class ContentLambda(
    public val kind: Int,
    public val firstArg: Any,
    public val secondArg: Any,
    public val thirdArg: Any,
) : @Composable () -> Unit {
    /**
     * Builds the calculation mode variant as kind 2, passing the state second and the listener
     * third to match the casts in the last branch.
     */
    public constructor(
        calculationMode: CalculationMode,
        uiEventListener: UiEventListener,
        calculationModeState: MutableState<*>,
    ) : this(2, calculationMode, calculationModeState, uiEventListener)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // The animation switches whenever contentState's value changes, and
                // FetchFirmwareContinuation supplies the content for each state, with both mutable
                // states passed through.
                AnimatedContent(
                    targetState = (firstArg as AddBatchFragment).viewModel.contentState.value,
                    label = "Add Batch AnimatedContent",
                    content =
                    FetchFirmwareContinuation(
                        0,
                        firstArg as AddBatchFragment,
                        secondArg as MutableState<*>,
                        thirdArg as MutableState<*>,
                    ),
                )
            }

            1 -> {
                val viewModel = thirdArg as BeerColorConverterViewModel
                val addRecipeFragment = secondArg as AddRecipeFragment
                val animatedValue = firstArg as State<Float>
                // The scrolling, padded modifier goes with the current animated float into
                // E.j_2.d, so reading animatedValue here recomposes the column when it changes.
                Column(
                    modifier =
                    E.j_2.d(
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                        animatedValue.value,
                    ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    addRecipeFragment.ImagePicker()
                    addRecipeFragment.BasicInfoSection()
                    // Without a linked item the form shows the gravity section, and with one it
                    // shows the brewing section instead.
                    if (viewModel.linkedItem.value == null) {
                        addRecipeFragment.GravitySection()
                    } else {
                        addRecipeFragment.BrewingSection()
                    }
                    addRecipeFragment.NotesSection()
                }
            }

            else -> {
                val calculationMode = firstArg as CalculationMode
                val calculationModeState = secondArg as MutableState<*>
                val uiEventListener = thirdArg as UiEventListener
                val textRes =
                    when (calculationMode) {
                        CalculationMode.OXFORD -> R.string.energy_oxford_long
                        CalculationMode.MEBAK -> R.string.energy_mebak
                    }

                FormComponents.StatusText(
                    text = ViewUtils.getString2(textRes),
                    isEnabled = calculationModeState.value == calculationMode,
                    onClick =
                    remember(uiEventListener, calculationMode) {
                        CallbackAction(24, uiEventListener, calculationMode)
                    },
                )
            }
        }
    }
}
