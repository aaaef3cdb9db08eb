/*
 * A Map that produces an ImmutableMap from build(); ImmutableMap.builder() returns this type.
 */
package app.collections;

import java.util.Map;

import markers.CollectionMarker;

public abstract interface ImmutableMapBuilder extends Map, CollectionMarker {

    public abstract ImmutableMap build();
}
