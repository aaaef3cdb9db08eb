/*
 * Builds the project form in Compose from state held in ProjectSetupViewModel. It also moves
 * results from activity-scoped view models and navigation results into that state. onCreate clears
 * stale picker results. setupUI loads the stored project once for an edit and wires the icon,
 * recipe, instrument and barcode results. show inflates the create or save menu. canSave keeps
 * that menu's item enabled or disabled.
 */
package com.jalrezo.masterapp.projects.add

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.ActionOnlyNavDirections
import app.addbatch.AddBatchFragmentAction
import app.addbatch.AddBatchFragmentHiltBase
import app.addbatch.AddBatchMenuListener
import app.addbatch.ActionAddBatchFragmentSignUpFlowHostFragment
import app.addbatch.BarcodeViewModel
import app.addbatch.LoadBatchNameCoroutine
import app.addbatch.ProjectSetupViewModel
import app.addbatch.loadRecord
import app.capture.CaptureUtils
import app.data.model.ProjectWithData
import app.styles.navigation.ChooseStyleViewModel
import app.theme.AppTheme
import app.theme.CardCornerRadius
import app.theme.TextColor
import app.ui.components2.AppText
import app.ui.components2.ImageWithEditIcon
import app.ui.components2.TextStyleProvider
import app.ui.modifier.clickableItem
import app.util.navigateSafe
import app.util.observeNavigationResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.recipes.add.InputField
import com.jalrezo.masterapp.recipes.add.PickerField
import com.jalrezo.masterapp.recipes.add.TextInputField
import com.jalrezo.masterapp.recipes.add.VerticalSpacer

/**
 * The add/edit project form of the add-batch dialog: style icon, name, recipe, notes and barcode.
 * Create (new project) or save (project given by the dialog's batch id) stores the project.
 */
class AddBatchFragment : AddBatchFragmentHiltBase<ProjectSetupViewModel>() {

    /**
     * This view model holds the form's own state and lives only as long as this fragment.
     */
    override val viewModel: ProjectSetupViewModel by viewModels()

    /** Activity-scoped: the dialog's arguments, the picked recipe and the linked instrument. */
    val sharedViewModel: BarcodeViewModel by activityViewModels()

    /** Activity-scoped result of the style icon picker. */
    private val iconViewModel: ChooseStyleViewModel by activityViewModels()

    /**
     * The listener is built once per fragment and passed to inflateMenu in show.
     */
    private val menuListener = AddBatchMenuListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker results are activity-scoped; a previous form's picks must not carry over.
        iconViewModel.values.value = null
        sharedViewModel.selectedRecipe.value = null
        // A project added for a measurement takes that measurement's instrument family.
        sharedViewModel.measureType?.takeIf { it != MeasureType.none }?.let { viewModel.deviceGroup.value = it.deviceGroup }
    }

    /**
     * The fields are drawn top to bottom in a vertically scrolling column with 16 dp between
     * cards.
     */
    @Composable
    override fun ComposeView() {
        AppTheme {
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Until an icon is picked or loaded, the app config's default project title is
                // used as the icon name.
                ProjectImageCard(viewModel.iconName.value ?: CaptureUtils.getAppConfig(JalreZoApp).defaultProjectTitle)
                BatchDetails()
                // The family can be chosen only for a new project; when editing, sessionId is set
                // and the selector is left out.
                if (sharedViewModel.sessionId == null) DeviceGroupSelector(viewModel.deviceGroup)
                NotesField()
                BarcodeField()
            }
        }
    }

    /** The project's style icon; a tap opens the icon picker. */
    @Composable
    fun ProjectImageCard(iconName: String) {
        Box(
            Modifier
                .fillMaxWidth()
                .clickableItem { AddBatchFragmentAction(this, 1).invoke() },
            contentAlignment = Alignment.Center,
        ) {
            ImageWithEditIcon(LocalContext.current, iconName, 140f, 1f, true)
        }
    }

    /** The name (under 100 characters) and the optional recipe. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun BatchDetails() {
        FormCard {
            // InputField takes a MutableState<String?>. The cast only changes the type argument
            // and is unchecked at runtime, which the Suppress covers.
            InputField(
                state = viewModel.nameInput as MutableState<String?>,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                hint = stringResource(R.string.add_project_name_of_project),
            )
            // A null name counts as length 0. A 99-character name shows no error, while 100
            // characters shows the length error.
            if (((viewModel.nameInput.value as String?)?.length ?: 0) >= 100) {
                AppText(
                    text = stringResource(R.string.project_edit_project_name_error_length),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyleProvider(color = TextColor.error),
                )
            }
            VerticalSpacer()
            // The field shows the chosen recipe's name, or the optional-recipe hint when there is
            // none.
            PickerField(viewModel.recipe.value?.name, stringResource(R.string.pick_recipe_optional)) { onRecipeClicked() }
        }
    }

    /** A new project's instrument family, which sets its measure type. */
    @Composable
    fun DeviceGroupSelector(state: MutableState<DeviceGroup>) {
        FormCard {
            // Rows follow DeviceGroup's declaration order, with a spacer between rows but none
            // before the first. A tap writes straight into the given state.
            DeviceGroup.entries.forEachIndexed { index, group ->
                if (index > 0) VerticalSpacer()
                // The chosen family is shown in the text colour, the others as placeholders.
                AppText(
                    text = group.title(LocalContext.current),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableItem { state.value = group }
                        .padding(16.dp),
                    style = TextStyleProvider(color = if (state.value == group) TextColor.primary else TextColor.placeholder),
                )
            }
        }
    }

    @Composable
    fun NotesField() {
        FormCard {
            // The field's action clears focus from the activity's focused view.
            TextInputField(viewModel.notes, stringResource(R.string.add_project_notes), null) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /** The barcode, typed or scanned. */
    @Composable
    fun BarcodeField() {
        FormCard {
            InputField(
                state = viewModel.barcode,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                hint = stringResource(R.string.barcode_placeholder),
            )
            VerticalSpacer()
            PickerField(null, stringResource(R.string.barcode_assign_via_scan_button_title)) {
                // The scanned value comes back through the "scannedBarcode" navigation result that
                // setupUI observes.
                AddBatchFragmentAction(this, 3).invoke()
            }
        }
    }

    @Composable
    private fun FormCard(content: @Composable () -> Unit) {
        // The clip comes before the background so that the background is drawn inside the rounded
        // corners.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
        ) { content() }
    }

    /** Recipes need an account: a signed-in user picks one, anyone else goes through sign-up. */
    fun onRecipeClicked() {
        // A signed-in user goes straight to the recipe list. Otherwise the sign-up flow is opened
        // with the sign-up and settings destinations.
        if (viewModel.session.getUser() != null) {
            navigateSafe(ActionOnlyNavDirections(R.id.action_addBatchFragment_to_recipeFragment), null)
        } else {
            navigateSafe(ActionAddBatchFragmentSignUpFlowHostFragment(R.id.signUpFragment, R.id.settingsFragment), null)
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // An edit fills the form once from the stored project; a later view keeps the user's input.
        sharedViewModel.sessionId?.let { projectId ->
            liveData(viewModel.io) { loadRecord(viewModel, projectId) }.observe(viewLifecycleOwner) { project ->
                if (project != null && viewModel.projectData.value == null) fill(project)
            }
        }
        // A null result is skipped, so the null written in onCreate does not wipe an icon name
        // already loaded.
        iconViewModel.values.observe(viewLifecycleOwner) { icon ->
            (icon as String?)?.let { viewModel.iconName.value = it }
        }
        // A null recipe is skipped here as well, so this observer never clears a recipe once one
        // is set.
        sharedViewModel.selectedRecipe.observe(viewLifecycleOwner) { recipe ->
            recipe?.let { viewModel.recipe.value = it }
        }
        // The instrument is copied as it is, including null.
        sharedViewModel.instrument.observe(viewLifecycleOwner) { viewModel.instrument.value = it }
        // A scanned barcode replaces whatever was typed.
        observeNavigationResult<String>(R.id.addBatchFragment, "scannedBarcode") { barcode ->
            barcode?.let { viewModel.barcode.value = it }
        }
        // Only one of create and save is in the menu, and a missing item is skipped. A null
        // canSave disables it.
        viewModel.canSave.observe(viewLifecycleOwner) { canSave ->
            val menu = hostFragment?.toolbar?.menu
            menu?.findItem(R.id.create)?.isEnabled = canSave == true
            menu?.findItem(R.id.save)?.isEnabled = canSave == true
        }
    }

    /**
     * projectData is set first, and the load observer in setupUI fills only while it is null. The
     * remaining fields copy the stored project into the form state.
     */
    private fun fill(project: ProjectWithData) {
        viewModel.projectData.value = project
        viewModel.nameInput.value = project.project.projectName
        viewModel.iconName.value = project.project.styleIconName
        viewModel.notes.value = project.project.notes
        viewModel.barcode.value = project.project.barcode
        viewModel.recipe.value = project.getRecipe()
        LoadBatchNameCoroutine(this, project, null).invoke(null, null)
    }

    /**
     * Inflating only when neither item exists keeps a repeated show from adding the menu twice.
     * The enabled state is then set from canSave's current value, since the canSave observer may
     * have run before the menu existed.
     */
    override fun show() {
        super.show()
        val menu = hostFragment?.toolbar?.menu
        if (menu?.findItem(R.id.create) == null && menu?.findItem(R.id.save) == null) {
            inflateMenu(if (sharedViewModel.sessionId == null) R.menu.create else R.menu.save, menuListener)
        }
        hostFragment?.toolbar?.menu?.findItem(R.id.create)?.isEnabled = viewModel.canSave.value == true
        hostFragment?.toolbar?.menu?.findItem(R.id.save)?.isEnabled = viewModel.canSave.value == true
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
