/*
 * Supplies an image as a boxed Integer and a title resolved with a Context.
 */
package app.ui.base;

import android.content.Context;

public interface TitledImage {
    Integer image();
    String title(Context context);
}
