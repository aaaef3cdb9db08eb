/*
 * Handles a press on a dialog button for one app entry. Depending on the flag fixed at
 * construction, it either starts that app through its launch intent or asks the activity to open
 * the app's market page.
 */
package app.brewing;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.enums.JalreZoApp;

public final class AppLaunchListener implements DialogInterface.OnClickListener {
    public final boolean launchFlag;
    public final MainActivity activity;
    public final JalreZoApp app;

    public AppLaunchListener(boolean launchFlag, MainActivity activity, JalreZoApp app) {
        this.launchFlag = launchFlag;
        this.activity = activity;
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        JalreZoApp app = this.app;
        boolean launchFlag = this.launchFlag;
        MainActivity activity = this.activity;
        if (launchFlag) { // Launch the app by its bundle id.
            PackageManager pm = activity.getPackageManager();
            Intent startIntent = pm.getLaunchIntentForPackage(app.getBundleId());
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry. In that case the click does nothing instead of throwing.
            if (startIntent != null) activity.startActivity(startIntent);
        } else {
            activity.openMarketPage(app);
        }
    }
}
