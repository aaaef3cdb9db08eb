/*
 * Mutable counterpart of PersistentHashMap that makes reads and removals go through the library
 * builder. Each Object-typed method first checks for an r0_2 key or a ValueHolder value and
 * otherwise returns false, null or the given default. a() turns the edits into a PersistentHashMap
 * and caches it in map, so repeated calls with no change in between give back the same object.
 */
package app.collections.persistent;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import K0.b_2;

import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.ValueHolder;

public final class PersistentHashMapBuilder
        extends androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder {

    /**
     * Must be set before a() runs, because a() reads its a field. Both factories in
     * PersistentHashMap set it right after construction.
     */
    public PersistentHashMap map;

    @Override
    public final PersistentHashMap a() {
        TrieNode node = this.c;
        PersistentHashMap map = this.map;
        // Only a changed c yields a new map. In that case b is also replaced by a fresh b_2, and
        // the new map becomes the cached one.
        if (node != map.a) {
            this.b = new b_2();
            map = new PersistentHashMap(this.c, this.f);
        }
        this.map = map;
        return map;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof r0_2)) {
            return false;
        }
        return super.containsKey((r0_2) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // A value that is not a ValueHolder cannot be stored, so this returns false rather than failing
        // the cast.
        if (!(value instanceof ValueHolder)) {
            return false;
        }
        return super.containsValue((ValueHolder) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof r0_2)) {
            return null;
        }
        return (ValueHolder) super.get((r0_2) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof r0_2)) {
            return defaultValue;
        }
        return (ValueHolder) super.getOrDefault((r0_2) key, (ValueHolder) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof r0_2)) {
            return null;
        }
        return (ValueHolder) super.remove((r0_2) key);
    }

    public PersistentHashMapBuilder(androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap map) {
        super(map);
    }
}
