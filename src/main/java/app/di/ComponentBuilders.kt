/*
 * Each builder keeps what its chained setters receive and returns itself, then build() makes a
 * component from the application component and, below the retained level, its parent.
 * ActivityRetainedCBuilder yields the ServiceComponent that ActivityCBuilder and ViewModelCBuilder
 * take as retained. The ViewModelComponent that ActivityCBuilder builds is the activityComponent
 * that FragmentCBuilder needs. ViewModelScopeComponent then gives the Hilt ViewModel factory its
 * providers.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import javax.inject.Provider

/**
 * The builders that the Hilt runtime asks the components for: the retained component per
 * activity, the activity component, one fragment component per fragment, and one ViewModel
 * component per ViewModel.
 */
class ActivityRetainedCBuilder(val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedCBuilder =
        apply { savedStateHandleHolder = holder }

    override fun build(): ServiceComponent = ServiceComponent(appComponent)
}

class ActivityCBuilder(val appComponent: AppComponent, val retained: ServiceComponent) : ActivityComponentBuilder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder = apply { this.activity = activity }

    override fun build(): ViewModelComponent = ViewModelComponent(appComponent, retained)
}

/**
 * Each build makes a new ViewModelScopeComponent that holds the SavedStateHandle of one ViewModel.
 */
class ViewModelCBuilder(val appComponent: AppComponent, val retained: ServiceComponent) : ViewModelComponentBuilder {
    var handle: SavedStateHandle? = null
    var lifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder = apply { this.handle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelCBuilder = apply { this.lifecycle = lifecycle }

    /**
     * Throws IllegalStateException when savedStateHandle was not called before build.
     */
    override fun build(): ViewModelScopeComponent =
        ViewModelScopeComponent(appComponent, retained, checkNotNull(handle))
}

/**
 * The component of one ViewModel: SwitchingProvider builds the ViewModel whose id is the position
 * of its key in ViewModelComponent's key map.
 */
class ViewModelScopeComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val retained: ServiceComponent,
    @JvmField val owner: SavedStateHandle,
) : dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // Ids follow the iteration order of these keys. With keys [A, B, C], A gets id 0 and C
        // gets id 2. Inserting a key before C moves C to id 3, so SwitchingProvider's id mapping
        // must move with it.
        val names = ViewModelComponent.viewModelKeyNames().keys
        val builder = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(names.size)
        names.forEachIndexed { id, name ->
            @Suppress("UNCHECKED_CAST")
            builder.put(name, SwitchingProvider(appComponent, this, id) as Provider<ViewModel>)
        }
        // LazyClassKeyMap looks entries up by Class, using the class names as the stored keys.
        return LazyClassKeyMap.of(builder.build())
    }

    /**
     * There are no assisted-injection ViewModels, so this map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

class FragmentCBuilder(val appComponent: AppComponent, val activityComponent: ViewModelComponent) : FragmentComponentBuilder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentCBuilder = apply { this.fragment = fragment }

    override fun build(): FragmentInjectorImpl = FragmentInjectorImpl(appComponent, activityComponent)
}
