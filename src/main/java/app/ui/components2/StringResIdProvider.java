/*
 * Supplies a string resource ID as an Integer, which may be null.
 */
package app.ui.components2;

public interface StringResIdProvider {
    Integer getStringResId();
}
