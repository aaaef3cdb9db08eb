/*
 * Lets dialog buttons share one listener type, with the kind fixed at construction deciding
 * whether the clicked dialog is dismissed.
 */
package app.measure;

import android.content.DialogInterface;

/**
 * Shared dialog button handler. Only kinds 6 to 12 dismiss the dialog, and all others do
 * nothing here.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogClickListener(int kind) {
        this.kind = kind;
    }

    private void ignoreClick(DialogInterface dialog, int which) {
    }

    /**
     * Dismisses through the dialog passed in, so the listener keeps no dialog reference and one
     * instance can serve several dialogs; which is ignored, so every button of a kind behaves
     * alike.
     */
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                // Kind 5 leaves the switch and returns like the no-op kinds; kind 6 does the same
                // after dismissing.
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            default:
                return;
        }
    }
}
