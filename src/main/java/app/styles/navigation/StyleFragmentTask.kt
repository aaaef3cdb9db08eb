/*
 * Runs one of many unrelated UI actions chosen by an integer kind, reading three untyped arguments
 * and casting them to what that branch needs. Callers must put values of the expected types in the
 * right slots for the kind, because a wrong type throws ClassCastException only when invoke runs,
 * not when the task is built. Branches cover style group navigation, loading flags with coroutine
 * launches, dialog flags, the refractometer brix correction calculation and save, live data
 * observation for several view models, and sharing or opening a store page. The secondary
 * constructor always builds kind 13, which falls to the else branch.
 */
package app.styles.navigation

import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.recipes.ReloadRecipesCoroutine
import com.jalrezo.masterapp.recipes.RecipesFragment
import com.jalrezo.masterapp.styles.ChooseStyleGroupFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod

import app.batches.BatchListViewModel
import app.batches.ResetLoadingCoroutine
import app.converter.ConvertLambda
import app.converter.ConverterViewModel
import app.crashreport.UiHelper
import app.data.model.RecordingValueType
import app.measure.viewmodel.InputableCustomValue
import app.measure.viewmodel.SelectableRecordingLabel
import app.recording.RecordingSaver
import app.settings.ObserverAdapter
import app.support.ResultCallbackAction
import app.tools.refractometer.RefractometerViewModel
import app.tools.result.ToolViewModel
import app.ui.components2.PdfRendererCloser
import app.ui.components2.StringResIdProvider
import app.ui.wine.WineStandardCoroutine
import app.ui.wine.WineStandardViewModel
import app.util.navigateSafe
import app.util.parseDecimal
import app.zalranex.ui.ProjectUpdateCoroutine
import app.zalranex.ui.ZalraNexViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Date
import java.util.UUID

internal class StyleFragmentTask(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : () -> Unit {
    /**
     * Reorders its parameters into the slots the else branch reads: store package id first, intent
     * state second, context third.
     */
    constructor(secondArg: MutableState<Intent?>, thirdArg: Context, firstArg: String) : this(13, firstArg, secondArg, thirdArg)

    override fun invoke() {
        when (kind) {
        0 -> {
            val selectedStyleGroup: String? = firstArg as String?
            val currentStyleGroup: String? = secondArg as String?
            val isSameGroup = selectedStyleGroup == currentStyleGroup
            val fragment: ChooseStyleGroupFragment = thirdArg as ChooseStyleGroupFragment
            // Choosing the current group again clears the selection and goes back.
            if (isSameGroup) {
                val viewModel = fragment.stylesViewModelDelegate.value
                // postValue delivers the cleared group on the main thread later, not immediately.
                viewModel.mutableState.postValue(null)
                val hostFragment = fragment.hostFragment
                // Without a host fragment the selection is still cleared, but no back navigation
                // happens.
                if (hostFragment != null) {
                    hostFragment.navController.r()
                }
            } else {
                // A different group navigates forward, carrying the new group as the styles screen
                // argument, with null options.
                navigateSafe(fragment, ChooseStyleGroupToStylesAction(selectedStyleGroup), null)
            }
        }
        1 -> {
            val coroutineScope: CoroutineScope = firstArg as CoroutineScope
            val isLoading: MutableState<Boolean> = secondArg as MutableState<Boolean>
            val viewModel: BatchListViewModel = thirdArg as BatchListViewModel
            // The flag is raised before the launch so loading shows at once; ResetLoadingCoroutine
            // receives the same state object.
            isLoading.value = true
            val resetLoading: ResetLoadingCoroutine = ResetLoadingCoroutine(viewModel, isLoading)
            coroutineScope.launch(block = resetLoading)
        }
        2 -> {
            val errorMessageId: Int? = firstArg as Int?
            if (errorMessageId != null) {
                val showDialog: MutableState<Boolean> = secondArg as MutableState<Boolean>
                showDialog.value = true
            } else {
                val showDialogHint: MutableState<Boolean> = thirdArg as MutableState<Boolean>
                showDialogHint.value = true
            }
        }
        3 -> {
            val selectedMethod: MutableState<ToolRefractometerBrixCorrectionMethod> =
                firstArg as MutableState<ToolRefractometerBrixCorrectionMethod>
            val fragment: ToolRefractometerBrixCorrectionFragment =
                secondArg as ToolRefractometerBrixCorrectionFragment
            val context: Context = thirdArg as Context
            // For ordinal 0 the field is read directly in Plato; for ordinal 1 a specific gravity
            // string is parsed, widened to Double and converted with specificGravityToPlato. An
            // absent field gives null in both cases.
            val originalGravityPlato: Double? =
                when (selectedMethod.value.ordinal) {
                    0 -> fragment.viewModel
                        .valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravityPlato]
                        ?.let(::parseDecimal)
                    1 -> fragment.viewModel
                        .valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravitySG]
                        ?.let(::parseDecimal)
                        ?.toDouble()
                        ?.let(SpecificGravity::specificGravityToPlato)
                    else -> throw NoWhenBranchMatchedException()
                }
            val method: ToolRefractometerBrixCorrectionMethod = selectedMethod.value
            val brixString: String? = fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.brix]
            // An absent brix defaults to 0.0 and an absent correction factor to 1.03, so calculate
            // always receives numbers; only the original gravity may stay null.
            val brix: Double = brixString?.let(::parseDecimal) ?: 0.0
            val zalraNexFactorString: String? =
                fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.zalraNexFactor]
            val zalraNexFactor: Double = zalraNexFactorString?.let(::parseDecimal) ?: 1.03
            // The same view model is read through three declared types to supply the data store,
            // tool settings and units factory.
            val dataStoreViewModel: RefractometerViewModel = fragment.viewModel
            val toolViewModel: ToolViewModel = fragment.viewModel
            val unitsViewModel: RefractometerViewModel = fragment.viewModel
            val result = method.calculate(
                context,
                brix,
                zalraNexFactor,
                originalGravityPlato,
                dataStoreViewModel.dataStore,
                toolViewModel.toolSettings,
                unitsViewModel.measureUnitsFactory
            )
            // A null result skips both the save and the navigation, leaving the user on the input
            // form.
            if (result != null) {
                val recordingSaver: RecordingSaver = fragment.sharedViewModel.value
                // A null recording id is passed through as is when no recording is attached.
                val recordingId: UUID? = fragment.viewModel.recording?.dataId
                val additionalValueType = selectedMethod.value.additionalValueType
                recordingSaver.saveResult(
                    result.toolResult,
                    result.cardItems,
                    recordingId,
                    additionalValueType
                )
                val navController: NavController = fragment.findNavController()
                val actionId: Int = R.id.action_refractometerBrixCorrectionFragment_to_toolsResultFragment
                // An empty Bundle is passed, so no arguments travel with this navigation.
                val arguments: Bundle = Bundle()
                navController.navigate(actionId, arguments, null)
            }
        }
        4 -> {
            val selectedInputableCustomValue: InputableCustomValue = secondArg as InputableCustomValue
            val selectedCustomValue: MutableState<RecordingValueType> =
                firstArg as MutableState<RecordingValueType>
            val showDialog: MutableState<Boolean> = thirdArg as MutableState<Boolean>
            // The selected value is stored before the dialog flag is raised, so the dialog sees
            // the selection when it opens.
            selectedCustomValue.value = selectedInputableCustomValue.recordingCustomValue
            showDialog.value = true
        }
        5 -> {
            val selectableRecordingLabel: SelectableRecordingLabel = secondArg as SelectableRecordingLabel
            firstArg as MutableState<RecordingLabel?>
            thirdArg as MutableState<Boolean>
            // Same order as kind 4: the label is set first, then the flag that shows the dialog.
            firstArg.value = selectableRecordingLabel.recordingLabel
            thirdArg.value = true
        }
        6 -> {
            firstArg as ZalraNexViewModel
            thirdArg as () -> Unit
            secondArg as LifecycleOwner
            // liveData runs the coroutine on the view model's io context, and observing with the
            // lifecycle owner stops delivery once that owner is destroyed; kinds 7 and 12 repeat
            // this pattern with their own coroutine and adapter codes.
            liveData(firstArg.io, block = ProjectUpdateCoroutine(firstArg))
                .observe(secondArg, ObserverAdapter(11, ResultCallbackAction(thirdArg, 2)))
        }
        7 -> {
            firstArg as WineStandardViewModel
            thirdArg as () -> Unit
            secondArg as LifecycleOwner
            liveData(firstArg.io, block = WineStandardCoroutine(firstArg))
                .observe(secondArg, ObserverAdapter(13, ResultCallbackAction(thirdArg, 3)))
        }
        8 -> {
            firstArg as Function1<Date, Unit>
            secondArg as Date
            thirdArg as () -> Unit
            // The date callback runs before the completion callback, so any follow-up sees the
            // chosen date already applied.
            firstArg.invoke(secondArg)
            thirdArg.invoke()
        }
        9 -> {
            firstArg as Function1<StringResIdProvider, Unit>
            thirdArg as Function1<Boolean, Unit>
            firstArg.invoke(secondArg as StringResIdProvider)
            // After the provider is handed over, the boolean callback is always called with false.
            thirdArg.invoke(false)
        }
        10 -> {
            firstArg as ProduceStateScope
            val renderer = firstArg.b.value as PdfRenderer
            secondArg as CoroutineScope
            // The renderer is handed to PdfRendererCloser in a coroutine on the IO dispatcher,
            // launched from the given scope.
            secondArg.launch(
                Dispatchers.IO,
                block = PdfRendererCloser(thirdArg as Vb.a_2, renderer),
            )
        }
        11 -> {
            firstArg as CoroutineScope
            secondArg as MutableState<Boolean>
            thirdArg as RecipesFragment
            // As in kind 1, the flag is set true before the launch and ReloadRecipesCoroutine
            // receives the same state object.
            secondArg.value = true
            firstArg.launch(block = ReloadRecipesCoroutine(thirdArg, secondArg))
        }
        12 -> {
            firstArg as ConverterViewModel
            thirdArg as () -> Unit
            secondArg as LifecycleOwner
            liveData(firstArg.io, block = ConvertLambda(firstArg))
                .observe(secondArg, ObserverAdapter(21, ResultCallbackAction(thirdArg, 4)))
        }
        else -> {
            UiHelper.postEvent()
            secondArg as MutableState<Intent?>
            thirdArg as Context
            val shareIntent: Intent? = secondArg.value
            // A prepared intent has its action set to ACTION_SEND in place and is started; without
            // one, the Play Store details page for the given package id is opened with a VIEW
            // intent. startActivity throws ActivityNotFoundException when nothing can handle the
            // intent.
            if (shareIntent != null) {
                shareIntent.action = Intent.ACTION_SEND
                thirdArg.startActivity(shareIntent)
            } else {
                val marketApp: String = firstArg as String
                thirdArg.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$marketApp")
                    )
                )
            }
        }
        }
    }
}
