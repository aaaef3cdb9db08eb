/*
 * Declares no members; it combines Set, Collection and CollectionMarker under one name.
 */
package app.collections;

import java.util.Collection;
import java.util.Set;

import markers.CollectionMarker;

public abstract interface ImmutableSet extends Set, Collection, CollectionMarker {
}
