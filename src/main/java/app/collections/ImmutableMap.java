/*
 * A Map whose builder() returns an ImmutableMapBuilder, which in turn builds an ImmutableMap.
 */
package app.collections;

import java.util.Map;

import markers.MapMarker;

public abstract interface ImmutableMap extends Map, MapMarker {

    public abstract ImmutableMapBuilder builder();
}
