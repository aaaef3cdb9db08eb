/*
 * Composable body that draws SurfaceKt.a with a colour taken from
 * R.color.topNavigationBarBackgroundSheet. Its content is a RecordingsCloseButton holding
 * onAction.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.collections.A_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecordingsEmptyStateContent implements Function2 {
    /**
     * Only handed on to the close button. This class never calls it.
     */
    public final Function0 onAction;

    public RecordingsEmptyStateContent(Function0 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A mask of 2 with skipping allowed skips the surface, while a mask of 0 or 3 always draws
        // it.
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            SurfaceKt.a(null, null, A_2.c(composer, R.color.topNavigationBarBackgroundSheet), 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.b(-736911542, new RecordingsCloseButton(this.onAction), composer), composer, 12582912, 123);
        }
        return Unit.INSTANCE;
    }
}
