/*
 * Returns a new RetainedLifecycleImpl on every get; ServiceComponent wraps it in DoubleCheck so
 * that only one is kept.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class NewInstanceProvider implements Provider<Object> {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
