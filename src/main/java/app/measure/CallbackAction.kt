/*
 * Dispatches UI callbacks for measuring, styles, batches, devices, tools and settings screens
 * through one callable class, choosing the work by an integer kind code. Each call to invoke casts
 * receiver and payload to the types its branch expects, so a caller must pair the code with
 * matching objects or the cast throws ClassCastException. Most branches navigate, post a value to
 * shared state or start a coroutine in a view model's scope, then return Unit. A few branches
 * build and return a value instead. One branch builds a descriptor whose own callback is another
 * class's kind code.
 */
package app.measure

import app.onboarding.ActionLambda
import app.addbatch.ActionAddBatchFragmentSignUpFlowHostFragment
import app.addbatch.ProjectSetupViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import archive.ArchivedObjectsCallback
import app.archive.ArchivedObjectsFragment
import instrumentAssociationUi.LoadProjectContinuation
import app.batch.ActionBatchDetailToAbvRecordingDetail
import app.batch.BatchDetailToEditRecordingAction
import app.batch.ProjectSyncCoroutine
import app.brewing.CalculationMode
import builders.buildDescriptor
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.debug.subscription.VelneTecFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.add.AddBatchFragment
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.styles.ChooseStyleFragment
import com.jalrezo.masterapp.styles.ChooseStyleGroupFragment
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import app.ui.components2.StringResIdProvider
import concurrency.AwaitUtil
import app.crashreport.UiHelper
import app.velnetec.SubscriptionSubmitter
import descriptor.ElementKind
import descriptor.OptionsDescriptor
import app.devices.AddDeviceViewModel
import app.devices.SyncInstrumentTypeAction
import formatting.NumberFormatter
import items.DetailItem
import keys.SourceKey
import kotlinx.coroutines.launch
import app.data.model.ABVRecording
import app.data.model.InstrumentEntity
import app.data.model.Project
import androidx.navigation.ActionOnlyNavDirections
import navhost.findNavController
import app.styles.navigation.StylesToStyleDetailAction
import options.EnumOptions
import options.EnumOptionsBuilder
import options.ObjectOptions
import pager.StylePagerState
import app.tools.result.ToolResult
import settings.BrewingSettingsViewModel
import settings.CalculationModeHolder
import settings.LoadCalculationModeCoroutine
import source.Source
import app.deprecation.ScreenState
import app.tool.ui.InputScreenState
import app.measure.ui.HasViewModel
import app.measure2.DissolvedSugarUnit
import app.measure2.OechsleUnit
import app.util.navigateSafe
import app.util.parseDecimal
import viewmodel.LabelSelection
import app.measure.viewmodel.SelectableRecordingLabel

/**
 * Holds the branch code and two untyped arguments; nothing is checked until invoke runs. Because
 * the class is a function of no arguments, an instance can be passed wherever a plain click or
 * completion lambda is expected.
 */
class CallbackAction(val kind: Int, val receiver: Any?, val payload: Any?) : () -> Any? {

    /**
     * Builds a kind 21 action: the instrument type becomes the receiver and the context becomes
     * the payload.
     */
    constructor(instrumentType: InstrumentType, context: Context, screenState: ScreenState) : this(21, instrumentType, context)

    /**
     * Builds a kind 26 action, with the argument order swapped: options become the receiver and
     * the name becomes the payload.
     */
    constructor(name: String, options: ObjectOptions) : this(26, options, name)

    /**
     * Returns Unit for most codes. Code 1 returns a category, 25 a builder, 26 a descriptor and 27
     * the await result. Any code outside 0–28 falls to the final branch, which treats the receiver
     * as a RecipeDetailFragment and returns what onBatchProjectClicked returns.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> (receiver as MeasureFragment).let {
                // getString needs the fragment to be attached, so when the fragment has no context
                // the branch does nothing.
                if (it.context != null) {
                    navigateSafe(
                        it,
                        ActionGlobalInfoSheet(
                            it.getString(R.string.unit_incompatible),
                            InfoBottomSheetType.info,
                            it.getString(R.string.unit_incompatible_description),
                            it.getString(R.string.learn_more),
                            0,
                            DeviceType.NONE,
                            payload as String
                        ),
                        null
                    )
                }
                Unit
            }

            1 -> {
                // The index is the pager's current page. A page beyond the end of the style list
                // throws IndexOutOfBoundsException.
                val index = (payload as StylePagerState).scrollPosition.currentPage.intValue
                (receiver as List<Style>)[index].category
            }

            2 -> (receiver as ChooseStyleFragment).let {
                val style = payload as Style
                // In selecting mode the chosen style goes back to the previous screen; otherwise
                // the code opens that style's detail screen by name.
                if (it.stylesUiState.value.isSelecting) {
                    // postValue delivers on the main thread later, so the value may land after
                    // popBackStack has already run.
                    it.recipeViewModel.value.mutableState.postValue(style)
                    // Without a host fragment, nothing is popped and the screen stays open.
                    it.getHostFragment()?.let { host -> host.navController.popBackStack() }
                } else {
                    navigateSafe(it, StylesToStyleDetailAction(style.name), null)
                }
                Unit
            }

            3 -> (receiver as ChooseStyleGroupFragment).let {
                // Hands the style back to the shared view model and leaves the group screen the
                // same way as the selecting path of code 2.
                it.fragmentVm.value.mutableState.postValue(payload as Style)
                it.getHostFragment()?.let { host -> host.navController.popBackStack() }
                Unit
            }

            4 -> {
                (receiver as (InputScreenState) -> Unit).invoke(payload as InputScreenState)
                Unit
            }

            5 -> (receiver as MainActivity).let {
                val toast = payload as DetailItem
                // After the view is hidden, the item is dropped from the pending list under its
                // key. A key with no list is skipped.
                it.hideView(toast.pub())
                it.pendingItems[toast.key]?.remove(toast)
                Unit
            }

            6 -> (receiver as VelneTecFragment).let {
                val viewModel = it.viewModelState.value
                // The submitter runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                viewModel.viewModelScope.launch(block = SubscriptionSubmitter(viewModel, payload as Subscription))
                Unit
            }

            7 -> {
                (receiver as MutableState<DeviceGroup>).value = payload as DeviceGroup
                Unit
            }

            8 -> {
                // A non-null user name counts as signed in and leads to the recipe step. Otherwise
                // the sign-up flow opens, given the sign-up and settings destination ids.
                val userName = (receiver as ProjectSetupViewModel).session.getCurrentUserName()
                val fragment = payload as AddBatchFragment
                if (userName != null) {
                    navigateSafe(fragment, ActionOnlyNavDirections(R.id.action_addBatchFragment_to_recipeFragment), null)
                } else {
                    navigateSafe(fragment, ActionAddBatchFragmentSignUpFlowHostFragment(R.id.signUpFragment, R.id.settingsFragment), null)
                }
                Unit
            }

            9 -> (receiver as ArchivedObjectsFragment).let {
                (it.viewModel as ArchivedObjectsViewModel).recoverObjects(payload as List<Nothing>)
                    .observe(it.viewLifecycleOwner, ArchivedObjectsCallback(it, 1))
                Unit
            }

            10 -> {
                // The event is posted before the callback runs.
                UiHelper.postEvent()
                (receiver as (StringResIdProvider) -> Unit).invoke(payload as StringResIdProvider)
                Unit
            }

            11 -> {
                receiver as BatchDetailFragment
                payload as ABVRecording
                // Opens the ABV recording detail screen for the recording's id.
                navigateSafe(receiver, ActionBatchDetailToAbvRecordingDetail(payload.id), null)
                Unit
            }

            12 -> {
                receiver as BatchDetailFragment
                val viewModel = receiver.viewModel
                val identifier = (payload as MutableState<InstrumentEntity?>).value?.identifier
                // A sync starts only when an instrument with an identifier is selected and the
                // project id source has a value. If either is null, the call is a no-op.
                if (identifier != null) {
                    val projectId = viewModel.projectIdSource.value
                    if (projectId != null) {
                        // The sync coroutine runs on the view model's io dispatcher, not the
                        // scope's default one.
                        viewModel.viewModelScope.launch(viewModel.io, block = ProjectSyncCoroutine(viewModel, projectId, identifier))
                    }
                }
                Unit
            }

            13 -> {
                val recording = (payload as ProjectDataWithProject).recording
                receiver as BatchDetailFragment
                // Navigation needs the project's measure type. If the details, the project or the
                // type is still null, nothing happens.
                receiver.viewModel.projectDetails.value?.project?.measureType?.let {
                    navigateSafe(
                        receiver,
                        BatchDetailToEditRecordingAction(receiver.args.batchId, it, recording.id),
                        null
                    )
                }
                Unit
            }

            14 -> {
                // The method is read from the current state value when the button fires, not when
                // the action was built.
                val method = (payload as MutableState<ToolResidualSugarMethod>).value
                receiver as ToolResidualSugarFragment
                val targetDensityText = receiver.viewModel.inputValues[ToolResidualSugarInputItem.originalMustWeightDensity]
                // An absent entry, or text that parseDecimal turns into null, counts as 0.0. This
                // holds for all six inputs below. The target values are read from the original
                // must weight keys and the original values from the current must weight keys.
                val targetDensity = targetDensityText?.let { parseDecimal(it) } ?: 0.0
                val targetTemperatureText = receiver.viewModel.inputValues[ToolResidualSugarInputItem.originalMustWeightTemperature]
                val targetTemperature = targetTemperatureText?.let { parseDecimal(it) } ?: 0.0
                val originalDensityText = receiver.viewModel.inputValues[ToolResidualSugarInputItem.currentMustWeightDensity]
                val originalDensity = originalDensityText?.let { parseDecimal(it) } ?: 0.0
                val originalTemperatureText = receiver.viewModel.inputValues[ToolResidualSugarInputItem.currentMustWeightTemperature]
                val originalTemperature = originalTemperatureText?.let { parseDecimal(it) } ?: 0.0
                val originalCorrectionText = receiver.viewModel.inputValues[ToolResidualSugarInputItem.currentMustWeightCorrectionFactor]
                val originalCorrection = originalCorrectionText?.let { parseDecimal(it) } ?: 0.0
                val originalTotalWetWeightText = receiver.viewModel.inputValues[ToolResidualSugarInputItem.currentMustWeightTotalAcid]
                val originalTotalWetWeight = originalTotalWetWeightText?.let { parseDecimal(it) } ?: 0.0
                // The advanced method derives the correction from the original must weight and the total acid
                val correction = when (method) {
                    ToolResidualSugarMethod.simple -> originalCorrection
                    // Worked case: if OechsleUnit gives 80 for the target reading and total acid
                    // is 6.5, then 80 × 0.2 − 10.4 − (6.5 − 4.5) × 0.4 = 16 − 10.4 − 0.8 = 4.8.
                    ToolResidualSugarMethod.advanced ->
                        OechsleUnit(targetDensity, targetTemperature, DeviceType.ED2).calculate(1.0) * 0.2 - 10.4 -
                            (originalTotalWetWeight - 4.5) * 0.4
                }
                // Continuing the worked case, a current reading of 5 gives (5 + 4.8) × 2 = 19.6
                // before formatting. The simple method just adds the typed correction factor.
                val dissolvedSugar = (OechsleUnit(originalDensity, originalTemperature, DeviceType.ED2).calculate(1.0) + correction) * 2
                val formattedValue = NumberFormatter.format(dissolvedSugar, UnitEnum.dissolvedSugar)
                // The numbers passed to this instance do not matter; it is created only to get the
                // readable unit label for the current context.
                val unitLabel = DissolvedSugarUnit(0.0, UnitEnum.dissolvedSugar, 0.0).readableUnit(receiver.requireContext())
                // The result must be stored before navigating, because the result screen reads it
                // from the shared result view model.
                receiver.resultViewModel.value.setResult(
                    ToolResult(formattedValue, unitLabel, null, null, false),
                    null,
                    null,
                    method.additionalValueType
                )
                navigateSafe(receiver, ActionOnlyNavDirections(R.id.action_residualSugarFragment_to_toolsResultFragment), null)
                Unit
            }

            15 -> (receiver as AddDeviceViewModel).let {
                val context = payload as Context
                val uiState = it.uiState
                val instrumentType = uiState.value.instrumentType
                // The instrument type's toString becomes the first constructor argument, and its
                // localized name comes from nameStringId. The serial number comes from the current
                // UI state, and no hardware version is set.
                val instrumentEntity = InstrumentEntity(
                    instrumentType.toString(),
                    context.getString(instrumentType.nameStringId),
                    instrumentType,
                    serialNumber = uiState.value.serialNumber,
                    hardwareVersion = null
                )
                it.viewModelScope.launch(block = SyncInstrumentTypeAction(it, instrumentEntity, instrumentType))
                Unit
            }

            16 -> {
                receiver as AssociateInstrumentFragment
                // A nav id means the screen was opened for a project. Without one, the barcode is
                // handed to the instrument view model and the host's navigation is popped.
                val navId = receiver.navArgs.value.navId
                val instrument = payload as InstrumentEntity

                if (navId != null) {
                    val viewModel = receiver.viewModel.value
                    // Loads the project on the io dispatcher. The result is handled by
                    // FragmentCallback with code 28 for as long as the view lifecycle lasts.
                    liveData(viewModel.io, block = LoadProjectContinuation(viewModel, instrument.identifier, navId))
                        .observe(receiver.viewLifecycleOwner, FragmentCallback(receiver, 28))
                } else {
                    receiver.instrumentViewModel.value.loadBarcode(instrument.identifier)
                    val deviceNav = receiver.getHostFragment()?.findNavController()
                    // If there is no host fragment, popping is skipped.
                    deviceNav?.popBackStack()
                }
                Unit
            }

            17 -> {
                (receiver as (Boolean) -> Unit).invoke((payload as InstrumentConnectionState).isInactive())
                Unit
            }

            18 -> {
                (receiver as MutableState<Boolean>).value = false
                (payload as () -> Any?).invoke()
                Unit
            }

            19 -> {
                (receiver as MutableState<LabelSelection>).value = payload as LabelSelection
                Unit
            }

            20 -> {
                // A receiver that is not a HasViewModel fails the cast here.
                val vm = (receiver as HasViewModel).viewModel
                vm.let {
                    val selectedLabel = payload as SelectableRecordingLabel
                    val labels = it.liveData.value
                    // Rebuilds every label, marking as selected only the one equal to the payload.
                    // If the list is null, null is posted. For example, with [A unselected, B
                    // selected] and payload A, the result is [A selected, B unselected], as long
                    // as A equals the payload under ==.
                    val resId: List<SelectableRecordingLabel>? =
                        if (labels != null) {
                            labels.map { bs ->
                                SelectableRecordingLabel(
                                    bs.recordingLabel,
                                    bs == selectedLabel  // Only the chosen one becomes selected
                                )
                            }
                        } else null

                    it.liveData.postValue(resId)
                }
                Unit
            }

            21 -> {
                (receiver as InstrumentType).bundleId?.let { name ->
                    UiHelper.postEvent()
                    val context = payload as Context
                    val packageManager = context.packageManager

                    // Try to launch the app
                    val launchIntent = packageManager.getLaunchIntentForPackage(name)
                    // A launch intent exists only for an installed package. Otherwise the store
                    // listing for that package id is opened in a view intent.
                    if (launchIntent != null) {
                        // App is installed, launch it
                        launchIntent.action = Intent.ACTION_SEND
                        context.startActivity(launchIntent)
                    } else {
                        // App not installed, open Play Store
                        val playStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=$name")
                        val playStoreIntent = Intent(Intent.ACTION_VIEW, playStoreUri)
                        context.startActivity(playStoreIntent)
                    }
                }
                Unit
            }

            22 -> {
                (receiver as (FermentationEnum) -> Unit).invoke(payload as FermentationEnum)
                Unit
            }

            23 -> {
                (receiver as (Tool<*, *>) -> Unit).invoke(payload as Tool<*, *>)
                Unit
            }

            24 -> {
                // Wraps the chosen mode in a holder, and the coroutine runs in the settings view
                // model's scope.
                val holder = CalculationModeHolder(payload as CalculationMode)
                val viewModel = receiver as BrewingSettingsViewModel
                viewModel.viewModelScope.launch(block = LoadCalculationModeCoroutine(viewModel, holder))
                Unit
            }

            25 -> {
                val values = (receiver as EnumOptions).values
                // The builder is given the serial name and the number of enum values. Every
                // value's name is then added in declaration order.
                val builder = EnumOptionsBuilder(payload as String, values.size)
                for (value in values) {
                    builder.addElement(value.name, false)
                }
                builder
            }

            // Builds an object-kind descriptor with no child element descriptors. Its lambda is
            // ActionLambda kind 9 bound to the options.
            26 -> buildDescriptor(
                payload as String,
                ElementKind.OBJECT,
                arrayOf<OptionsDescriptor>(),
                ActionLambda(receiver as ObjectOptions, 9)
            )

            27 -> {
                val project : Source = payload as Source
                (receiver as SourceKey).let{
                    // Returns whatever AwaitUtil.await yields for the key and source pair, rather
                    // than Unit.
                    AwaitUtil.await(Pair(it, project))
                }
            }

            28 -> {
                (receiver as (String) -> Unit).invoke((payload as InstrumentEntity).identifier)
                Unit
            }

            else -> {
                // Default case: RecipeDetailFragment
                (receiver as RecipeDetailFragment).onBatchProjectClicked(payload as Project)
            }
    }
}
