/*
 * Click handler that picks exactly one of four outcomes, checked in order. With no current user it
 * posts true to labelNameError. When position has reached limit it sets checkedState to true. When
 * the stored preference is true or position is below threshold it sets errorState; otherwise it
 * posts true to projectNameError.
 */
package app.measure.ui;

import D9.LiveDataUtils;
import androidx.compose.runtime.b0_2;

public final class CheckLimitAction implements kotlin.jvm.functions.Function0 {
    public final b0_2 checkedState;
    public final b0_2 errorState;
    public final int limit;
    public final int position;
    public final int threshold;
    public final HasViewModel viewModelHolder;

    public CheckLimitAction(HasViewModel hasViewModel, int i, int i2, b0_2 mutableState, int i3, b0_2 mutableState2) {
        this.viewModelHolder = hasViewModel;
        this.position = i;
        this.limit = i2;
        this.checkedState = mutableState;
        this.threshold = i3;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke() {
        if (this.viewModelHolder.getViewModel().userProvider.getCurrent() == null) {
            this.viewModelHolder.getViewModel().labelNameError.postValue(Boolean.TRUE);
        } else if (this.position >= this.limit) {
            this.checkedState.setValue(Boolean.TRUE);
        } else if (((Boolean) LiveDataUtils.currentValue(this.viewModelHolder.getViewModel().dataStoreRepository.preference)).booleanValue() || this.position < this.threshold) {
            this.errorState.setValue(Boolean.TRUE);
        } else {
            this.viewModelHolder.getViewModel().projectNameError.postValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
