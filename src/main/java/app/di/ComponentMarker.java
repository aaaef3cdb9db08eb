/*
 * An empty interface; BaseApplication casts its generated component to this type.
 */
package app.di;

public abstract interface ComponentMarker {
}
