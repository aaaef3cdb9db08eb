package app.di;

import android.app.Application;

import analytics.SettingsRepository;
import app.data.repository.SyncService;
import app.data.repository.UserProvider;
import app.feed.LocalDao;
import app.json.JsonPrimitive;

import app.ui.compose.MultiCallback;

import com.jalrezo.masterapp.MasterApp;
import com.squareup.picasso.H_2;

import injection.internal.ComponentOwner;
import injection.managers.ApplicationComponentManager;

public abstract class BaseApplication extends Application implements ComponentOwner {

    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new MultiCallback(this, 17));

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before any field is filled, so a second onCreate call skips injection.
        if (!this.injected) {
            this.injected = true;
            ComponentMarker creator = (ComponentMarker) this.componentHolder.generatedComponent();

            // Assumes the concrete application is MasterApp; any other subclass throws
            // ClassCastException.
            MasterApp app = (MasterApp) this;
            ApplicationComponent appComp = (ApplicationComponent) creator;
            app.syncService = (SyncService) appComp.syncProvider.get();
            app.userProvider = (UserProvider) appComp.userProvider.get();
            app.localDao = (LocalDao) appComp.deviceRepositoryProvider.get();
            app.userRepository = appComp.createUserRepository();
            app.remoteRepository = appComp.createRemoteRepository();
            app.syncRepository = appComp.createSyncRepository();
            app.logDao = appComp.createLogDao();

            SettingsRepository settingsRepository = (SettingsRepository) appComp.dataStoreRepositoryProvider.get();
            app.json = (JsonPrimitive) appComp.jsonProvider.get();
            app.okHttpClient = appComp.createOkHttpClient();
            H_2 picasso = (H_2) appComp.remoteDeviceProvider.get();
        }

        // Runs after injection, so the fields are already set when the superclass onCreate runs.
        super.onCreate();
    }
}
