/*
 * Restart lambda that calls AdditionalValuesScreenKt.addTypeButton again with the same holder,
 * three ints and two states it captured. This lets the composer rerun that one call on its own.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int $changedFlags;
    public final b0_2 $firstState;
    public final int $firstValue;
    public final b0_2 $secondState;
    public final int $secondValue;
    public final int $thirdValue;
    public final HasViewModel viewModelHolder;

    public ContentWrapper(HasViewModel hasViewModel, int i, int i2, int i3, b0_2 mutableState, b0_2 mutableState2, int i4) {
        this.viewModelHolder = hasViewModel;
        this.$firstValue = i;
        this.$secondValue = i2;
        this.$thirdValue = i3;
        this.$firstState = mutableState;
        this.$secondState = mutableState2;
        this.$changedFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the captured flags, which Compose reads as a forced
        // recomposition of the call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        AdditionalValuesScreenKt.addTypeButton(this.viewModelHolder, this.$firstValue, this.$secondValue, this.$thirdValue, this.$firstState, this.$secondState, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
