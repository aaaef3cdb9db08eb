package app.di;

import injection.RetainedLifecycle;
import injection.providers.Provider;

public final class NewInstanceProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
