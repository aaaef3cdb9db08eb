/*
 * Compose UI for picking a tool. ToolList sorts Tool.availableTools by localized title and shows
 * each one as a ToolRow in a LazyColumn. A tap on a row passes that tool to the caller's
 * onSelectTool.
 */
package app.tools.result

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon as TrailingIcon
import app.theme.TextWeight as FontWeightType
import app.ui.components2.TextStyleProvider as PresetTextStyle
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextType
import app.ui.components2.TextStyleProvider as CustomTextStyle
import app.theme.Dimens
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.Tool

@Composable
fun ToolRow(
    tool: Tool<*, *>,
    modifier: Modifier = Modifier,
    onSelect: (Tool<*, *>) -> Unit,
) {
    // clickable comes before padding in the chain, so the padded area is part of the tap target
    // too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSelect(tool) }
            .background(colorResource(R.color.backgroundProjectListScreen))
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the icon, which keeps the icon
        // at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // PresetTextStyle and CustomTextStyle are both aliases of TextStyleProvider, called
            // here with a text type and below with a weight, a size and a colour.
            AppText.Label(
                text = stringResource(tool.titleResId),
                style = PresetTextStyle(TextType.headline),
                maxLines = 1,
            )
            // The description line appears only when the tool has a description resource, and it
            // is limited to two lines.
            tool.descriptionResId?.let { descriptionResId ->
                AppText.Label(
                    text = stringResource(descriptionResId),
                    style = CustomTextStyle(FontWeightType.semiBold, TextSize.tiny, TextColor.secondary),
                    maxLines = 2,
                )
            }
        }
        TrailingIcon()
    }
}

@Composable
fun ToolList(
    onSelectTool: (Tool<*, *>) -> Unit,
) {
    // The comparator needs a Context to resolve title resources into strings.
    val context = LocalContext.current
    // Sorting runs again on every recomposition; mode 0 compares titles case-sensitively.
    val tools = Tool.availableTools.sortedWith(ToolComparator(context, 0))

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen)),
    ) {
        // Without a key, items are identified by their position in the sorted list.
        items(tools) { tool ->
            ToolRow(
                tool = tool,
                onSelect = onSelectTool,
            )
        }
    }
}
