/*
 * Builds the style guide's first page from viewModel.database and ties its clicks to the
 * activity-wide RecipeViewModel. ComposeView turns the observed styles into distinct group names
 * behind a custom-style entry and sends each row's click to onGroupClicked. The custom entry posts
 * null to recipeViewModel.mutableState and pops; a group navigates on to its styles. onCreate
 * watches recipeLiveEvent, lets its first delivery pass through isFirstLoad, and pops the back
 * stack when a later non-null style arrives.
 */
package com.jalrezo.masterapp.styles

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.recipe.edit.RecipeViewModel
import app.styles.navigation.ChooseStyleGroupToStylesAction
import app.styles.navigation.StyleDetailFragmentInjector
import app.styles.navigation.StyleRoomHolder
import app.theme.CardCornerRadius
import app.ui.base.HiltComposeFragment
import app.ui.components2.ListDivider
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon
import app.ui.modifier.clickableItem
import app.util.navigateSafe
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import scaffold.ScreenScaffold

/**
 * The style guide's first page: the custom style, then the groups of the style table. A group
 * opens its styles; the custom style clears the recipe's style and closes the page. The composed
 * ChooseStyleGroupFragment describes the same page.
 */
class StyleGroupListFragment : HiltComposeFragment<StyleRoomHolder>() {

    /**
     * Only checks that the component is a StyleDetailFragmentInjector; nothing is injected, and a
     * component of another type throws ClassCastException.
     */
    override fun inject(component: Any) {
        component as StyleDetailFragmentInjector
    }

    override val viewModel: StyleRoomHolder by viewModels()

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private val recipeViewModel: RecipeViewModel by activityViewModels()

    /**
     * LiveData hands a new observer the value it already holds, so the first callback may carry a
     * style chosen before this page opened. This flag lets that callback pass without closing the
     * page, and turns false after it whatever the value was.
     */
    private var isFirstLoad = true

    @Composable
    override fun ComposeView() {
        // Null until the database emits, which yields no groups. distinct keeps the first-seen
        // order, so styles in groups A, B, A, C give rows A, B, C.
        val styles by viewModel.database.observeAsState()
        @Suppress("UNCHECKED_CAST")
        val groups = (styles as List<Style>?).orEmpty().map { it.group }.distinct()
        ScreenScaffold {
            // With no groups nothing is drawn, not even the custom style entry.
            if (groups.isNotEmpty()) {
                val customStyle = stringResource(R.string.custom_style)
                // The custom entry is always index 0, ahead of every group.
                val entries = listOf(customStyle) + groups
                Column(
                    Modifier.verticalScroll(rememberScrollState()).padding(16.dp).fillMaxWidth()
                        .clip(RoundedCornerShape(CardCornerRadius)).background(colorResource(R.color.backgroundCustomCardView))
                ) {
                    // A divider follows every row except the last.
                    entries.forEachIndexed { index, entry ->
                        Row(
                            Modifier.fillMaxWidth().clickableItem { onGroupClicked(entry, customStyle) }.padding(16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppText.Label(text = entry)
                            ForwardArrowIcon()
                        }
                        if (index != entries.lastIndex) ListDivider()
                    }
                }
            }
        }
    }

    /** The custom style posts no style and goes back; a group opens the list of its styles. */
    fun onGroupClicked(group: String, customStyle: String) {
        // Matching is by text, so a group named exactly like the custom style label also takes
        // this branch.
        if (group == customStyle) {
            // postValue applies the null on the main thread later, so the back stack is popped
            // before observers of mutableState see it.
            recipeViewModel.mutableState.postValue(null)
            findNavController().popBackStack()
        } else {
            navigateSafe(ChooseStyleGroupToStylesAction(group), null)
        }
    }

    /** A style picked further on for the recipe closes this page too. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recipeViewModel.recipeLiveEvent.observe(this) {
            // Only a non-null value after the first callback closes the page; a null never does.
            if (it != null && !isFirstLoad) findNavController().popBackStack()
            isFirstLoad = false
        }
    }
}
