/*
 * Serves as a two-argument callback that re-runs one of six composables, chosen by kind, with the
 * stored text, the Composer it receives and the stored change flags. Kinds 0 to 3, and every value
 * outside 0 to 4, set bit 0 of changedFlags, pass the result through updateChangedFlags and return
 * Unit. Kind 4 hands the raw flags and the incoming Integer to textHeadingUpdater and returns
 * whatever that call returns.
 */
package app.ui.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import callbacks.Callback2;

import app.ui.instrument.InstrumentCardsKt;
import util.CommonUtils;
import converters.ByteConverter;
import app.devices.ui.InstrumentScreensKt;
import app.recipe.RecipeCardItemsKt;

public final class ComposeActionLambda implements Callback2 {

    public final int kind;
    public final String text;

    public final int changedFlags;


    /**
     * The argument order differs from the field order: the second argument becomes changedFlags
     * and the third selects the target, so new ComposeActionLambda(s, 6, 2) calls lastReading with
     * flags built from 6 | 1.
     */
    public ComposeActionLambda(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.changedFlags = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0: {
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CommonUtils.showLinkContent(this.text, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InstrumentScreensKt.shareRow(this.text, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InstrumentScreensKt.lastReading(this.text, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InstrumentCardsKt.shareTextCard(this.text, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                // Only this branch uses the incoming Integer; the other branches unbox it and drop
                // the result.
                int iIntValue = num.intValue();
                String text = this.text;
                return RecipeCardItemsKt.textHeadingUpdater(text, this.changedFlags, composer, iIntValue);
            }
            // Catches kind 5 and any other value not listed above.
            default: {
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ByteConverter.convert(this.text, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
