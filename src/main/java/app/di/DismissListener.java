/*
 * A dialog button listener that closes the held ImageProxy on every click. Both kind branches do
 * the same thing, and the clicked button index is ignored.
 */
package app.di;

import android.content.DialogInterface;

import androidx.camera.core.ImageProxy;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Holds the ImageProxy that every click closes.
     */
    public final ImageProxy dialog;

    public DismissListener(ImageProxy scanSession, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.dialog = scanSession;
                break;
            default:
                this.dialog = scanSession;
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.dialog.close();
                return;
            default:
                this.dialog.close();
                return;
        }
    }
}
