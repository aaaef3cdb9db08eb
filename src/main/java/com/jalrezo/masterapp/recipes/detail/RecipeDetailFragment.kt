/*
 * Shows one recipe's detail screen, with a top menu to edit or delete it, drawing the content in
 * Compose from the view model's currentRecipe LiveData. The nav argument id drives both the reload
 * in show() and the edit dialog. setupUI wires a title observer and the menu to the view
 * lifecycle. Each currentRecipe emission updates the toolbar title and recomposes ContentView,
 * which stacks the recipe card, web reference, notes and linked batches. Deleting goes through a
 * confirmation dialog and pops the back stack once the view model's delete LiveData emits.
 */
package com.jalrezo.masterapp.recipes.detail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import appconfig.current
import app.batch.ActionOpenBatchDetailFragment
import app.recipe.RecipeCard
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.jalrezo.masterapp.ActionGlobalAddRecipeDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.components2.ForwardArrowIcon
import app.theme.Dimens.screenPadding as HorizontalScreenPadding
import app.ui.components2.ListDivider
import app.ui.components2.AppText.Label as StyledText
import app.ui.components2.TitledListSection
import app.ui.components2.TitledSection
import app.theme.CardCornerRadius
import app.data.model.Project
import app.data.model.RecipeWithStyle
import util.firstBlocking
import app.ui.components2.TextStyleProvider as CustomTextStyle
import app.theme.TextColor as FontColor
import app.theme.TextSize as FontSizeType
import app.theme.TextType as FontType
import app.ui.components2.TextStyleProvider as FontTypeStyle
import app.theme.TextWeight as FontWeightType
import app.util.formatTimeAgo as formatTimestamp
import app.util.navigateSafe
import app.util.rememberImagePainter
import app.util.visibleAlpha

class RecipeDetailFragment :
    RecipeDetailFragmentBase<RecipeDetailViewModel>() {

    /**
     * Scoped to this fragment, so the loaded recipe and the faviconLoaded flag belong to this
     * screen instance.
     */
    override val viewModel: RecipeDetailViewModel by viewModels()
    /**
     * The id argument is the single key for this screen: reload(args.id) fetches it and the edit
     * action passes it to the add-recipe dialog.
     */
    private val args: RecipeDetailFragmentArgs by navArgs()

    /**
     * Registered in setupUI with the view lifecycle owner and RESUMED, so these items only appear
     * while the fragment is resumed and are removed when its view is destroyed.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.recipe_detail, menu)
        }

        // Returning true marks edit and delete as consumed; false lets other menu providers handle
        // any other item.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when {
                menuItem.itemId == R.id.edit -> {
                    args.let { args ->
                        navigateSafe(
                            this@RecipeDetailFragment,
                            ActionGlobalAddRecipeDialog(args.id),
                            null
                        )
                    }
                    true
                }
                menuItem.itemId == R.id.delete -> {
                    onDeleteClicked()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Does nothing when no recipe has loaded yet, so tapping delete before the first emission is
     * silently ignored.
     */
    private fun onDeleteClicked() {
        val recipeWithData = viewModel.currentRecipe.value ?: return

        val recipe = recipeWithData.recipe ?: return

        // The title embeds the recipe name through the general_delete_x format string, while the
        // body is a fixed message.
        val message = this.getString(R.string.recipe_detail_delete_alert_msg)
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.general_delete_x, recipe.name))
            setMessage(message)
            // The delete LiveData is observed with the view lifecycle owner, and any emission,
            // whatever its value, pops this screen off the back stack.
            setPositiveButton(
                this@RecipeDetailFragment.getString(R.string.general_delete)
            ) { _, _ ->
                this@RecipeDetailFragment.viewModel.delete(recipe)
                    .observe(viewLifecycleOwner) { _ ->
                        findNavController().popBackStack()
                    }
            }
            // The empty handler only dismisses the dialog, leaving the recipe untouched.
            setNegativeButton(R.string.general_cancel) { _, _ -> }
            // If mainActivity() is null the comparison is null == false, which is false, so the
            // dialog is shown only while a host activity exists and is not finishing.
            if (mainActivity()?.isFinishing == false) {
                show()
            }
        }
    }

    /**
     * Reads the current LiveData value instead of an observed one, so it can be called from show()
     * as well as the observer; it skips the update if the recipe, its record or its name is
     * missing.
     */
    private fun setTitle() {
        viewModel.currentRecipe.value?.recipe?.name?.let {
            mainActivity()?.setToolbarTitle(it)
        }
    }

    /**
     * The observer ignores the emitted value and re-reads currentRecipe through setTitle, so both
     * paths share one title rule.
     */
    fun setupObservers() {
        with(viewModel) {
            currentRecipe.observe(viewLifecycleOwner) {
                setTitle()
            }
        }
    }

    override fun setupUI(view: View) {
        setupObservers()
        requireActivity()
            .addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The title is set first from whatever recipe is already cached, then reload fetches a fresh
     * copy whose emission updates the title again through the observer.
     */
    override fun show() {
        super.show()
        setTitle()

        // reload the data
        args.let { args ->
            viewModel.reload(args.id)
        }
    }

    @Composable
    override fun ComposeView() {
        MaterialTheme {
            // observeAsState starts as null, so nothing is drawn until the first recipe arrives;
            // each later emission recomposes the content.
            viewModel.currentRecipe.observeAsState().value?.let {
                ContentView(it)
            }
        }
    }

    /**
     * Children are laid out top to bottom with 16dp between them: card, URL row, notes, then
     * batches; the URL and notes sections can drop out entirely.
     */
    @Composable
    fun ContentView(recipeWithData: RecipeWithStyle) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // card container around the recipe card
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.padding(horizontal = 16.dp))
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(CardCornerRadius))
                    .background(colorResource(R.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center
            ) {
                // The color unit is read from the data store repository on every composition of
                // this card.
                RecipeCard(
                    recipeWithData,
                    firstBlocking(viewModel.dataStoreRepository.colorUnit)
                )
            }

            RecipeUrl(recipeWithData)
            RecipeNotes(recipeWithData)
            BatchesWithThisRecipe(recipeWithData)
        }
    }

    /**
     * Tapping a row opens batch detail with the project's name and id. The caller passes
     * showImages as true only for index 0, so the first row's divider gets visibleAlpha(false) and
     * every other row's gets visibleAlpha(true).
     */
    @Composable
    fun BatchListItem(project: Project, showImages: Boolean) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp) // item padding
                .clickable {
                    navigateSafe(
                        this,
                        ActionOpenBatchDetailFragment(project.projectName, project.projectId),
                        null
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Read here because colorResource is composable, while drawBehind below runs
                // outside composition and cannot call it.
                val backgroundColor = colorResource(R.color.backgroundProjectListItemImageView)

                // fall back to the app's default project image
                val painter = project.barcode?.let { rememberImagePainter(it, requireContext()) }
                    ?: rememberImagePainter(
                        JalreZoApp.current().defaultProjectTitle,
                        requireContext()
                    )

                // drawBehind paints the circle over the full image size, and the 10dp padding then
                // shrinks the picture inside that circle.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_projects_list_item_image_view))
                        .drawBehind { drawCircle(backgroundColor) }
                        .padding(10.dp)
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    ListDivider(modifier = Modifier.alpha(visibleAlpha(!showImages)))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            StyledText(
                                text = project.projectName,
                                style = FontTypeStyle(FontType.headline)
                            )
                            // Shows the project's lastModified formatted relative to now through
                            // formatTimeAgo.
                            StyledText(
                                text = formatTimestamp(LocalContext.current, project.lastModified),
                                style = CustomTextStyle(
                                    FontWeightType.semiBold,
                                    FontSizeType.tiny,
                                    FontColor.secondary
                                )
                            )
                        }
                        ForwardArrowIcon()
                    }
                }
            }
        }
    }

    /** Placeholder/list of batches that use this recipe. */
    @Composable
    fun BatchesWithThisRecipe(recipeWithData: RecipeWithStyle) {
        // Deleted recipes show no batch section at all, neither the list nor the empty message.
        if (recipeWithData.recipe.isDeleted) {
            return
        }
        if (recipeWithData.usableProjects.isEmpty()) {
            val context = LocalContext.current
            // getString is called without format arguments, so the raw placeholder survives and
            // replace then swaps every literal %s for the plural project name.
            var text = context.getString(R.string.no_batches_with_recipe)

            // insert the plural project name
            text = text.replace("%s", context.getString(R.string.project_plural))

            StyledText(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HorizontalScreenPadding),
                style = CustomTextStyle(
                    weight = FontWeightType.semiBold,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            // The non-empty case formats the header the usual way, passing the plural project name
            // as the argument to x_with_this_recipe.
            val header = stringResource(
                R.string.x_with_this_recipe, stringResource(
                    R.string.project_plural
                )
            )
            TitledListSection(
                header,
                {
                    // The index is only used to flag the first row, whose divider alpha differs
                    // from the rest.
                    recipeWithData.usableProjects.forEachIndexed { index, project ->
                        BatchListItem(project, index == 0)
                    }
                },
                contentSpacing = 0
            )

        }
    }

    /** Notes section, shown only when the recipe has notes. */
    @Composable
    fun RecipeNotes(recipeWithData: RecipeWithStyle) {
        // Null or empty notes produce no section, so blank notes never leave an empty titled
        // block.
        recipeWithData.recipe.notes?.takeIf { it.isNotEmpty() }?.let { note ->
            TitledSection(
                stringResource(R.string.notes),
                { StyledText(text = note) }
            )
        }
    }

    /** Shows the URL details for a web reference */
    @Composable
    fun RecipeUrl(recipeWithData: RecipeWithStyle) {
        val recipeModel = recipeWithData.recipe
        // The two alphas cross-fade: before a favicon loads the placeholder sits at 0.2 and the
        // favicon at 0; after success they animate to 0 and 1. Nothing in this screen sets
        // faviconLoaded back to false.
        val missingImageAlpha by animateFloatAsState(
            if (viewModel.faviconLoaded) 0.0f else 0.2f
        )
        val faviconAlpha by animateFloatAsState(
            (if (viewModel.faviconLoaded == true) 1 else 0).toFloat()
        )
        val uriHandler = LocalUriHandler.current
        val iconSize = 40.dp
        // 40.dp.value is 40f, so favIconURL receives 40; a null result means the recipe has no
        // usable web reference and the whole card is skipped.
        val favIconUrl = recipeModel.favIconURL(iconSize.value.toInt()) ?: return

        // card container around the URL row
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.padding(horizontal = HorizontalScreenPadding))
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A recipe with no url makes the row click do nothing.
                        recipeModel.url?.let {
                            try {
                                uriHandler.openUri(it)
                            } catch (e: Throwable) {
                                // URLs that cannot be opened are ignored
                            }
                        }
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Box stacks the favicon on top of the placeholder at the same 40dp size so the
                // cross-fade happens in one spot.
                Box {
                    Image(
                        painter = painterResource(R.drawable.icv_missing_image),
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .alpha(missingImageAlpha)
                    )
                    AsyncImage(
                        model = favIconUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .clip(RoundedCornerShape(4.dp))
                            .alpha(faviconAlpha),
                        onState = { state ->
                            if (state is AsyncImagePainter.State.Success) {
                                // Only a Success state flips the flag; loading or error states
                                // leave the placeholder visible at 0.2.
                                viewModel.faviconLoaded = true
                            }
                        }
                    )
                }
                Column(verticalArrangement = Arrangement.Center) {
                    TextHeading(stringResource(R.string.recipe_url))
                    // Shows at most the first 40 characters of the url, in up to two lines, and an
                    // empty string when the url is null.
                    StyledText(
                        text = recipeModel.url?.take(40) ?: "",
                        style = CustomTextStyle(color = FontColor.ghost),
                        maxLines = 2
                    )
                }
            }
        }
    }

    /**
     * Single-line heading in the small headline style with the fontSecond color, used above the
     * URL text.
     */
    @Composable
    fun TextHeading(text: String) {
        StyledText(
            text = text,
            style = FontTypeStyle(FontType.headlineSmall, R.color.fontSecond),
            maxLines = 1
        )
    }
}
