/*
 * Composable content that shows a small ghost button labelled with the learn_more string resource
 * and calls onClick when it is pressed.
 */
package app.projects.alcohol

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.feeddetail.ViewUtils
import app.ui.components2.GhostSmallButton
import com.jalrezo.masterapp.AppResources
import sizes.ButtonSize

public class LearnMoreItemContent(
    @JvmField public val onClick: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerValue: Composer = composer as Composer
        val changedFlags: Int = (changed as Number).toInt()
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changedFlags and 0x11) == 16 && (composerValue as ComposerImpl).skipping) {
            (composerValue as ComposerImpl).skipToGroupEnd()
        } else {
            // The label is resolved through the composer on each composition, and the size comes
            // from ButtonSize.tiny.
            GhostSmallButton(ViewUtils.getString2(composerValue, AppResources.string.learn_more), null, ButtonSize.tiny.value, this.onClick, composerValue, 384, 2)
        }
        return Unit
    }
}
