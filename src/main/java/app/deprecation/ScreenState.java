/*
 * Defines three distinct singleton instances that carry no fields or behavior.
 */
package app.deprecation;

public final class ScreenState {
    public static final ScreenState FIRST = new ScreenState();
    public static final ScreenState SECOND = new ScreenState();
    public static final ScreenState THIRD = new ScreenState();
}
