/*
 * Renders one tappable list row: a round-backed icon at the start, then a column with a divider, a
 * bold title, an optional subtitle and description sharing one line, and an optional forward arrow
 * at the far end. The caller supplies every text, the icon and the flags; the outer row forwards
 * taps to onClick, and disabled only changes whether the divider is drawn.
 */
package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.modifier.clickableItem
import app.ui.text.UnitValueText
import app.theme.TextSize
import app.theme.TextColor
import app.theme.TextWeight
import app.theme.TextType

@Composable
fun ProjectListItem(
    title: String,
    subtitle: String?,
    description: String?,
    icon: Painter,
    disabled: Boolean,
    showForwardArrow: Boolean,
    firstLineBold: Boolean,
    secondLineEnabled: Boolean,
    onClick: () -> Unit
) {
        // Background is applied before padding, so the row colour also fills the 16dp start inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.backgroundProjectListScreen))
                .padding(start = 16.dp)
                .clickableItem { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(verticalAlignment = Alignment.CenterVertically){
                // colorResource is composable and cannot be called inside the drawBehind lambda,
                // so the colour is read here and captured.
                val imageBackground = colorResource(id = R.color.backgroundProjectListItemImageView)
                // Modifier order matters: size fixes the box, drawBehind fills that whole box with
                // a circle, and the later 10dp padding shrinks only the icon, leaving a ring of
                // background around it.
                Image(
                    painter        = icon,
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.size_projects_list_item_image_view))
                        .drawBehind { drawCircle(color = imageBackground) }
                        .padding(all = 10.dp)
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Center
                ){
                    // Alpha 0 hides the divider but keeps its height, so disabled and enabled rows
                    // line up the same.
                    ListDivider(modifier = Modifier.alpha(if (!disabled) 1f else 0f))
                    // SpaceBetween keeps the texts at the start and pushes the arrow to the end,
                    // 16dp in from the edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                            .padding(end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            AppText.Label(text = title, style = TextStyleProvider(TextType.headline))
                            Row {
                                // A null subtitle skips the value text entirely, while an empty
                                // string still composes it with no content.
                                subtitle?.let{
                                    UnitValueText(
                                        it,
                                        firstLineBold,
                                        // A placeholder for a missing value is never shown with the second line style
                                        if (it == UnitEnum.NO_VALID_VALUE_PLACEHOLDER) false else secondLineEnabled,
                                        TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.primary).resolveStyle(),
                                        null,
                                        null
                                    )
                                }
                                // A space is added before the description only when a non-empty
                                // subtitle precedes it: subtitle "12 m" and description "left"
                                // give "12 m" then " left", while a null or empty subtitle gives
                                // just "left".
                                description?.let{
                                    AppText.Label(
                                        text = (if (!subtitle.isNullOrEmpty()) " " else "") + it,
                                        style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary)
                                    )
                                }
                            }
                        }
                        if (showForwardArrow){
                            ForwardArrowIcon()
                        }
                    }
                }
                }
            }

        }
