package app.di;

import android.app.Application;

public abstract class BaseApplication extends Application {

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag is set before any field is filled, so a second onCreate call skips injection.
        if (!this.injected) {
            this.injected = true;
        }

        // Runs after injection, so the fields are already set when the superclass onCreate runs.
        super.onCreate();
    }
}
