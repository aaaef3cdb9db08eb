/*
 * A view model with two observable holders: progress starts with no value, and visible starts as
 * false.
 */
package app.di;

import app.mvi.BaseViewModel;

public final class LoadingViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData progress = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData visible = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
}
