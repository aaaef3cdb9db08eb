package app.di;

import injection.internal.ApplicationComponentOwner;
import injection.managers.RetainedComponent;
import injection.managers.RetainedLifecycleEntryPoint;
import injection.providers.CachingProvider;
import injection.providers.Provider;

public final class ServiceComponent implements RetainedComponent, RetainedLifecycleEntryPoint, ApplicationComponentOwner {

    public final ApplicationComponent component;
    public final ServiceComponent self;
    public final Provider provider;

    public ServiceComponent(ApplicationComponent applicationComponent) {
        this.self = this;
        this.component = applicationComponent;
        // Each ServiceComponent gets its own provider; the wrapped factory creates a new
        // RetainedLifecycle on each get().
        this.provider = CachingProvider.of(new NewInstanceProvider());
    }
}
