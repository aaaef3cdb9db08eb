/*
 * Logs each failure of the task it is attached to under the FirebaseCrashlytics tag, with the
 * exception, and does nothing else.
 */
package app.crashreport;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class CrashlyticsSettingsFailureListener implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }
}
