/*
 * Runs when an activity's context becomes available and does one of two setups by kind. Kind 0
 * injects MainActivity's settings repository from the application component once. Any other kind
 * prepares the AppCompatDelegate.
 */
package app.di;

import analytics.SettingsRepository;

import com.jalrezo.masterapp.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class OnCreateCallback implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity owner;

    /**
     * Both branches store the activity alike; only onContextAvailable reads kind.
     */
    public OnCreateCallback(AppCompatActivity activity, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.owner = activity;
                break;
            default:
                this.owner = activity;
                break;
        }
    }

    @Override
    public final void onContextAvailable(Context source) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                // The injected flag makes a repeated callback leave the repository alone. The
                // casts require a MainActivity owner inside a BaseApplication whose component is
                // an AppComponent.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    mainActivity.dataStoreRepository = (SettingsRepository) ((AppComponent) ((BaseApplication) mainActivity.getApplication()).generatedComponent()).dataStoreRepositoryProvider.get();
                    return;
                }
                return;
            default:
                AppCompatActivity owner = this.owner;
                AppCompatDelegate delegate = owner.getDelegate();
                // The delegate installs its view factory, then is created from the state saved
                // under "androidx:appcompat".
                delegate.installViewFactory();
                delegate.onCreate(owner.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
