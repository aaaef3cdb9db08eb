/*
 * Renders the stored text in one of three ways chosen by kind: plain with the default style,
 * clickable, or with the error style and a ParagraphSizes value. Each branch first skips itself
 * when the changed bits show no new input and the composer is skipping. Otherwise it calls
 * BasicText with zero or null for most arguments other than the text and its modifier.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import semantics.clickable
import semantics.textStyleFor
import style.ParagraphSizes
import androidx.compose.ui.Modifier

class TextLambda(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyle = textStyleFor(Modifier, TextDefaults.Style)
                    BasicText(
                        text, textStyle, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068,
                    )
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val localString = text
                    val slotchanged = composer.changed(localString)
                    // The click action is kept in the composition and rebuilt only when the text
                    // changes or nothing has been stored yet (Composer.Empty). Recompositions with
                    // the same text therefore reuse the same Callback2, and clickable receives a
                    // stable action.
                    var capturedAction = composer.rememberedValue()
                    if (slotchanged || capturedAction === Composer.Empty) {
                        capturedAction = Callback2(localString, 3)
                        composer.updateRememberedValue(capturedAction)
                    }
                    BasicText(
                        localString, clickable(modifier, false, capturedAction as (Any?) -> Unit), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068,
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyle = textStyleFor(Modifier, TextDefaults.Error)
                    // Only this error branch passes a ParagraphSizes value and a different final
                    // mask to BasicText.
                    val paragraphSizes = ParagraphSizes(3)
                    BasicText(
                        text, textStyle, 0L, 0L, null, null, null, 0L, null, paragraphSizes, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 130556,
                    )
                }
            }
        }
    }
}
