/*
 * Starts the stored intent from the stored context and calls UiHelper.postEvent. Variants 0 and 1
 * post the event before starting the activity. Variant 2 and any other value start the activity
 * first, so if startActivity throws, the event is never posted.
 */
package app.devices.ui;

import android.content.Context;
import android.content.Intent;

import app.crashreport.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartActivityAction implements Function0 {
    public final int variant;
    public final Context context;
    public final Intent $intent;

    public StartActivityAction(Context context, Intent intent, int variant) {
        this.variant = variant;
        this.context = context;
        this.$intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UiHelper.postEvent();
                // The event is already posted here, so a failing startActivity still leaves it
                // posted.
                this.context.startActivity(this.$intent);
                return Unit.INSTANCE;
            case 1:
                UiHelper.postEvent();
                this.context.startActivity(this.$intent);
                return Unit.INSTANCE;
            case 2:
                this.context.startActivity(this.$intent);
                UiHelper.postEvent();
                return Unit.INSTANCE;
            default:
                this.context.startActivity(this.$intent);
                UiHelper.postEvent();
                return Unit.INSTANCE;
        }
    }
}
