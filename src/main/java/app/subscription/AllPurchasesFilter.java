/*
 * A PaywallReason whose subtitle is the ALL_PURCHASES analytics label and which always reports
 * itself closeable; the superclass is built with two null arguments.
 */
package app.subscription;

import app.constants.AnalyticsLabels;

public final class AllPurchasesFilter extends PaywallReason {
    public final String label = AnalyticsLabels.ALL_PURCHASES;
    public final boolean visible;

    public AllPurchasesFilter() {
        super(null, null);
        this.visible = true;
    }

    @Override // app.subscription.PaywallReason
    public final String getSubtitle() {
        return this.label;
    }

    @Override // app.subscription.PaywallReason
    public final boolean isCloseable() {
        return this.visible;
    }
}
