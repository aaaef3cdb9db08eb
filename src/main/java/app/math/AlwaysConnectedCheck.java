/*
 * Answers true to every connectivity query without consulting any system state.
 */
package app.math;

public final class AlwaysConnectedCheck implements ConnectionCheck {
    @Override
    public final boolean isConnected() {
        return true;
    }
}
