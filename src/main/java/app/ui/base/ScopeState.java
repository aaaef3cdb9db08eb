/*
 * View model holding a replaceable list that starts as Kotlin's shared empty list.
 */
package app.ui.base;

import app.mvi.BaseViewModel;

public final class ScopeState extends BaseViewModel {

    public java.util.List<Object> value;

    public ScopeState() {
        this.value = kotlin.collections.EmptyList.INSTANCE;
    }
}
