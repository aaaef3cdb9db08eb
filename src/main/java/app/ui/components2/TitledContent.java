/*
 * Keeps every argument of a TitledItem call: the title, subtitle, click handler, style lambda,
 * modifier and both content slots. When invoked with a Composer, it calls
 * RecordingsFragmentDirections.TitledItem again with them. The second argument must be non-null,
 * though only the stored flag words reach the call.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl textStyle;
    public final Modifier modifier;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final int flags;
    public final int changedFlags;

    public TitledContent(String title, String subtitle, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl textStyle,
                         Modifier modifier, Function2 leadingContent,
                         Function2 trailingContent, int flags, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        changed.getClass();
        // flags becomes the first flags word, with its lowest bit set to force the replay;
        // changedFlags follows it unchanged as the second.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RecordingsFragmentDirections.TitledItem(title, subtitle, onClick, textStyle, modifier, leadingContent, trailingContent, (Composer) obj, updateChangedFlags, changedFlags);
        return Unit.INSTANCE;
    }
}
