/*
 * Subclass of I_2 that only forwards its L_2 argument to super.
 */
package app.ui.chart;

public final class RetainedState extends P2.I_2 {
    public RetainedState(P2.L_2 scanCallbackTask) {
        super(scanCallbackTask);
    }
}
