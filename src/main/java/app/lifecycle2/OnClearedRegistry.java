/*
 * Contract for adding and removing DelayedTask listeners tied to a clearing event.
 */
package app.lifecycle2;

public interface OnClearedRegistry {
    void addOnClearedListener(DelayedTask delayedTask);

    void removeOnClearedListener(DelayedTask delayedTask);
}
