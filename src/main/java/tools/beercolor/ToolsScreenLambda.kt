/*
 * Packs three unrelated callbacks into one function object, and kind picks the branch. Kind 0
 * fills a lazy list with the beer color converter, kind 1 fills a lazy list with fermentation
 * styles, and any other value handles the result of saving a value from a results fragment. The
 * four untyped constructor values are cast differently in each branch, so they must match the
 * chosen kind or a ClassCastException follows. Every path returns Unit.
 */
package tools.beercolor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.compose.IndexedSelector
import app.events.postEvent
import app.items.ListItemContent
import app.lists.ItemSelector
import app.onboarding.ScreenContentLambda
import app.projects.alcohol.FermentationItemContent
import app.projects.alcohol.LearnMoreItemContent
import app.projects.alcohol.StyleListItemKeySelector
import app.styles.navigation.StyleListItemTypeSelector
import app.ui.devices.Resource
import app.ui.input.Callback
import app.util.log
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import java.util.UUID

class ToolsScreenLambda(
    val state: Any,
    val type: Any,
    val unit: Any,
    val payload: Any,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * p0 is a LazyListScope for kinds 0 and 1 and a Resource for every other kind.
     */
    override fun invoke(p0: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = p0 as LazyListScope

                // In this branch, state, type and unit carry the outline alpha, fill alpha and
                // color states, in that order.
                val circleItem = BeerColorCircleItem(
                    outlineAlpha = state as State<Float>,
                    fillAlpha = type as State<Float>,
                    beerColor = unit as State<Color>,
                )
                scope.item(key = "colorIcon") { circleItem.Content() }

                val entries = ToolBeerColorConverterInputItem.entries
                // Adds one row per input entry. A null key keys each row by its position, and the
                // same entries list backs both the content type and the row content.
                scope.items(
                    count = entries.size,
                    key = null,
                    contentType = IndexedSelector(15, ItemSelector(1), entries),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ScreenContentLambda(4, entries, payload as Callback, entries),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }

            1 -> {
                val scope = p0 as LazyListScope
                val styles = state as List<Any?>
                val selectedStyle = type as FermentationEnum
                val selectStyle = unit as (Any?) -> Unit

                // The styles list is emitted twice, first through the fermentation item content
                // with the selected style and the selection callback, then through plain list item
                // content. A single learn more row follows, so 3 styles give 7 rows.
                scope.items(
                    count = styles.size,
                    key = IndexedSelector(18, StyleListItemKeySelector(0), styles),
                    contentType = StyleListItemTypeSelector(styles, 4),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        FermentationItemContent(styles, selectedStyle, styles, selectStyle, 0),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )

                scope.items(
                    count = styles.size,
                    key = IndexedSelector(16, ItemSelector(2), styles),
                    contentType = IndexedSelector(17, ItemSelector(3), styles),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ListItemContent(styles, 1),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )

                scope.item(
                    key = "learnMoreButton",
                    content = composableLambdaInstance(
                        1980488334,
                        true,
                        LearnMoreItemContent(payload as () -> Unit),
                    ) as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }

            else -> {
                val resource = p0 as Resource<*>
                val fragment = state as ToolsResultFragment

                // When the fragment has no context, it gets neither a popup nor a log entry, and
                // the callback just returns Unit.
                val context = fragment.context ?: return Unit
                val valueType = type as RecordingCustomValueDefaultType
                val pressureUnit = unit as PressureUnit
                // Every status other than SUCCESS takes the failure path.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.addPopup(
                            fragment.getString(
                                R.string.saved_as,
                                valueType.title(context, pressureUnit),
                            ),
                        )
                        // The event is posted only on success, after the popup.
                        postEvent()
                    }

                    else -> {
                        fragment.addPopup(fragment.getString(R.string.saving_failed))
                        // payload is cast to UUID only here, so this branch reads it only when
                        // saving failed.
                        fragment.viewModel.logRepository.log(
                            "Failed saving additional value: ${valueType.title(context, pressureUnit)} for recording: ${payload as UUID}",
                            LogLevel.error,
                            "ToolsResultFragment",
                        )
                    }
                }
                Unit
            }
        }
    }
}
