package app.di;

import app.mvi.BaseViewModel;

public final class LoadingViewModel extends BaseViewModel {
    public final androidx.lifecycle.f0_2 progress = new androidx.lifecycle.f0_2();
    /**
     * visible starts as Boolean.FALSE, while progress is created with no initial value.
     */
    public final androidx.lifecycle.f0_2 visible = new androidx.lifecycle.f0_2(Boolean.FALSE);
}
