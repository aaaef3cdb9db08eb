/*
 * Shows one batch's detail screen as a Compose tree inside a fragment. onViewCreated hands the
 * project id from the navigation arguments to the view model and attaches the options menu.
 * ComposeView then observes the view model's project details, instrument and recordings, and draws
 * the instrument, state card, graph, barcode, completion, ABV, notes and recordings sections from
 * them. Several sections draw nothing until the project is loaded. Button handlers navigate by
 * project id through navigateSafe. Completing a batch first writes the completed state on the view
 * model's io dispatcher, and only then opens the completion screen.
 */
package com.jalrezo.masterapp.projects.detail

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import app.batch.BatchDetailActionLambda
import app.batch.BatchDetailFragmentArgs
import app.batch.BatchDetailMenuProvider
import app.batch.BatchDetailToAddValueAction
import app.batch.BatchDetailToBatchCompletedAction
import app.batch.BatchDetailToPelviRexAction
import app.batch.BatchDetailToNotesAction
import app.batch.BatchDetailToRecordingsAction
import app.batch.DeviceTypeLoader
import app.batch.HiltBatchDetailFragment
import app.batch.ProjectBatchViewModel
import app.batch.ProjectDetailContent
import app.batch.RecordingsListContent
import app.chart.FermentationGraph
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import appconfig.current
import appconfig.projectPlaceholderImage
import com.jalrezo.masterapp.enums.ProjectState
import app.ui.components2.AppText
import app.instruments.ui.InstrumentSection
import components.DetailSection
import components.InfoDialog
import components.LinkButton
import app.ui.components2.PrimaryRoundButton as PrimaryButton
import components.ProjectImage
import app.ui.components2.SecondaryButton
import app.ui.components2.StarRating
import analytics.DateFormats
import app.data.model.Project
import app.data.model.ProjectWithData
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import app.data.model.RecipeWithStyle
import app.data.model.ProjectData as Recording
import app.util.navigateSafe
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.TextSize as AppFontSize
import app.theme.TextWeight as AppFontWeight
import app.theme.TextColor as AppTextColor
import app.theme.TextType as AppTypography
import app.ui.components2.TextStyleProvider as AppTypographyStyle
import values.ProjectValues
import java.util.Date
import kotlinx.coroutines.launch

class BatchDetailFragment : HiltBatchDetailFragment<ProjectBatchViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so the same view model survives configuration
     * changes and is shared by every composable below.
     */
    override val viewModel: ProjectBatchViewModel by viewModels()
    /**
     * The JVM getter of the navigation arguments is named navArgs.
     */
    @get:JvmName("navArgs")
    val args: BatchDetailFragmentArgs by navArgs()
    /**
     * Built with this fragment; it is registered only in onViewCreated, against the view
     * lifecycle.
     */
    val menuProvider = BatchDetailMenuProvider(this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the view model's work by giving it the project id. postValue delivers the id on
        // the main thread later, whereas reloadData sets the value directly and needs the main
        // thread.
        viewModel.projectIdSource.postValue(args.projectId)

        // The menu is tied to viewLifecycleOwner, so it is removed when the view is destroyed. It
        // shows only while that lifecycle is at least RESUMED. Without an attached activity
        // nothing is added.
        activity
            ?.addMenuProvider(
                menuProvider,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED,
            )
    }

    @Composable
    override fun ComposeView() {
        // Each observed LiveData here is read through observeAsState, so a new project, instrument
        // or recording list recomposes the tree.
        MaterialTheme {
            val projectData = viewModel.projectDetails.observeAsState()
            // Flag for the ABV explanation dialog. The info button of AbvReadingsSection sets it,
            // and the dialog's dismiss and OK actions clear it.
            val showAbvInfo = remember { mutableStateOf(false) }
            // Keeps the toolbar title in step with the loaded project name; the title starts as the
            // name passed in, so it is set only when the two differ.
            LaunchedEffect(projectData.value) {
                val project = projectData.value?.project ?: return@LaunchedEffect
                if (args.projectName != project.projectName) mainActivity()?.setToolbarTitle(project.projectName)
            }
            // Once the project is loaded, and again when its instrument changes, the readings of the
            // instrument it is associated with are loaded; the key is read once for each run.
            val instrumentKey = projectData.value?.buildInstrumentSummary()?.instrumentId
            LaunchedEffect(projectData.value?.project?.id, instrumentKey) {
                // The loader runs in the view model's scope on its io dispatcher, so leaving the
                // composition does not cancel a started load. No load starts until the view model
                // reports its data as loaded.
                if (viewModel.dataLoaded) viewModel.viewModelScope.launch(viewModel.io) { DeviceTypeLoader(instrumentKey, viewModel)() }
            }
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                MeasuringDeviceHeader()
                val instrument = viewModel.deviceSource.observeAsState().value
                // The unlink callback does nothing while no instrument is observed. The other
                // callback runs BatchDetailActionLambda with this fragment and 2.
                InstrumentSection(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_small)),
                    instrument,
                    { instrument?.let { viewModel.unlinkInstrument(it, args.projectId) } },
                    { BatchDetailActionLambda(this@BatchDetailFragment, 2).invoke() },
                    false,
                )
                ProjectStateCard(projectData.value)
                // The graph appears only after the project loads, and it uses the measure units
                // built for the project's own measure type.
                projectData.value?.let { FermentationGraph(it, viewModel.measureUnitsFactory.createForMeasureType(it.project.measureType), true) }
                BarcodeRow(projectData)
                CompletedBatchInfo(projectData)
                AbvReadingsSection(showAbvInfo)
                NotesSection(remember { mutableStateOf(false) })
                RecordingsSection(
                    remember { mutableStateOf<ProjectWithData?>(null) }.apply { value = projectData.value },
                    remember { mutableStateOf<List<ProjectDataWithProject>?>(null) }.apply { value = viewModel.recordingsSource.observeAsState().value },
                    null,
                )
                AddReadingButton()
            }
            // The dialog is composed only while the flag is set, and it is drawn above the
            // scrolling column.
            if (showAbvInfo.value) {
                AbvInfoDialog(showAbvInfo, projectData)
            }
        }
    }

    @Composable
    fun AbvInfoDialog(
        showDialog: MutableState<Boolean>,
        projectState: State<ProjectWithData?>,
    ) {
        // Without a loaded project or a gravity range, the dialog returns before drawing anything.
        // The flag stays set, so the dialog appears once both values can be read.
        val (originalGravity, finalGravity) =
            projectState.value?.buildGravityRange(viewModel.dataStoreRepository, viewModel.measureUnitsFactory) ?: return
        // The fermentation method fills the third placeholder of the ABV description, after the
        // original and final gravity.
        val fermentationType = projectState.value?.project?.resolveFermentationMethod(viewModel.dataStoreRepository) ?: return
        InfoDialog(
            stringResource(R.string.abv),
            stringResource(R.string.abv_description, originalGravity, finalGravity, stringResource(fermentationType.title)),
            { showDialog.value = false },
            {
                TextButton(onClick = { showDialog.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
        )
    }

    @Composable
    fun AbvReadingsSection(showAbvInfo: MutableState<Boolean>) {
        DetailSection(
            title = stringResource(R.string.abv_readings),
            content = { ProjectDetailContent(remember { mutableStateOf<ProjectWithData?>(null) }.apply { value = viewModel.projectDetails.observeAsState().value }, this@BatchDetailFragment) },
            action = {
                IconButton(onClick = { showAbvInfo.value = true }) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            },
        )
    }

    @Composable
    fun AddReadingButton() {
        // Passed as a function reference, so the tap runs the same handler as the companion's
        // onSectionClicked.
        PrimaryButton(stringResource(R.string.add_reading), onClick = ::onAddValueButtonClicked)
    }

    @Composable
    fun AttenuationInfoDialog(
        showDialog: MutableState<Boolean>,
        projectState: MutableState<ProjectWithData?>,
    ) {
        // Same gravity lookup as the ABV dialog; the attenuation text needs only the two gravities
        // and no fermentation method.
        val (originalGravity, finalGravity) =
            projectState.value?.buildGravityRange(viewModel.dataStoreRepository, viewModel.measureUnitsFactory) ?: return
        InfoDialog(
            stringResource(R.string.attenuation),
            stringResource(R.string.attenuation_description, originalGravity, finalGravity),
            { showDialog.value = false },
            {
                TextButton(onClick = { showDialog.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
        )
    }

    @Composable
    fun BarcodeRow(projectState: State<ProjectWithData?>) {
        // Only app variants with barcode scanning show the row, and only for a project that has a
        // barcode.
        if (!JalreZoApp.current.supportsBarcodeScanning) return
        val barcode = projectState.value?.project?.barcode ?: return
        Row(Modifier.padding(16.dp)) {
            AppText(
                stringResource(R.string.scanned_barcode_textfield_title, barcode),
                style = AppTextStyle(AppFontWeight.semiBold, AppFontSize.tiny, AppTextColor.secondary),
            )
        }
    }

    @Composable
    fun CompletedBatchInfo(projectState: State<ProjectWithData?>) {
        val projectData = projectState.value ?: return
        val project = projectData.project
        // Completion details appear only for completed projects.
        if (project.projectState != ProjectState.completed) return
        // The newest active reading stands for the completion time. A completed project with no
        // active readings shows nothing.
        val lastMeasurement = projectState.value?.getActiveData()?.lastOrNull() ?: return
        // createdAt is treated as epoch milliseconds by Date(...) below.
        val completedAt = lastMeasurement.createdAt
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = MasterApp.appContext
            // Starts from the current app variant's placeholder image, looked up by drawable name.
            var imageResId =
                context.resources.getIdentifier(
                    JalreZoApp.current.projectPlaceholderImage,
                    "drawable",
                    context.packageName,
                )
            val imageName = project.styleIconName
            if (imageName != null) {
                // Keep the default image when the project's image is not bundled
                val projectImageResId = context.resources.getIdentifier(imageName, "drawable", context.packageName)
                // getIdentifier returns 0 for a name with no drawable, which keeps the
                // placeholder.
                if (projectImageResId != 0) {
                    imageResId = projectImageResId
                }
            }
            ProjectImage(imageResId, colorResource(R.color.backgroundProjectListItemImageView))
            AppText(
                stringResource(R.string.batch_completed_at_format, DateFormats.dotDateFormat.format(Date(completedAt))),
                style = AppTextStyle(AppFontWeight.semiBold, AppFontSize.small, AppTextColor.secondary),
            )
            // The stars are display only (disabled and not clickable). A tap on the surrounding
            // box opens the completion screen.
            Box(Modifier.clickable(onClick = { onShowCompletionScreen() })) {
                StarRating(
                    initialRating = project.rating,
                    enabled = false,
                    color = colorResource(R.color.fontLight),
                    clickable = false,
                    iconSize = 20f,
                )
            }
        }
    }

    @Composable
    fun ProjectStateCard(projectData: ProjectWithData?) {
        if (projectData == null) return
        val project = projectData.project
        // Only whether a device is connected matters here: it goes to ProjectValues as a boolean.
        val connectedDevice = viewModel.connectedDevice.observeAsState()
        Column(
            modifier = Modifier.fillMaxWidth().background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The fermentation row and progress bar need both app support and a measure type whose
            // units support fermentation. Otherwise only ProjectValues is drawn.
            if (JalreZoApp.current.supportsFermentation &&
                viewModel.measureUnitsFactory.createForMeasureType(project.measureType).supportsFermentation
            ) {
                val fermentationDay = projectData.getFermentationDays()
                // Planned length from the recipe. It is null without a recipe, which hides the day
                // count and the progress bar.
                val fermentationDays = projectData.getRecipe()?.fermentationDays
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Without project-state support the row stays empty but still takes its
                    // padding.
                    if (JalreZoApp.current.supportsProjectStates) {
                        ProjectStateTitle(project, fermentationDays, fermentationDay)
                        ProjectStateAction(projectData, fermentationDays, fermentationDay)
                    }
                }
                // The progress bar needs a planned length, recipe support, an original gravity
                // reading and the fermenting state. These checks read projectDetails directly, not
                // the passed projectData.
                if (fermentationDays != null &&
                    JalreZoApp.current.supportsRecipes &&
                    viewModel.projectDetails.value?.getOriginalGravity() != null &&
                    viewModel.projectDetails.value?.project?.projectState == ProjectState.fermenting
                ) {
                    LinearProgressIndicator(
                        progress = { fermentationDay.toFloat() / fermentationDays },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = colorResource(R.color.fontBody),
                        trackColor = colorResource(R.color.backgroundProgressBar),
                        gapSize = 0.dp,
                        drawStopIndicator = {},
                    )
                }
            }
            ProjectValues(
                projectData,
                viewModel,
                connectedDevice.value != null,
            )
        }
    }

    @Composable
    fun ProjectStateAction(
        projectData: ProjectWithData?,
        fermentationDays: Int?,
        fermentationDay: Int,
    ) {
        if (projectData == null) return
        val project = projectData.project
        Box(Modifier.padding(start = 16.dp)) {
            // Planned projects offer setting the original gravity, fermenting ones offer
            // completing, and every other state shows no action.
            when (project.projectState) {
                ProjectState.planned -> {
                    LinkButton(
                        stringResource(R.string.set_original_gravity),
                        null,
                        ::onSelectOriginalGravityButtonClicked,
                    )
                }
                ProjectState.fermenting -> {
                    // Readings taken after the original gravity reading
                    val newerReadings =
                        projectData.getActiveData().count {
                            // Without an original gravity reading the cutoff is 0, so every
                            // reading with a later timestamp counts. Example: original gravity at
                            // 1000 and readings at 900, 1000 and 1500 give one newer reading.
                            it.createdAt > (projectData.getOriginalGravity()?.createdAt ?: 0L)
                        }
                    // The complete action appears only once at least one reading follows the
                    // original gravity.
                    if (newerReadings != 0) {
                        // Before the planned end, such as day 5 of 14, a text button is shown. On
                        // or after the last day (14 of 14), or with no planned length, a round
                        // check button is shown instead. Both call the same handler.
                        if (fermentationDays != null && fermentationDay < fermentationDays) {
                            SecondaryButton(
                                stringResource(R.string.set_to_complete_button_title),
                                onClick = ::onSetCompleteButtonClicked,
                            )
                        } else {
                            Button(
                                onClick = ::onSetCompleteButtonClicked,
                                modifier = Modifier.size(30.dp),
                                shape = CircleShape,
                                colors =
                                    ButtonDefaults.buttonColors(
                                        containerColor = colorResource(R.color.fontBody),
                                        contentColor = colorResource(R.color.fontPrimaryRoundButton),
                                    ),
                                contentPadding = PaddingValues(horizontal = 2.dp, vertical = 8.dp),
                            ) {
                                Icon(Icons.Filled.Check, contentDescription = null)
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    @Composable
    fun MeasuringDeviceHeader() {
        Row(
            modifier = Modifier.offset(x = (-24).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the device title below read projectDetails directly, so both stay
            // hidden until a project with a measure type is loaded.
            val iconResId = viewModel.projectDetails.value?.project?.measureType?.getIconResId()
            if (iconResId != null) {
                Image(
                    bitmap = ImageBitmap.imageResource(iconResId),
                    contentDescription = "Measure device image",
                    modifier = Modifier.size(48.dp),
                )
            }
            Column {
                AppText(
                    stringResource(R.string.measuring_device),
                    style = AppTextStyle(AppFontWeight.semiBold, AppFontSize.tiny, AppTextColor.secondary),
                )
                val title = viewModel.projectDetails.value?.project?.measureType?.title(requireContext())
                if (title != null) {
                    AppText(
                        title,
                        style = AppTextStyle(AppFontWeight.bold, AppFontSize.tiny, AppTextColor.secondary),
                    )
                }
            }
        }
    }

    @Composable
    fun NotesSection(showNotes: MutableState<Boolean>) {
        DetailSection(
            title = stringResource(R.string.notes),
            content = {
                // No notes (or no project yet) shows the placeholder; an empty string is shown as it is.
                AppText(
                    viewModel.projectDetails.observeAsState().value?.project?.notes
                        ?: stringResource(R.string.project_detail_no_notes_yet),
                    modifier = Modifier.padding(bottom = 16.dp),
                )
            },
            action = {
                TextButton(onClick = ::onShowNotesButtonClicked) {
                    Text(stringResource(R.string.show))
                }
            },
        )
    }

    @Composable
    fun ProjectStateTitle(
        project: Project,
        fermentationDays: Int?,
        fermentationDay: Int,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The state title is tappable only for completed projects, where it opens the
            // completion screen.
            AppText(
                project.projectState.title(MasterApp.appContext),
                modifier =
                    Modifier
                        .alignByBaseline()
                        .clickable(
                            enabled = project.projectState == ProjectState.completed,
                            onClick = ::onShowCompletionScreen,
                        ),
                style = AppTypographyStyle(AppTypography.title2),
            )
            // Fermenting with a planned length shows "day X of Y". Completed shows a pluralized
            // day count of the elapsed days. Other states show the title alone.
            if (project.projectState == ProjectState.fermenting && fermentationDays != null) {
                AppText(
                    stringResource(R.string.day_x_of_y, fermentationDay, fermentationDays),
                    modifier = Modifier.alignByBaseline().padding(start = 8.dp),
                    style = AppTextStyle(size = AppFontSize.tiny, color = AppTextColor.secondaryLight),
                )
            } else if (project.projectState == ProjectState.completed) {
                AppText(
                    pluralStringResource(R.plurals.x_days, fermentationDay, fermentationDay),
                    modifier = Modifier.alignByBaseline().padding(start = 8.dp),
                    style = AppTextStyle(size = AppFontSize.tiny, color = AppTextColor.secondaryLight),
                )
            }
        }
    }

    @Composable
    fun RecordingsSection(
        projectState: MutableState<ProjectWithData?>,
        recordingsState: MutableState<List<ProjectDataWithProject>?>,
        recording: Recording?,
    ) {
        // Nothing at all is drawn until the project is loaded, not even the "no recordings" text.
        val projectData = projectState.value ?: return
        val selectedRecording = remember(recording) { mutableStateOf(recording) }
        val recordings = recordingsState.value
        // A null list and an empty list both show the "no recordings" text.
        if (!recordings.isNullOrEmpty()) {
            DetailSection(
                title = stringResource(R.string.project_detail_recordings),
                content = { RecordingsListContent(recordingsState, this@BatchDetailFragment, projectData, remember { mutableStateOf(null) }) },
                horizontalPadding = 0.dp,
                action = {
                    TextButton(onClick = ::onShowRecordingsClicked) {
                        Text(stringResource(R.string.project_detail_show_all))
                    }
                },
            )
        } else {
            AppText(stringResource(R.string.project_detail_no_recordings))
        }
    }

    @Composable
    fun RecipeSection(recipeWithStyle: RecipeWithStyle) {
        // Only the recipe name is shown as the title; the content and action slots are empty.
        DetailSection(
            title = recipeWithStyle.recipe.name,
            content = {},
            horizontalPadding = 0.dp,
            action = {},
        )
    }

    fun onAddValueButtonClicked() {
        // No navigation happens until the project is loaded with a measure type, which the add
        // screen needs.
        val measureType = viewModel.projectDetails.value?.project?.measureType ?: return
        navigateSafe(
            BatchDetailToAddValueAction(
                measureType = measureType,
                projectId = args.projectId,
            ),
            null,
        )
    }

    fun onShowNotesButtonClicked() {
        // Notes are shown on their own screen, keyed by project id.
        navigateSafe(BatchDetailToNotesAction(args.projectId), null)
    }

    fun onShowRecordingsClicked() {
        // Opens the full recordings list for this project.
        navigateSafe(BatchDetailToRecordingsAction(args.projectId), null)
    }

    /** The add icon of a section: a reading is added. */
    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers that hold only the fragment.
         */
        @JvmStatic
        fun onSectionClicked(fragment: BatchDetailFragment) = fragment.onAddValueButtonClicked()
    }

    /** A request of this screen went through: the project is read again. */
    fun reloadData() {
        // Setting value rather than posting delivers the id at once, but it must be called on the
        // main thread.
        viewModel.projectIdSource.value = args.projectId
    }

    fun onSetCompleteButtonClicked() {
        // With exactly one measurement the tap does nothing. Otherwise the newest reading is
        // passed as the completing measurement.
        if (viewModel.projectDetails.value?.getActiveData()?.size == 1) return
        // Returns when the project is not loaded or has no active readings.
        val measurement = viewModel.projectDetails.value?.getActiveData()?.lastOrNull() ?: return
        // A new liveData is built for each tap. Its block runs on the io dispatcher once it is
        // observed, and emits the view model's result.
        liveData(viewModel.io) {
            emit(viewModel.setProjectCompleted(measurement))
        }.observe(viewLifecycleOwner) {
            onShowCompletionScreen()
        }
    }

    fun onSelectOriginalGravityButtonClicked() {
        // The recording picker sets the chosen recording as the original gravity.
        navigateSafe(BatchDetailToPelviRexAction(args.projectId, viewModel.projectDetails.value?.project?.originalGravityDataId), null)
    }

    fun onShowCompletionScreen() {
        // Shared by the rating box, the state title and the completion flow. Each opens the
        // completion screen for this project id.
        navigateSafe(BatchDetailToBatchCompletedAction(args.projectId), null)
    }
}
