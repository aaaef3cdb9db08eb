/*
 * Implements one composable function of two arguments that draws the content of one of several
 * unrelated screens, picked by kind. The three untyped slots first, second and third hold that
 * screen's list, fragment, map or state, and each use casts them back. In the list kinds, arg is
 * an item index and scope goes unused; each branch reads its item from first, draws it and hands
 * taps or typed input to a fragment, map or callback. Kind 5 instead treats scope as an
 * AnimatedContentScope and arg as a back stack entry. Any kind outside 0 to 5 goes to the
 * acknowledgment branch, so the slot types must match the kind or the casts throw
 * ClassCastException.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.projects.lanralia.LanraLiaFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import com.jalrezo.masterapp.styles.ChooseStyleFragment
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import components.Divider
import components.ListItemText
import components.VerticalSpacer
import components.basePadding
import components.itemEndPadding
import app.data.model.ABVRecording
import modifiers.clickableItem
import recordings.RecordingRow
import tools.TextInputField
import app.tool.ui.ToolItem

/**
 * Shared item content for several lazy lists (and one navigation host); [kind] selects the screen.
 */
class ScreenContentLambda(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any
) : (@Composable (Any?, Any?) -> Unit) {

    /**
     * This builds the onboarding list (kind 0). The dividers are decided against apps, from
     * which the items are also read.
     */
    constructor(apps: ArrayList<*>, allApps: ArrayList<*>, fragment: OnboardingFragment) :
        this(0, apps, allApps, fragment)

    @Composable
    override fun invoke(scope: Any?, arg: Any?) {
        // Every branch except kind 5 casts arg to Int, and an index outside first's bounds throws
        // rather than drawing nothing.
        when (kind) {
            0 -> {
                val index = arg as Int
                val item = (first as ArrayList<*>)[index]
                // With three apps, indices 0 and 1 are followed by a divider and index 2 is not; a
                // one-app list draws no divider at all.
                Box(modifier = Modifier.fillMaxWidth().padding(end = itemEndPadding)) {
                    (third as OnboardingFragment).appItem(item as JalreZoApp)
                }
                // no divider after the last entry
                if (index != (first as ArrayList<*>).lastIndex) {
                    Divider(Modifier.padding(top = basePadding))
                }
            }
            1 -> {
                val index = arg as Int
                val style = (first as List<*>)[index] as Style
                val p30 = third as ChooseStyleFragment
                // a header starts each new category
                if (index == 0 || ((second as List<*>)[index - 1] as Style).category != style.category) {
                    // For example, categories A, A, B draw headers above entries 0 and 2 only;
                    // index 0 never reads the entry before it.
                    p30.sectionHeader(style.category, true)
                }
                // Every style gets a start-inset divider above its row, including one placed
                // directly under a new header.
                Divider(Modifier.padding(start = 16.dp))
                p30.styleItem(style)
            }
            2 -> {
                val index = arg as Int
                val toolItem = (first as List<*>)[index] as ToolItem
                val toolItemTitle: String = stringResource(toolItem.titleResId)
                @Suppress("UNCHECKED_CAST")
                val values = second as MutableMap<ToolItem, String>
                // An item with no entry in the map shows an empty field, and typing writes back
                // into the same map, so second both supplies and stores the inputs.
                val value: String = values[toolItem] ?: ""

                TextInputField(
                    toolItemTitle,
                    value,
                    onValueChange = { input: String ->
                        values[toolItem] = input
                    },
                    onImportClick = if (toolItem.importableUnit != null) {
                        // The import callback is built only for items with an importableUnit; for
                        // the others, null is passed as onImportClick.
                        @Suppress("UNCHECKED_CAST")
                        val onImport = third as (ToolItem) -> Unit
                        { onImport(toolItem) }
                    } else {
                        null
                    }
                )
            }
            3 -> {
                val index = arg as Int
                val record = (first as List<*>)[index] as ABVRecording
                val fragment = second as LanraLiaFragment
                // Each row has the fixed form-element height on the project list background, and a
                // tap opens its recording through the fragment.
                val modifier: Modifier = Modifier
                    .background(colorResource(R.color.backgroundProjectListScreen))
                    .padding(horizontal = 16.dp)
                    .height(dimensionResource(R.dimen.form_element_height))
                    .clickable {
                        fragment.openRecording(record)
                    }

                RecordingRow(record, modifier, false)
                // The spacer is skipped when this record equals, by equals, the last element of
                // third; last() throws if third is empty.
                if ((third as List<*>).last() != record) {
                    VerticalSpacer()
                }
            }
            4 -> {
                val index = arg as Int
                val item = (first as List<*>)[index] as ToolBeerColorConverterInputItem
                val inputTitle: String = stringResource(item.titleResId)
                @Suppress("UNCHECKED_CAST")
                val values = second as MutableMap<ToolBeerColorConverterInputItem, String>
                val value: String = values[item] ?: ""
                // This is the same map-backed input as kind 2, but no import action is offered.
                TextInputField(
                    inputTitle,
                    value,
                    onValueChange = { input: String ->
                        values[item] = input
                    }
                )
            }
            5 -> {
                val contentScope = scope as AnimatedContentScope
                // When the State in second is false, the entry is replaced by the last element of
                // the list in third that equals it, so an entry missing from that list becomes
                // null and nothing is drawn.
                var entry: NavBackStackEntry? = arg as NavBackStackEntry?
                @Suppress("UNCHECKED_CAST")
                if (!(second as State<Boolean>).value) {
                    val target = entry
                    entry = (third as State<List<NavBackStackEntry>>).value.lastOrNull { target == it }
                }

                val current = entry
                if (current != null) {
                    // The destination content runs under the entry's local owners together with
                    // the SaveableStateHolder from first, which ties saved state to this entry;
                    // the cast requires a Compose navigator destination.
                    current.LocalOwnersProvider(first as SaveableStateHolder) {
                        (current.destination as ComposeNavigator.Destination).content(contentScope, current)
                    }
                }
            }
            else -> {
                val index = arg as Int
                val item = (first as ArrayList<*>)[index] as AcknowledgmentItem
                val fragment = second as AcknowledgeListFragment
                // Rows may grow past the form-element minimum height for long text, and a tap
                // opens the acknowledgment through the fragment.
                val modifier: Modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.form_element_height))
                    .background(colorResource(R.color.backgroundProjectListScreen))
                    .padding(start = 16.dp)
                    .clickableItem {
                        fragment.openAcknowledgment(item)
                    }

                Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                    // The label is the item's toString result.
                    ListItemText(item.toString())
                }
                // For an empty third, lastOrNull gives null, so every item then gets a spacer.
                if (item != (third as List<*>).lastOrNull()) {
                    VerticalSpacer()
                }
            }
        }
    }
}
