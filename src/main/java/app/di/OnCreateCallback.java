package app.di;

import analytics.SettingsRepository;

import com.jalrezo.masterapp.MainActivity;

import compat.CompatActivity;
import compat.CompatDelegate;

import contextaware.ContextAvailableListener;

import host.ContextSource;

public final class OnCreateCallback implements ContextAvailableListener {
    public final int kind;
    public final CompatActivity owner;

    public OnCreateCallback(CompatActivity activity, int i) {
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
    public final void onContextAvailable(ContextSource source) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                // The injected flag makes repeat callbacks no-ops, so the repository is fetched
                // only once.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    mainActivity.dataStoreRepository = (SettingsRepository) ((ViewModelComponent) mainActivity.generatedComponent()).component.dataStoreRepositoryProvider.get();
                    return;
                }
                return;
            default:
                CompatActivity owner = this.owner;
                CompatDelegate delegate = owner.getDelegate();
                // The delegate is prepared, the state saved under "androidx:appcompat" is
                // consumed, and only then is it restored; the consumed bundle itself is not kept.
                delegate.prepare();
                owner.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.restoreState();
                return;
        }
    }
}
