/*
 * Two stateless composable bodies chosen by classId and shared as the defaultContent and
 * alternateContent singletons. Case 0 draws WortInfoIcon, and any other value draws DropUpArrow.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.components2.DropUpArrowIcon;
import app.ui.components2.WortInfoIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordingsComposableContent implements Function2 {
    /**
     * Since they hold no state beyond classId, one shared instance per variant serves every
     * caller.
     */
    public static final RecordingsComposableContent defaultContent = new RecordingsComposableContent(0);
    public static final RecordingsComposableContent alternateContent = new RecordingsComposableContent(1);
    public final int classId;

    public RecordingsComposableContent(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Drawn with 0.0f as the first argument and a changed mask of 0.
                    WortInfoIcon.WortInfoIcon(0.0f, composer, 0);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip test as case 0. A mask of 6 gives 6 & 3 = 2 and may skip, while 7
                // gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    DropUpArrowIcon.DropUpArrow(0.0f, composer2, 0);
                }
                return unit;
        }
    }
}
