/*
 * Builds the add-or-edit recipe form as a Compose screen inside a fragment. All form values live
 * in the fragment-scoped BeerColorConverterViewModel. RecipeViewModel and ChooseStyleViewModel are
 * activity-scoped, so other fragments in the same activity share them: the first supplies the
 * recipe id and selected style, the second a transition state. setupUI either starts loading a
 * recipe by id or marks the form ready, and forwards recipe, style and transition updates to
 * AddRecipeFragmentCallback. It also ties the create and save toolbar items to the form's
 * validity. ComposeView stacks the image, name and style card, a measurements card and a notes
 * card; show inflates the toolbar menu at most once.
 */
package com.jalrezo.masterapp.recipes.add

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppTheme
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.AppText
import app.ui.components2.ListDivider as Divider
import app.theme.Dimens.textFieldPaddingHorizontal as FieldHorizontalPadding
import app.theme.Dimens.textFieldPaddingVertical as FieldVerticalPadding
import app.ui.components2.ImageWithEditIcon
import app.theme.CardCornerRadius
import app.util.LiveDataUtils.currentValue
import app.extract.MinMax
import app.theme.TextColor
import app.recipe.edit.AddRecipeMenuClickListener
import app.recipe.edit.BeerColorConverterViewModel
import app.recipe.edit.HiltFragmentBase
import app.recipe.edit.AddRecipeFragmentCallback
import app.recipe.edit.NavigateAction
import app.recipe.edit.RecipeViewModel
import app.styles.navigation.ChooseStyleViewModel
import app.ui.components2.TextStyleProvider as TextAppearance
import app.ui.modifier.clickableItem

class AddRecipeFragment : HiltFragmentBase<BeerColorConverterViewModel>() {
    /**
     * Holds every value the composables read and write, such as name, style, gravities, ranges and
     * texts. It is scoped to this fragment, so it lives as long as the fragment does.
     */
    override val viewModel: BeerColorConverterViewModel by viewModels()
    /**
     * Shared across the activity. recipeId decides in setupUI whether to load a recipe, and in
     * show whether the create or save menu is inflated. selectedStyle is observed in setupUI.
     */
    val argsViewModel: RecipeViewModel by activityViewModels()
    /**
     * Shared across the activity. ImagePicker reads its transitionState for the image's fourth
     * argument, and setupUI forwards each change of it.
     */
    val sharedViewModel: ChooseStyleViewModel by activityViewModels()

    /**
     * Built once per fragment with this fragment as its argument. It is only handed to inflateMenu
     * in show.
     */
    private val menuProvider = AddRecipeMenuClickListener(this)

    // Shared keyboard action of the form's text fields
    private val onDone: () -> Unit = {
        activity?.currentFocus?.clearFocus()
    }

    /**
     * Draws nothing inside AppTheme until isReady holds true; both false and null leave the theme
     * empty. A new recipe reaches true straight from setupUI.
     */
    @Composable
    override fun ComposeView() {
        val formViewModel = viewModel<BeerColorConverterViewModel> { viewModel }
        val isReady = rememberUpdatedState(viewModel.isReady.value)

        AppTheme {
            if (isReady.value == true) {
                // Cards are stacked top to bottom: image, name and style, then the measurements
                // card chosen by style, then URL and notes.
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    ImagePicker()
                    NameAndStyleSection()
                    // A picked style sets the ranges of the sliders; without one the values are typed.
                    if (viewModel.style.value == null) GravitySection() else BrewingSection()
                    NotesSection()
                }
            }
        }
    }

    /**
     * Slider counterpart of the ABV, IBU and color rows in AbvAndIbuSection, used by
     * BrewingSection in the brew app. Each slider is bounded by the matching range from the view
     * model.
     */
    @Composable
    fun FloatInputsSection() {
        LabeledFloatInput(stringResource(R.string.abv_percentage), viewModel.abv, viewModel.abvRange.value)
        Divider()
        LabeledFloatInput(stringResource(R.string.bitterness_ibu), viewModel.bitterness, viewModel.bitternessRange.value)
        Divider()
        // The color unit comes from the preferences' current value. It builds the color header,
        // while the slider itself stays bound to viewModel.color and colorRange.
        val colorUnit = currentValue(viewModel.preferences.colorUnit)
        ColorRangeLabel(colorUnit.titleString(LocalContext.current, colorUnit), viewModel.color, viewModel.colorRange.value)
    }

    /**
     * Lays out the same as LabeledFloatInput, a header row with the current value above a slider
     * on the same state. The only difference is a 12 dp gap where LabeledFloatInput uses 8 dp.
     */
    @Composable
    fun ColorRangeLabel(
        header: String,
        floatState: MutableFloatState,
        minMax: MinMax
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            SectionHeader(header, floatState, minMax)
            Gap(12.dp)
            ValueRangeSlider(floatState, minMax)
        }
    }

    /**
     * Card with a full-width name field and the style picker. The name is typed into
     * viewModel.name, and the keyboard action only clears focus.
     */
    @Composable
    fun NameAndStyleSection() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {
            val nameLabel = stringResource(R.string.recipe_name)
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = FieldVerticalPadding)
                    .padding(horizontal = FieldHorizontalPadding)
            ) {
                InputField(
                    state = viewModel.name,
                    modifier = Modifier.fillMaxWidth(),
                    hint = nameLabel,
                    appearance = TextAppearance(color = TextColor.primary),
                    onImeAction = { onDone() }
                )
            }
            VerticalSpacer()
            // Stays null until a style is chosen. The picker then gets no style name, only
            // pickStyleLabel.
            val styleName = viewModel.style.value?.name
            val pickStyleLabel = stringResource(R.string.pick_beer_style)
            // A tap builds a NavigateAction with this fragment and code 0 and invokes it straight
            // away.
            PickerField(styleName, pickStyleLabel, { NavigateAction(this@AddRecipeFragment, 0).invoke() })
        }
    }

    /**
     * Typed-text counterpart of FloatInputsSection, reached from GravitySection in the brew app.
     * Each hint is the rangeHint of the matching range, so the accepted span is shown while the
     * field is empty. Color stays a slider here.
     */
    @Composable
    fun AbvAndIbuSection() {
        val abvLabel = stringResource(R.string.abv_percentage)
        // ABV uses a decimal keyboard. The IBU row below uses KeyboardType.Number, which suits
        // whole-number values.
        val abvHint = viewModel.abvRange.value.rangeHint()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FieldVerticalPadding)
                .padding(horizontal = FieldHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = abvLabel, appearance = TextAppearance(color = TextColor.primary))
            Gap()
            InputField(
                state = viewModel.abvText,
                hint = abvHint,
                numeric = true,
                appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onImeAction = { onDone() }
            )
        }
        Divider()
        val bitternessLabel = stringResource(R.string.bitterness_ibu)
        val bitternessHint = viewModel.bitternessRange.value.rangeHint()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FieldVerticalPadding)
                .padding(horizontal = FieldHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = bitternessLabel, appearance = TextAppearance(color = TextColor.primary))
            Gap()
            InputField(
                state = viewModel.bitternessText,
                hint = bitternessHint,
                numeric = true,
                appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Number,
                onImeAction = { onDone() }
            )
        }
        Divider()
        val colorUnit = currentValue(viewModel.preferences.colorUnit)
        ColorRangeLabel(colorUnit.titleString(LocalContext.current, colorUnit), viewModel.color, viewModel.colorRange.value)
    }

    /**
     * Shown when no style is picked. Original and final gravity are typed as text with hints built
     * from their ranges. The app flags then pick brew or wine rows. If neither flag is set, no
     * middle rows are drawn, but both dividers around that spot still are.
     */
    @Composable
    fun GravitySection() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {
            val originalGravityLabel = stringResource(R.string.original_gravity_specific_gravity)
            val originalGravityHint = viewModel.originalGravityRange.value.rangeHint()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = FieldVerticalPadding)
                    .padding(horizontal = FieldHorizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AppText(text = originalGravityLabel, appearance = TextAppearance(color = TextColor.primary))
                Gap()
                InputField(
                    state = viewModel.originalGravityText,
                    hint = originalGravityHint,
                    numeric = true,
                    appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                    keyboardType = KeyboardType.Decimal,
                    onImeAction = { onDone() }
                )
            }
            Divider()
            val finalGravityLabel = stringResource(R.string.final_gravity_specific_gravity)
            val finalGravityHint = viewModel.finalGravityRange.value.rangeHint()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = FieldVerticalPadding)
                    .padding(horizontal = FieldHorizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AppText(text = finalGravityLabel, appearance = TextAppearance(color = TextColor.primary))
                Gap()
                InputField(
                    state = viewModel.finalGravityText,
                    hint = finalGravityHint,
                    numeric = true,
                    appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                    keyboardType = KeyboardType.Decimal,
                    onImeAction = { onDone() }
                )
            }
            Divider()
            // Brew builds get ABV, IBU and color; wine builds get the harvest values. The brew
            // check comes first, so a build with both flags shows only the brew rows.
            if (JalreZoApp.isBrewMeister) {
                AbvAndIbuSection()
            } else if (JalreZoApp.isWineMeister) {
                HarvestValuesSection()
            }
            Divider()
            // Fermentation days use the literal hint "0" because no range is kept for them. The
            // number keyboard suits whole days.
            val fermentationDaysLabel = stringResource(R.string.fermentation_days)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = FieldVerticalPadding)
                    .padding(horizontal = FieldHorizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AppText(text = fermentationDaysLabel, appearance = TextAppearance(color = TextColor.primary))
                Gap()
                InputField(
                    state = viewModel.fermentationDaysText,
                    hint = "0",
                    numeric = true,
                    appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                    keyboardType = KeyboardType.Number,
                    onImeAction = { onDone() }
                )
            }
        }
    }

    /**
     * Wine rows typed as text for the no-style form. Unlike AlcoholSection, this always shows Brix
     * and residual sugar, with no mead check, because no style is picked here.
     */
    @Composable
    fun HarvestValuesSection() {
        // The label joins the Brix title with the short unit name in parentheses, in the form
        // "title (unit)".
        val brixLabel = "${stringResource(R.string.recording_wine_harvest_brix)} (${stringResource(R.string.measurement_units_brix_short_name)})"
        val brixHint = viewModel.brixRange.value.rangeHint()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FieldVerticalPadding)
                .padding(horizontal = FieldHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = brixLabel, appearance = TextAppearance(color = TextColor.primary))
            Gap()
            InputField(
                state = viewModel.brixText,
                hint = brixHint,
                numeric = true,
                appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onImeAction = { onDone() }
            )
        }
        Divider()
        val potentialAlcoholLabel = stringResource(R.string.potential_alcohol)
        val potentialAlcoholHint = viewModel.potentialAlcoholRange.value.rangeHint()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FieldVerticalPadding)
                .padding(horizontal = FieldHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = potentialAlcoholLabel, appearance = TextAppearance(color = TextColor.primary))
            Gap()
            InputField(
                state = viewModel.potentialAlcoholText,
                hint = potentialAlcoholHint,
                numeric = true,
                appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onImeAction = { onDone() }
            )
        }
        Divider()
        val totalAcidLabel = stringResource(R.string.additional_value_total_acid_title)
        val totalAcidHint = viewModel.totalAcidRange.value.rangeHint()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FieldVerticalPadding)
                .padding(horizontal = FieldHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = totalAcidLabel, appearance = TextAppearance(color = TextColor.primary))
            Gap()
            InputField(
                state = viewModel.totalAcidText,
                hint = totalAcidHint,
                numeric = true,
                appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onImeAction = { onDone() }
            )
        }
        Divider()
        val phLabel = stringResource(R.string.additional_value_ph_title)
        val phHint = viewModel.phRange.value.rangeHint()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FieldVerticalPadding)
                .padding(horizontal = FieldHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = phLabel, appearance = TextAppearance(color = TextColor.primary))
            Gap()
            InputField(
                state = viewModel.phText,
                hint = phHint,
                numeric = true,
                appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onImeAction = { onDone() }
            )
        }
        Divider()
        val residualSugarLabel = stringResource(R.string.additional_value_residual_sugar_title)
        val residualSugarHint = viewModel.residualSugarRange.value.rangeHint()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FieldVerticalPadding)
                .padding(horizontal = FieldHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = residualSugarLabel, appearance = TextAppearance(color = TextColor.primary))
            Gap()
            InputField(
                state = viewModel.residualSugarText,
                hint = residualSugarHint,
                numeric = true,
                appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onImeAction = { onDone() }
            )
        }
    }

    /**
     * Card with a full-width URL field and a multi-line notes input. onDone is passed to the notes
     * field as is, rather than wrapped in a lambda as the other fields do.
     */
    @Composable
    fun NotesSection() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {
            // The URL label doubles as the field's hint, so no separate title row is drawn.
            val urlLabel = stringResource(R.string.recipe_url)
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = FieldVerticalPadding)
                    .padding(horizontal = FieldHorizontalPadding)
            ) {
                InputField(
                    state = viewModel.urlText,
                    modifier = Modifier.fillMaxWidth(),
                    hint = urlLabel,
                    appearance = TextAppearance(color = TextColor.primary),
                    onImeAction = { onDone() }
                )
            }
            VerticalSpacer()
            TextInputField(viewModel.notesText, stringResource(R.string.notes), null, onDone)
        }
    }

    /**
     * Puts the title on the left and the live value on the right in the ghost color. The value is
     * formatted to minMax.decimals places: a range with decimals 3 asks for three places, and one
     * without decimals asks for zero.
     */
    @Composable
    fun SectionHeader(
        header: String,
        floatState: FloatState,
        minMax: MinMax
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(text = header)
            AppText(
                text = formatNumber(floatState.value, minMax.decimals ?: 0),
                appearance = TextAppearance(color = TextColor.ghost)
            )
        }
    }

    /**
     * Generic slider row. The header and ValueRangeSlider receive the same state, so the number in
     * the header follows the slider's value. minMax supplies both the slider bounds and the
     * decimals used in the header.
     */
    @Composable
    fun LabeledFloatInput(
        header: String,
        floatState: FloatState,
        minMax: MinMax
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            SectionHeader(header, floatState, minMax)
            Gap(8.dp)
            ValueRangeSlider(floatState, minMax)
        }
    }

    /**
     * A tap anywhere on the full-width box invokes NavigateAction with this fragment and code 1.
     */
    @Composable
    fun ImagePicker() {
        Box(
            modifier = Modifier
                .clickableItem { NavigateAction(this@AddRecipeFragment, 1).invoke() }
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The image comes from viewModel.imagePath with a size argument of 140f. The fourth
            // argument is 0.25f while sharedViewModel.transitionState is null and 1.0f once it
            // holds any value.
            ImageWithEditIcon(
                LocalContext.current,
                viewModel.imagePath.value,
                140f,
                if (sharedViewModel.transitionState.value == null) 0.25f else 1.0f,
                true
            )
        }
    }

    /**
     * Slider form used once a style is picked, with ranges taken from the view model.
     * formViewModel comes from the Compose viewModel call, whose initializer hands over the
     * fragment's own viewModel. The rows mirror GravitySection: gravities, app-specific rows, then
     * fermentation days as text.
     */
    @Composable
    fun BrewingSection() {
        val formViewModel = viewModel<BeerColorConverterViewModel> { viewModel }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {
            LabeledFloatInput(
                stringResource(R.string.original_gravity_specific_gravity),
                formViewModel.originalGravity,
                formViewModel.originalGravityRange.value
            )
            Divider()
            LabeledFloatInput(
                stringResource(R.string.final_gravity_specific_gravity),
                formViewModel.finalGravity,
                formViewModel.finalGravityRange.value
            )
            Divider()
            // Brew builds get the ABV, IBU and color sliders; wine builds get AlcoholSection. With
            // neither flag set, only the surrounding dividers are drawn.
            if (JalreZoApp.isBrewMeister) {
                FloatInputsSection()
            } else if (JalreZoApp.isWineMeister) {
                AlcoholSection()
            }
            Divider()
            val fermentationDaysLabel = stringResource(R.string.fermentation_days)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = FieldVerticalPadding)
                    .padding(horizontal = FieldHorizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AppText(text = fermentationDaysLabel, appearance = TextAppearance(color = TextColor.primary))
                Gap()
                InputField(
                    state = formViewModel.fermentationDaysText,
                    hint = "0",
                    numeric = true,
                    appearance = TextAppearance(color = TextColor.input, textAlign = TextAlign.End),
                    keyboardType = KeyboardType.Number,
                    onImeAction = { onDone() }
                )
            }
        }
    }

    /**
     * Wine slider rows, reached only from BrewingSection, so a style is normally set when this
     * runs. Honey sugar replaces Brix for mead, and the potential alcohol, total acid and pH
     * sliders follow in every case.
     */
    @Composable
    fun AlcoholSection() {
        val style = viewModel.style.value
        // Mead recipes track the sugar in honey instead of the harvest Brix
        if (style != null && style.isMead) {
            LabeledFloatInput(
                stringResource(R.string.sugar_in_honey),
                viewModel.sugarInHoney,
                viewModel.sugarInHoneyRange.value
            )
        } else {
            LabeledFloatInput(
                stringResource(R.string.recording_wine_harvest_brix),
                viewModel.brix,
                viewModel.brixRange.value
            )
        }
        Divider()
        LabeledFloatInput(
            stringResource(R.string.potential_alcohol), viewModel.potentialAlcohol, viewModel.potentialAlcoholRange.value
        )
        Divider()
        LabeledFloatInput(
            stringResource(R.string.additional_value_total_acid_title),
            viewModel.totalAcid,
            viewModel.totalAcidRange.value
        )
        Divider()
        LabeledFloatInput(
            stringResource(R.string.additional_value_ph_title),
            viewModel.ph,
            viewModel.phRange.value
        )
        // Residual sugar appears only for a set, non-mead style. With no style, null == false is
        // false, so the row is hidden as it is for mead.
        if (viewModel.style.value?.isMead == false) {
            Divider()
            LabeledFloatInput(
                stringResource(R.string.additional_value_residual_sugar_title),
                viewModel.residualSugar,
                viewModel.residualSugarRange.value
            )
        }
    }

    /**
     * The fragment inflates this layout, and ComposeView draws its content into it.
     */
    override val layoutId: Int = R.layout.fragment_bottomsheet_compose_view

    /**
     * Runs the base setup first, then picks the loading path and attaches observers. Every
     * observer is bound to viewLifecycleOwner, so it stops when the fragment's view is destroyed.
     */
    override fun setupUI(view: View) {
        super.setupUI(view)
        // An existing recipe is loaded by id, a new one is ready right away
        argsViewModel.recipeId?.apply {
            viewModel.recipeId.postValue(this)
        } ?: run {
            viewModel.isReady.value = true
        }

        // Each loaded recipe is passed to an AddRecipeFragmentCallback built with this fragment
        // and code 2. A new instance is created for every emission.
        viewModel.recipe.observe(viewLifecycleOwner) { recipe ->
            AddRecipeFragmentCallback(this, 2)(recipe)
        }
        // Each style chosen in the activity-scoped RecipeViewModel is passed on the same way with
        // code 3.
        argsViewModel.selectedStyle.observe(viewLifecycleOwner) { style ->
            AddRecipeFragmentCallback(this, 3)(style)
        }
        // Each transitionState change is passed on with code 4, apart from the ImagePicker's own
        // read of it.
        sharedViewModel.transitionState.observe(viewLifecycleOwner) { state ->
            AddRecipeFragmentCallback(this, 4)(state)
        }
        // Both items are updated because show inflates only one of the two menus. findItem then
        // returns null for the other, and the safe call skips it. A null isValid counts as invalid
        // and disables the item.
        viewModel.isValid.observe(viewLifecycleOwner) { isValid ->
            val menu = hostFragment?.toolbar?.menu
            menu?.findItem(R.id.create)?.isEnabled = isValid == true
            menu?.findItem(R.id.save)?.isEnabled = isValid == true
        }
    }

    /**
     * Inflates the menu only when neither the create nor the save item is already on the toolbar,
     * so showing the screen again does not add a second menu. A recipe without an id gets the
     * create menu; one with an id gets save.
     */
    override fun show() {
        super.show()
        val menuItemCreate = hostFragment?.toolbar?.menu?.findItem(R.id.create)
        val menuItemSave = hostFragment?.toolbar?.menu?.findItem(R.id.save)
        if (menuItemCreate == null && menuItemSave == null) {
            inflateMenu(if (argsViewModel.recipeId == null) R.menu.create else R.menu.save, menuProvider)
        }
        // Syncs the enabled state with the current isValid right away, since the observer in
        // setupUI only reacts to later changes. When no host toolbar exists, these calls do
        // nothing.
        hostFragment?.toolbar?.menu?.findItem(R.id.create)?.isEnabled = viewModel.isValid.value == true
        hostFragment?.toolbar?.menu?.findItem(R.id.save)?.isEnabled = viewModel.isValid.value == true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
