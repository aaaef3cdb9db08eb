/*
 * Activity-retained component that hands out activity component builders tied to the app component
 * and itself, and supplies the retained lifecycle.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    public final AppComponent component;
    public final ServiceComponent self;
    public final Provider<Object> provider;

    public ServiceComponent(AppComponent applicationComponent) {
        this.self = this;
        this.component = applicationComponent;
        // DoubleCheck memoizes the provider, so every getActivityRetainedLifecycle call on this
        // instance returns the same RetainedLifecycleImpl.
        this.provider = DoubleCheck.provider(new NewInstanceProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new ActivityCBuilder carrying the app component and this retained
        // component.
        return new ActivityCBuilder(this.component, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because the provider is typed to Object.
        return (ActivityRetainedLifecycle) this.provider.get();
    }
}
