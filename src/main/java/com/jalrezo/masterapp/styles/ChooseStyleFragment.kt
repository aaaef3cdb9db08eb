/*
 * Shows a name-sorted, scrollable list of styles with a header line above it that holds the
 * initial of the topmost visible style. setupUI observes the repository, filters by the navigation
 * argument's group and stores the result in the activity-scoped uiState. ComposeView reads the
 * list from there and passes it on to be drawn. A tap either sends the style back through
 * RecipeViewModel and pops the back stack, or opens the detail screen, depending on
 * uiState.showArrow.
 */
package com.jalrezo.masterapp.styles

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.fragment.findNavController
import app.styles.navigation.StyleListViewModel
import app.styles.navigation.StylesToStyleDetailAction
import app.styles.navigation.ChooseStyleFragmentArgs
import choosestyle.ChooseStyleUiStateViewModel
import app.styles.navigation.ChooseStyleViewModel
import app.styles.navigation.InjectableFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon
import androidx.compose.foundation.lazy.LazyColumn
import app.ui.modifier.clickableItem
import app.recipe.edit.RecipeViewModel
import scaffold.ScreenScaffold
import app.ui.components2.TextStyleProvider as TextStyleSpec
import app.theme.TextType

/**
 * The ViewModels obtained with viewModels() belong to this fragment, while the two obtained with
 * activityViewModels() are shared with other screens in the same activity.
 */
class ChooseStyleFragment : InjectableFragment<ChooseStyleViewModel>() {

    override val viewModel: ChooseStyleViewModel by viewModels()

    private val args: ChooseStyleFragmentArgs by navArgs()
    private var shouldAutoScroll = DEFAULT_STATE
    private val stylesViewModel: RecipeViewModel by activityViewModels()
    /**
     * Because this is scoped to the activity, showArrow and stylesList set by other screens of
     * that activity are read here as well.
     */
    private val uiState: ChooseStyleUiStateViewModel by activityViewModels()
    private var isLaunched = true
    private val styleListViewModel: StyleListViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The list is sorted by name with case-sensitive string order, so for example "Bock" comes
        // before "ale". Styles that share an initial therefore sit next to each other, and the
        // header changes only at group boundaries.
        ScreenScaffold(
            content = {
                val list = uiState.stylesList
                styleList(list = list.sortedBy { it.name })
            }
        )
    }

    @Composable
    fun styleItem(style: Style) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickableItem { selectStyle(style) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                AppText.Label(
                    text = style.name,
                    maxLines = 2
                )
            }
            // The arrow appears only when a tap opens the detail screen. In picking mode, when
            // showArrow is true, the row has no arrow.
            if (!uiState.showArrow) {
                ForwardArrowIcon()
            }
        }
    }

    @Composable
    fun styleList(list: List<Style>) {
        // With no styles, neither the header nor the list is drawn, so an empty initial is never
        // shown.
        if (list.isEmpty()) {
            return
        }
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            val scrollState = rememberLazyListState()
            // Keyed on the list, so a new list builds a new derived state that reads from the same
            // scroll state.
            val viewHeader = remember(list) {
                // The header text is recomputed only when the scroll position it reads changes, so
                // scrolling does not recompose the whole column every frame.
                derivedStateOf {
                    getStringForViewAtTopOfScreen(
                        list = list,
                        listState = scrollState
                    )
                }
            }
            // The header sits above the list, so it covers none of its rows.
            sectionHeader(viewHeader.value, false)
            LazyColumn(
                modifier = Modifier.background(colorResource(R.color.backgroundProjectListScreen)),
                state = scrollState
            ) {
                    // No key is given, so rows are identified by their position in the sorted
                    // list.
                    items(list) { style ->
                        styleItem(style = style)
                }
            }
            if (shouldAutoScroll != DEFAULT_STATE) {
                // Jumps to the preset position once one is set
                LaunchedEffect(isLaunched) {
                    scrollState.scrollToItem(shouldAutoScroll)
                }
            }
        }
    }

    @Composable
    fun sectionHeader(name: String, isFixed: Boolean) {
        // isFixed true gives a transparent header with the fontSecond colour; false, as passed by
        // styleList, gives the fixed-header background and font colours.
        val containerColor = if (isFixed) Color.Transparent else colorResource(R.color.backgroundListSectionHeaderFixed)
        val fontColor = if (isFixed) R.color.fontSecond else R.color.fontSectionHeaderFixed
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor)
                .padding(16.dp)
        ) {
            AppText.Label(
                text = name,
                style = TextStyleSpec(TextType.headline, fontColor)
            )
        }
    }

    /** Fills the list with the styles of the chosen group, or with all styles when none is chosen. */
    @Suppress("UNCHECKED_CAST")
    override fun setupUI(view: View) {
        super.setupUI(view)
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        // A null emission becomes an empty list. When selectedStyleGroup is null every style is
        // kept; otherwise only styles whose group equals it are kept.
        styleListViewModel.styleRepository.observeStyles().observe(viewLifecycleOwner) { styles ->
            uiState.stylesList = (styles as List<Style>? ?: emptyList())
                .filter { args.selectedStyleGroup == null || it.group == args.selectedStyleGroup }
        }
    }

    /** While a recipe picks its style, the style goes back to the recipe; otherwise its detail opens. */
    fun selectStyle(style: Style) {
        if (uiState.showArrow) {
            // postValue hands the style to RecipeViewModel's mutableState on the main thread
            // later, so the screen that is popped back to receives it through its observer.
            stylesViewModel.mutableState.postValue(style)
            findNavController().popBackStack()
        } else {
            // Only the style name is passed to the detail screen.
            findNavController().navigate(StylesToStyleDetailAction(style.name))
        }
    }

    /** The initial of the style at the top of the list, shown in the header drawn over it. */
    fun getStringForViewAtTopOfScreen(list: List<Style>, listState: LazyListState): String =
        list.getOrNull(listState.firstVisibleItemIndex)?.name?.take(1)?.uppercase() ?: ""

    companion object {
        const val DEFAULT_STATE = 0
    }
}
