/*
 * Wraps the library's persistent hash map so it also serves as a PersistentCompositionLocalMap
 * keyed by r0_2 with ValueHolder values. Each lookup taking a plain Object checks the argument's
 * type first, so a key or value of another class answers as absent instead of failing a cast. The
 * builder factories b_4 and i both return a PersistentHashMapBuilder seeded with this map.
 */
package app.collections.persistent;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.ValueHolder;

import java.util.Map;

public final class PersistentHashMap
        extends androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
        implements PersistentCompositionLocalMap {

    @Override
    public final androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder b_4() {
        // Storing this map lets the builder's a() hand back this same instance while c still
        // equals its a.
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.map = this;
        return builder;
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
        // The default is cast to ValueHolder, so a non-null default of another type throws
        // ClassCastException here.
        return (ValueHolder) super.getOrDefault((r0_2) key, (ValueHolder) defaultValue);
    }

    @Override
    public final G0.c_2 i() {
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.map = this;
        return builder;
    }

    public PersistentHashMap(TrieNode node, int size) {
        super(node, size);
    }

    /**
     * Shared instance with size 0, built on TrieNode.e.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.e, 0);
}
