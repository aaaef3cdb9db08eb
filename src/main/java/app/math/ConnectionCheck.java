/*
 * Declares a single connectivity query, plus a shared instance whose answer is always true.
 */
package app.math;

public interface ConnectionCheck {
    boolean isConnected();

    AlwaysConnectedCheck ALWAYS_CONNECTED = new AlwaysConnectedCheck();
}
