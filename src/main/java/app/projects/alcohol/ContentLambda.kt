/*
 * Wraps four kinds of screen content behind one callable object, so screens can pass around one
 * value. An integer tag chooses the branch. Three untyped slots hold whatever that branch needs,
 * and the slot names do not match their roles in most branches. invoke casts the slots and its
 * argument to the types of the chosen branch. The caller must build the object with values that
 * match the tag, or composition fails with a ClassCastException. Because of type erasure, casts to
 * generic or function types check only the outer type, so a wrong element or parameter type shows
 * up later, at use.
 */
package app.projects.alcohol

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.converter.ZalraNexScreen
import appconfig.current
import app.data.model.ProjectWithData
import app.feed3.FeedListContent
import app.feed3.FeedListState
import app.navigation.DialogBackHandler
import app.util.parseDecimal
import app.zalranex.ui.ZalraNexViewModel
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen

// Composable content shared by several screens; kClass selects which content is shown.
class ContentLambda private constructor(
    val kClass: Int,
    val viewModel: Any?,
    val feedViewModel: Any?,
    val navController: Any?
) {

    /**
     * Sets tag 2, the recordings dialog. The argument passed to invoke must then be the
     * NavBackStackEntry of the current destination.
     */
    constructor(
        feedViewModel: PelviRexDialogFragment,
        navController: NavHostController,
        viewModel: State<ProjectWithData?>
    ) : this(2, viewModel, feedViewModel, navController)

    /**
     * Sets tag 3, which goes to the else branch. That branch casts the callback in feedViewModel
     * to (Any?) -> Unit; erasure lets this pass because only Function1 is checked.
     */
    constructor(
        viewModel: FeedListState,
        navController: () -> Unit,
        feedViewModel: (Nothing) -> Unit
    ) : this(3, viewModel, feedViewModel, navController)

    /**
     * Takes any tag, so it is how branches 0 and 1 get built. Both branches use navController as a
     * no-argument function: learn-more in branch 0, close in branch 1.
     */
    constructor(
        viewModel: Any?,
        feedViewModel: Any?,
        navController: () -> Unit,
        kClass: Int
    ) : this(kClass, viewModel, feedViewModel, navController)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        when (kClass) {
            0 -> {
                // In this branch viewModel holds the formula state, feedViewModel holds the
                // selection callback, and navController holds the learn-more action.
                val contentPadding = argument as PaddingValues
                val formulaState = viewModel as State<FermentationEnum?>
                val onSelectFormula = feedViewModel as (FermentationEnum) -> Unit
                val onLearnMoreClicked = navController as () -> Unit
                AnimatedContent(targetState = formulaState.value != null) { loaded ->
                    val currentFormula = formulaState.value
                    if (loaded && currentFormula != null) {
                        // If the current formula is in the refractometer list, that list is shown;
                        // if not, the density list is. For example, a formula found only among
                        // density units, or an empty refractometer list, gives the density list.
                        FermentationFormulaSelector(
                            modifier = Modifier.padding(contentPadding),
                            formulas = JalreZoApp.current().refractometerConversionUnits.orEmpty().takeIf { currentFormula in it }
                                ?: JalreZoApp.current().densityConversionUnits.orEmpty(),
                            currentFormula = currentFormula,
                            onSelectFormula = onSelectFormula,
                            onLearnMoreClicked = onLearnMoreClicked
                        )
                    }
                }
            }

            1 -> {
                val contentPadding = argument as PaddingValues
                val vm = viewModel as ZalraNexViewModel
                val onClose = navController as () -> Unit
                val value = vm.nameState.value
                // A null result makes the value invalid. Both ends of the range count, so "0.1"
                // and "2.0" pass, while "2.5" or text that does not parse fails.
                val factor = value.parseDecimal()
                // Valid correction factors lie between 0.1 and 2.0.
                val isValid = factor != null && factor in 0.1..2.0
                // The arguments go by position: text, validity, modifier, then the change, close
                // and reset callbacks.
                ZalraNexScreen(
                    value,
                    isValid,
                    Modifier.padding(contentPadding),
                    {
                        // The new text goes back into nameState. The value and its validity are
                        // read from nameState at the top of this branch, so both are worked out
                        // again from it.
                        vm.nameState.value = it
                    },
                    {
                        onClose()
                    },
                    {
                        vm.resetZalraNexFactor()
                    }
                )
            }

            2 -> {
                val listener = argument as NavBackStackEntry
                val callback = feedViewModel as PelviRexDialogFragment
                val controller = navController as NavHostController
                // Back first pops the dialog's own navigation stack. Only when nothing is left to
                // pop is the whole dialog fragment dismissed.
                DialogBackHandler(false) {
                    if (!controller.popBackStack()) {
                        callback.dismiss()
                    }
                }
                // The view model comes from the composition's current ViewModelStoreOwner, not
                // from the fragment that was passed in.
                val recordingViewModel: ProjectRecordingViewModel = hiltViewModel()
                val isLoading by callback.viewModel.isLoading.collectAsState()
                // The id is null when the entry has no arguments or no instrumentId string.
                val instrumentId = listener.arguments?.getString("instrumentId")
                val project = (viewModel as State<ProjectWithData?>).value
                RecordingsScreen(
                    viewModel = recordingViewModel,
                    instrumentId = instrumentId,
                    project = project,
                    onClose = { callback.dismiss() },
                    isLoading = isLoading,
                    onRecordingSelected = { callback.onRecordingSelected(it) },
                    onQueryChange = { recordingViewModel.onQueryChange(it) }
                )
            }

            else -> {
                // Reached for tag 3 and for any tag not handled above. The animation runs only
                // when the list changes between empty and non-empty. The content ignores the
                // target state and reads feedState directly.
                val feedState = viewModel as FeedListState
                val onRefresh = navController as () -> Unit
                val onItemClick = feedViewModel as (Any?) -> Unit
                AnimatedContent(targetState = feedState.isEmpty) {
                    FeedListContent(feedState, onRefresh, onItemClick)
                }
            }
        }
    }
}
