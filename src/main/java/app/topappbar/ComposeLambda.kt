package app.topappbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import buttons.ActionButtons
import callbacks.ActionCallback
import interaction.InteractionTracker
import layout.BarScope
import topbar.TopBarComposables
import ui.UiModifier

// variant 0 builds a composed clickable modifier, any other value the TopAppBar actions content
class ComposeLambda(val action: () -> Unit, val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = p1 as UiModifier
                (p3 as Number).toInt()
                val composer = p2 as ComposerImpl
                // Every startReplaceGroup call here has a later endReplaceGroup(); keep the counts
                // equal when adding steps.
                composer.startReplaceGroup(207037261)
                composer.startReplaceGroup(874056297)
                var interactionSource = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                // When rememberedValue returns Empty, a new InteractionTracker is made and stored.
                // Otherwise the stored one is reused.
                if (interactionSource === empty) {
                    interactionSource = InteractionTracker()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(874057595)
                // The callback is rebuilt whenever f reports that action changed, so a new action
                // is never hidden behind a stored callback.
                val actionChanged = composer.changed(action)
                var onClick = composer.rememberedValue()
                if (actionChanged || onClick === empty) {
                    onClick = ActionCallback(action, 24)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val result = androidx.compose.foundation.a_2.e(
                    modifier,
                    interactionSource as InteractionTracker?,
                    null,
                    false,
                    null,
                    onClick as Function0<*>?,
                    28
                )
                composer.endReplaceGroup()
                return result
            }
            else -> {
                p1 as BarScope
                val changed = (p3 as Number).toInt()
                // Masking with 0x11 gives 16 only when bit 0x10 is set and bit 0x01 is clear. For
                // example 0x10 and 0x12 skip through skipToGroupEnd when skipping is true, while 0x11
                // always draws.
                if ((changed and 0x11) == 16 && (p2 as ComposerImpl).skipping) {
                    (p2 as ComposerImpl).skipToGroupEnd()
                } else {
                    ActionButtons.actionButton(
                        action,
                        null,
                        false,
                        null,
                        null,
                        TopBarComposables.actionIcon,
                        p2 as Composer,
                        196608,
                        30
                    )
                }
                return Unit
            }
        }
    }
}
