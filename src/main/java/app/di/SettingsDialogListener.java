/*
 * A dialog button listener that carries out, on behalf of MainActivity, one of five actions chosen
 * by kind. Kinds 0, 3 and the default open the system Wi-Fi settings, the location settings and
 * this app's details page. Kind 1 switches the user provider to inactive. Kind 2 launches the
 * clearing of all local database tables in the user provider's scope, then stores the signed-in
 * Firebase user's email. The clicked button index is ignored.
 */
package app.di;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import analytics.SettingsRepository;
import kotlin.Unit;
import app.data.repository.UserProvider;
import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.auth.FirebaseUser;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

import coroutines.CoroutineLauncher;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    /**
     * The activity is stored the same way for every kind; only onClick branches on kind.
     */
    public SettingsDialogListener(MainActivity mainActivity, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.activity = mainActivity;
                break;
            case 2:
                this.activity = mainActivity;
                break;
            default:
                this.activity = mainActivity;
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                int defaultState = MainActivity.DEFAULT_STATE;
                mainActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                int defaultState2 = MainActivity.DEFAULT_STATE;
                mainActivity2.getViewModel().userProvider.setActive(false);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                int defaultState3 = MainActivity.DEFAULT_STATE;
                UserProvider userProvider = mainActivity3.getViewModel().userProvider;
                // The lambda below captures userProvider; calling getClass() first means a null
                // provider fails here rather than inside the coroutine.
                userProvider.getClass();
                Function2<CoroutineScope, Continuation<? super Unit>, Object> clearDatabaseCoroutine = (scope, continuation) -> { userProvider.getDatabaseAdapters().clearAllTables(); return Unit.INSTANCE; };
                CoroutineLauncher.launch(userProvider.getScope(), clearDatabaseCoroutine);
                FirebaseEnvironment.Companion firebaseEnvironmentCompanion = FirebaseEnvironment.Companion;
                SettingsRepository dataStoreRepository = mainActivity3.getDataStoreRepository();
                firebaseEnvironmentCompanion.getClass();
                // The current user comes from the FirebaseAuth that the environment companion
                // returns for this data store repository. When no user is signed in, there is
                // nothing to store.
                FirebaseUser accountEmail = firebaseEnvironmentCompanion.forSettings(dataStoreRepository).getFirebaseAuth().getCurrentUser();
                if (accountEmail != null) {
                    String email = accountEmail.getEmail();
                    // An account with no email skips the store step, but the table clearing has
                    // already been launched.
                    if (email != null) {
                        Function2<CoroutineScope, Continuation<? super Unit>, Object> loginStateListener = (scope, continuation) -> SetStringCoroutineKt.setStringCoroutine(mainActivity3, email, continuation);
                        // Runs setStringCoroutine through runBlocking on the click thread.
                        CoroutineLauncher.runBlocking(loginStateListener);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                int defaultState4 = MainActivity.DEFAULT_STATE;
                mainActivity4.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                MainActivity mainActivity5 = this.activity;
                int defaultState5 = MainActivity.DEFAULT_STATE;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(268435456);
                // A package URI built from this app's package name points the details screen at
                // this app.
                intent.setData(Uri.fromParts("package", mainActivity5.getPackageName(), null));
                mainActivity5.startActivity(intent);
                return;
        }
    }
}
