/*
 * Base Application that owns the app-wide AppComponent and, on the first onCreate, fills the
 * dependency fields of MasterApp from it. The component manager builds the component from a
 * factory, and generatedComponent() hands it out. onCreate takes the component once, guarded by
 * injected. It pulls each dependency from a provider or factory method before calling
 * super.onCreate.
 */
package app.di;

import android.app.Application;

import analytics.SettingsRepository;
import app.data.repository.SyncService;
import app.data.repository.UserProvider;
import app.feed.LocalDao;
import kotlinx.serialization.json.Json;

import com.jalrezo.masterapp.MasterApp;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The factory passes this application into the context module, so the component is built
     * against this instance.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes repeat calls skip injection while still reaching super.onCreate.
        if (!this.injected) {
            this.injected = true;
            ComponentMarker creator = (ComponentMarker) this.componentHolder.generatedComponent();

            // The cast requires the running application to be MasterApp; any other subclass fails
            // here with ClassCastException.
            MasterApp app = (MasterApp) this;
            AppComponent appComp = (AppComponent) creator;
            app.syncService = (SyncService) appComp.syncProvider.get();
            app.userProvider = (UserProvider) appComp.userProvider.get();
            app.projectRepository = (LocalDao) appComp.deviceRepositoryProvider.get();
            app.projectDataRepository = appComp.createUserRepository();
            app.recordingLabelRepository = appComp.createRemoteRepository();
            app.recordingCustomValueRepository = appComp.createSyncRepository();
            app.styleRepository = appComp.createLogDao();

            app.dataStoreRepository = (SettingsRepository) appComp.dataStoreRepositoryProvider.get();
            app.json = (Json) appComp.jsonProvider.get();
            app.okHttpClient = appComp.createOkHttpClient();
            Picasso picasso = (Picasso) appComp.remoteDeviceProvider.get();
        }

        super.onCreate();
    }
}
