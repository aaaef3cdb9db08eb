/*
 * Opens the captured url through the captured UriHandler when invoked, in one of three ways chosen
 * by id.
 */
package app.tool.ui;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenKt;
import com.jalrezo.masterapp.settings.about.AcknowledgeDetailFragment;

import kotlin.Unit;

import androidx.compose.ui.platform.UriHandler;
import q1.Y_2;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    /**
     * Ids 0 and 1 cast the handler to Y_2, so for those ids it must be a Y_2 instance; other ids
     * pass it to openUri unchanged.
     */
    public final UriHandler uriHandler;
    public final String url;

    public final int id;

    public StringCallbackAction(UriHandler uriHandler, String url, int i) {
        this.id = i;
        this.uriHandler = uriHandler;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String text = this.url;
        UriHandler handler = this.uriHandler;
        switch (this.id) {
            // Any error thrown while opening reaches the caller, unlike id 1.
            case 0:
                ((Y_2) handler).a(text);
                return unit;
            case 1:
                {
                    int stable = AcknowledgeDetailFragment.$stable;
                    // Failures to open the link are ignored
                    try {
                        ((Y_2) handler).a(text);
                    } catch (Throwable e) {}
                    return unit;
                }
            default:
                // Returns openUri's result directly instead of Unit.
                return RecordingsScreenKt.openUri(handler, text);
        }
    }
}
