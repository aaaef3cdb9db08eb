/*
 * Click handler shared by several PremiumProFragment controls; the action code passed at
 * construction picks the behavior. Code 0 disables the view model and code 6 or higher enables it,
 * and both refresh trial info. Codes 1 and 3 start a purchase. Code 2 opens the privacy URL
 * outside the app. Code 4 runs the paywall reason's secondary callback, then navigates back. Code
 * 5 logs an analytics event, then navigates back.
 */
package app.iap.ui;

import app.analytics.PrivacyUrls;

import analytics.AnalyticsLogger;

import app.subscription.PaywallReason;

import kotlin.jvm.functions.Function0;

import util.OpenLinkKt;

import android.content.Context;
import android.view.View;

import com.jalrezo.masterapp.iap.views.PremiumProFragment;

public final class PremiumProClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Codes 0 to 5 have their own branches, and any other value, negative
     * ones included, takes the default branch.
     */
    public final int action;
    public final PremiumProFragment fragment;

    public PremiumProClickListener(PremiumProFragment premiumProFragment, int i) {
        this.action = i;
        this.fragment = premiumProFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PremiumProFragment premiumProFragment = fragment;
                var viewModel = premiumProFragment.getViewModel();
                viewModel.setEnabled(false);
                // Tells data binding observers that property id 138 changed after the enabled flag
                // is written; the trial info is refreshed only after that.
                viewModel.notifyPropertyChanged(138);
                premiumProFragment.updateTrialInfo();
                return;
            }
            case 1:
                fragment.startPurchase();
                return;
            case 2:
                String privacyUrl = PrivacyUrls.url;
                PremiumProFragment premiumProFragment2 = fragment;
                Context context = premiumProFragment2.getContext();
                // A detached fragment has no context, so the click is ignored rather than opening
                // the link.
                if (context != null) {
                    OpenLinkKt.openLinkExternal(
                            context,
                            privacyUrl,
                            premiumProFragment2.getViewModel().getLogRepository());
                    return;
                }
                return;
            case 3:
                fragment.startPurchase();
                return;
            case 4:
                PremiumProFragment premiumProFragment3 = fragment;
                PaywallReason entry = premiumProFragment3.getBillingViewModel().paywallReason;
                // A null paywall reason or a null secondary callback only skips the callback;
                // navigateBack still runs in every case.
                if (entry != null) {
                    Function0 function0 = entry.getSecondaryText();
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                premiumProFragment3.navigateBack();
                return;
            case 5:
                PremiumProFragment premiumProFragment4 = fragment;
                premiumProFragment4.getViewModel().getAnalytics().getClass();
                AnalyticsLogger.INSTANCE.logEvent(
                        null, "Purchase_X_23_11");
                premiumProFragment4.navigateBack();
                return;
            // Mirrors case 0 but enables the view model.
            default: {
                PremiumProFragment premiumProFragment5 = fragment;
                var viewModel = premiumProFragment5.getViewModel();
                viewModel.setEnabled(true);
                viewModel.notifyPropertyChanged(138);
                premiumProFragment5.updateTrialInfo();
                return;
            }
        }
    }
}
