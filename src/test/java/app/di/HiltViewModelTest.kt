/*
 * Checks Hilt's view-model wiring through a test activity that implements
 * GeneratedComponentManagerHolder and is driven by Robolectric's ActivityController. The test
 * compares objects held by the application's AppComponent with those reached through the
 * activity's component and its view models. It uses assertSame throughout, so only identical
 * instances pass. It then checks that each requested view model has the requested class. Finally
 * it checks that destroying the activity fires the retained lifecycle's clear listener.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.batch.ProjectBatchViewModel
import app.converter.ConverterViewModel
import app.events.BusEvents
import app.state.FlagState
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.projects.recordings.PelviRexViewModel
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import instrumentAssociationUi.AssociateInstrumentViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HiltViewModelTest {

    /** An activity wired to Hilt the way BaseComponentActivity wires MainActivity. */
    class HiltActivity : ComponentActivity(), GeneratedComponentManagerHolder {
        /**
         * Created on first use, so each call returns the same manager and therefore the same
         * component.
         */
        private val manager by lazy { ActivityComponentManager(this) }

        override fun componentManager() = manager

        override fun generatedComponent(): Any = manager.generatedComponent()

        /**
         * Wraps the default factory so that viewModels() requests pass through Hilt's activity
         * factory.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    @Test
    fun activityGetsItsViewModelsThroughTheRetainedComponent() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()
        // A ClassCastException here fails the test if the app's component is not an AppComponent.
        val appComponent = app.generatedComponent() as AppComponent
        // setup() drives the activity through create, start and resume before any component is
        // read.
        val controller = Robolectric.buildActivity(HiltActivity::class.java).setup()
        val activity = controller.get()

        val activityComponent = activity.generatedComponent() as ViewModelComponent
        assertSame(appComponent, activityComponent.component)
        // A second manager of the same activity finds the retained component in its store.
        val again = ActivityComponentManager(activity).generatedComponent() as ViewModelComponent
        // A fresh manager for the same activity must return the same service component, which
        // shows the component is kept in the activity's store and not rebuilt.
        assertSame(activityComponent.serviceComponent, again.serviceComponent)

        val main by activity.viewModels<MainViewModel>()
        // viewModels() is lazy; resolving it a second time must return the instance already held
        // in the activity's view-model store.
        assertSame(main, activity.viewModels<MainViewModel>().value)
        // assertSame passes only if the provider hands out one shared instance that is also the
        // one injected into the view model.
        assertSame(appComponent.dataStoreRepositoryProvider.get(), main.dataStoreRepository)
        assertSame(appComponent.userProvider.get(), main.userProvider)

        // Each key's position is the id SwitchingProvider builds from.
        val recording by activity.viewModels<ProjectRecordingViewModel>()
        val pelviRex by activity.viewModels<PelviRexViewModel>()
        val batch by activity.viewModels<ProjectBatchViewModel>()
        val associate by activity.viewModels<AssociateInstrumentViewModel>()
        // Lists of classes are compared with ==, so a failure reports only false and not which
        // view model differed.
        assertTrue(listOf<Any>(recording, pelviRex, batch, associate).map { it.javaClass } == listOf(
            ProjectRecordingViewModel::class.java, PelviRexViewModel::class.java,
            ProjectBatchViewModel::class.java, AssociateInstrumentViewModel::class.java,
        ))
        assertSame(appComponent.deviceRepositoryProvider.get(), pelviRex.projectRepository)
        assertSame(appComponent.deviceRepositoryProvider.get(), batch.projectRepository)
        // The last keys, after the holders' entries, still meet their own ids.
        val last = listOf(activity.viewModels<BusEvents>().value, activity.viewModels<FlagState>().value,
            activity.viewModels<ConverterViewModel>().value)
        assertTrue(last.map { it.javaClass } == listOf(BusEvents::class.java, FlagState::class.java, ConverterViewModel::class.java))

        // The retained component's lifecycle ends with the activity's view model store.
        var cleared = false
        // The listener is registered while the activity is alive, so it starts unfired.
        activityComponent.serviceComponent.activityRetainedLifecycle.addOnClearedListener { cleared = true }
        assertFalse(cleared)
        // Destroying the activity clears its view-model store, and that fires the listener.
        controller.pause().stop().destroy()
        assertTrue(cleared)
    }
}
