/*
 * Captures the text, style lambda, paddings and child content of a PaddedLayout.Layout call, and
 * calls that layout again with the same values when invoked with a Composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl textStyle;
    public final float startPadding;
    public final float endPadding;
    public final Function2 content;
    public final int flags;
    public final int changedFlags;


    public LabelContent(String text, androidx.compose.runtime.internal.ComposableLambdaImpl textStyle, float startPadding, float endPadding,
                        Function2 content, int flags, int changedFlags) {
        this.text = text;
        this.textStyle = textStyle;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object changed) {
        // Throws NullPointerException when the changed argument is null; its value is otherwise
        // unused, because the stored flags replace it.
        changed.getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags |
                1);
        // Only flags is refreshed with the forced bit; changedFlags is passed through unchanged as
        // PaddedLayout's second flags word.
        int changedFlags = this.changedFlags;
        PaddedLayout.Layout(text, textStyle, startPadding, endPadding,
                content, (Composer) obj, updateChangedFlags, changedFlags);
        return Unit.INSTANCE;
    }
}
