/*
 * Declares no members; it only joins ImmutableSet, Collection and CollectionMarker into one type.
 */
package app.collections;

import java.util.Collection;

import markers.CollectionMarker;

public abstract interface ImmutableCollection extends ImmutableSet, Collection, CollectionMarker {
}
