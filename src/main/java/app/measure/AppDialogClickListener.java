/*
 * Handles the buttons of the measure screen's dialogs, one listener per button, with kind choosing
 * the action at click time. Kinds 0 to 2 drive zero adjustment on the owning MeasureFragment. Kind
 * 3 opens the app's store listing. Kind 4 opens a feedback prompt whose positive button is itself
 * a kind-5 listener, and kind 5 or any other value navigates to the feedback screen.
 */
package app.measure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.jalrezo.masterapp.R;

import app.brewing.AppStateAccessor;
import app.diskcache.AlertDialogBuilder;
import app.receiver.AlertParams;
import app.util.FragmentNavExtensionsKt;

public final class AppDialogClickListener implements DialogInterface.OnClickListener {
    public final MeasureFragment fragment;
    /**
     * Fixed at construction, so one instance always takes the same branch in onClick.
     */
    public final int kind;

    public AppDialogClickListener(MeasureFragment fragment, int kind2) {
        this.kind = kind2;
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                this.fragment.performZeroAdjustment();
                return;
            case 1:
                this.fragment.requestZeroAdjustment(true);
                return;
            case 2:
                // Clears all three zero-adjustment flags, then drops every pending message and
                // callback on the zero handler, since a null token matches all of them; with no
                // handler there is nothing to cancel.
                this.fragment.paused = false;
                this.fragment.zeroPending = false;
                this.fragment.ready = false;
                Handler handler = this.fragment.zeroHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                return;
            case 3:
                try {
                    // Tries the Google Play market scheme first; if starting it throws, for
                    // example because no activity handles the intent, the catch opens the store
                    // web page for the same app id.
                    Uri uri = Uri.parse("market://details?id=" + AppStateAccessor.getCurrentAppId());
                    this.fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    Log.d(this.fragment.getLogTag(), "Google Play not available on this device - reason: " + e);
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + AppStateAccessor.getCurrentAppId());
                    this.fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                return;
            case 4:
                // The context is null when the fragment is not attached, and then no prompt is
                // shown.
                Context it = this.fragment.getContext();
                if (it != null) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(it);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = params.context.getText(R.string.ask_for_feeback_alert_title);
                    params.message = this.fragment.getString(R.string.ask_for_feeback_alert_text, new Object[]{AppStateAccessor.getCurrentApp().name(it)});
                    // A kind-5 listener reaches the default branch, so accepting the prompt goes
                    // to the feedback screen, while DismissDialogClickListener kind 0 does nothing
                    // itself.
                    builder.setPositiveButton(R.string.ask_for_feeback_alert_pos_btn, (DialogInterface.OnClickListener) new AppDialogClickListener(this.fragment, 5));
                    builder.setNegativeButton(R.string.ask_for_feeback_alert_neg_btn, (DialogInterface.OnClickListener) new DismissDialogClickListener(0));
                    builder.show();
                    return;
                }
                return;
            default:
                FragmentNavExtensionsKt.navigateSafe(this.fragment, new MeasureToFeedbackAction(null), null);
                return;
        }
    }
}
