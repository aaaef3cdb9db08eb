/*
 * Composes one row of a fermentation list for a given index: the option at that position, marked
 * selected when it equals selectedFermentation, followed by a vertical spacer except after the
 * last row. Change flags from the caller are merged with the composer's own checks on scope and
 * index, and the whole row is skipped when neither changed. The kind only chooses which pair of
 * group keys the row uses.
 */
package app.projects.alcohol

import androidx.compose.runtime.ComposerImpl
import app.ui.components2.FormComponents
import com.jalrezo.masterapp.enums.FermentationEnum
import app.math.ColorConverter
import listitems.ListItemModifiers
import modifiers.EmptyModifier

public class FermentationItemContent(
    @JvmField public val fermentations: List<FermentationEnum>,
    @JvmField public val selectedFermentation: FermentationEnum,
    @JvmField public val fermentationTypes: List<*>,
    @JvmField public val items: Function1<Any?, Any?>,
    @JvmField public val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position: Int = (index as Number).toInt()
        val composerImpl: ComposerImpl = composer as ComposerImpl
        val changedFlags: Int = (changed as Number).toInt()
        var dirty: Int = changedFlags
        // When the caller passes no scope state (bits under mask 6 clear), the composer is asked
        // and records 4 for changed or 2 for unchanged; the index uses 32 and 16 the same way.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composerImpl.changed(scope)) 4 else 2) or changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(position)) 32 else 16)
        }
        // Neither the scope nor the index changed and the composer may skip.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val fermentation: FermentationEnum = this.fermentations[position]
            // Each list variant uses its own group keys.
            composerImpl.startReplaceGroup(if (this.kind == 0) -1254711692 else -278346954)
            ColorConverter.fermentationOption(
                fermentation,
                selectedFermentation == fermentation,
                ListItemModifiers.forPosition(position, this.fermentationTypes.size, EmptyModifier, composerImpl),
                this.items,
                composerImpl,
                0,
            )
            composerImpl.startReplaceGroup(if (this.kind == 0) 1899197968 else -978800370)
            // Spacing counts fermentationTypes rather than fermentations: with 3 types, positions
            // 0 and 1 get a spacer and position 2 does not.
            if (position < this.fermentationTypes.size - 1) {
                FormComponents.VerticalSpacer(composerImpl, 0)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
        return Unit
    }
}
