/*
 * Restart callback for three composables that each take five captured values, chosen by kind: kind
 * 0 calls rangeRow on a StyleDetailFragment, kind 1 hands everything to a RecordingsScreenKt2
 * helper and returns its result, and any other kind calls Content with a FeedListState. The field
 * names fit kind 0 only; each constructor fixes its kind and stores values whose types the
 * matching branch casts back.
 */
package app.styles.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenKt2;
import com.jalrezo.masterapp.styles.StyleDetailFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiScreenContentLambda implements Function2 {

    /**
     * Holds a Modifier for kinds 0 and 2 but a Function1 for kind 1.
     */
    public final Object modifier;

    /**
     * A String for kind 0, an AggregateOptions for kind 1 and a Function0 for kind 2.
     */
    public final Object title;
    /**
     * A MinMax for kind 0 and a Function1 for kinds 1 and 2.
     */
    public final Object callback;
    public final Object receiver;
    public final int flags;

    /**
     * A String for kind 0, a List for kind 1 and a Function0 for kind 2.
     */
    public final Object textValue;

    // Selects which composable is re-invoked
    public final int kind;

    public MultiScreenContentLambda(StyleDetailFragment receiver, androidx.compose.ui.Modifier modifier, String textValue, app.extract.MinMax callback, String title, int flags) {
        this.kind = 0;
        this.receiver = receiver;
        this.modifier = modifier;
        this.textValue = textValue;
        this.callback = callback;
        this.title = title;
        this.flags = flags;
    }

    /**
     * Fixes kind 1. Here modifier and callback both hold Function1 values.
     */
    public MultiScreenContentLambda(app.brewing.AggregateType receiver, kotlin.jvm.functions.Function1 modifier, List textValue, app.brewing.AggregateOptions title, kotlin.jvm.functions.Function1 callback, int flags) {
        this.kind = 1;
        this.receiver = receiver;
        this.modifier = modifier;
        this.textValue = textValue;
        this.title = title;
        this.callback = callback;
        this.flags = flags;
    }

    public MultiScreenContentLambda(app.feed3.FeedListState receiver, kotlin.jvm.functions.Function0 textValue, kotlin.jvm.functions.Function0 title, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 2;
        this.receiver = receiver;
        this.textValue = textValue;
        this.title = title;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        int changed = (int) changedArg;
        switch (kind) {
            case 0:
                ((StyleDetailFragment) receiver).rangeRow((androidx.compose.ui.Modifier) modifier, (String) textValue, (app.extract.MinMax) callback, (String) title, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unitValue;

            case 1:
                // Unlike the other branches, the saved flags and the incoming change mask go out
                // raw, with no force bit added here.
                return RecordingsScreenKt2.MultiScreenContent((app.brewing.AggregateType) receiver, (kotlin.jvm.functions.Function1) modifier, (List) textValue, (app.brewing.AggregateOptions) title, (kotlin.jvm.functions.Function1) callback, flags, composer, changed);

            default:
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.ui.ScreenUtilsKt.Content((app.feed3.FeedListState) receiver, (kotlin.jvm.functions.Function0) textValue, (kotlin.jvm.functions.Function0) title, (kotlin.jvm.functions.Function1) callback, (androidx.compose.ui.Modifier) modifier, composer, flags1);
                return unitValue;
        }
    }
}
