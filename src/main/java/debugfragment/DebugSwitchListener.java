/*
 * Reacts to a DebugFragment toggle and chooses by the id given at construction. Id 0 passes the
 * checked value with the subscription view model to PremiumUpdater, and any other id hands it to
 * DataStorePreferenceCoroutine. Both are run through CoroutineLauncher.runBlocking.
 */
package debugfragment;

import coroutines.CoroutineLauncher;

import app.decoration.FormCallback;

import com.jalrezo.masterapp.debug.views.DebugFragment;

import app.subscription.PremiumUpdater;
import app.subscription.SubscriptionViewModel;

public final class DebugSwitchListener implements FormCallback {
    public final int $r8$classId;
    public final DebugFragment f$0;

    public DebugSwitchListener(DebugFragment debugFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = debugFragment;
    }

    @Override // app.decoration.FormCallback
    public final void onToggled(boolean checked) {
        int i = this.$r8$classId;
        DebugFragment debugFragment = this.f$0;
        switch (i) {
            case 0:
                // The view model is fetched from the fragment on every toggle rather than kept in
                // a field here.
                SubscriptionViewModel subscriptionViewModel = debugFragment.getSubscriptionViewModel();
                CoroutineLauncher.runBlocking(new PremiumUpdater(subscriptionViewModel, checked));
                return;
            default:
                CoroutineLauncher.runBlocking(new DataStorePreferenceCoroutine(debugFragment, checked));
                return;
        }
    }
}
