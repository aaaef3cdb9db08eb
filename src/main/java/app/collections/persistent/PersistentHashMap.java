package app.collections.persistent;

import I0.c_2;
import I0.e_2;
import I0.m_2;

import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.z1_2;

import java.util.Map;

/**
 * Map with r0_2 keys and z1_2 values. Every lookup rejects other key types before calling the
 * superclass.
 */
public final class PersistentHashMap
        extends c_2
        implements m0_2 {

    @Override
    public final e_2 b_4() {
        // The builder starts with this map as its cached result. If a() is called with no edits,
        // it returns this same instance.
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.map = this;
        return builder;
    }

    @Override
    public final boolean containsKey(Object key) {
        // This returns false for a foreign key type, so callers never get a ClassCastException.
        if (!(key instanceof r0_2)) {
            return false;
        }
        return super.containsKey((r0_2) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof z1_2)) {
            return false;
        }
        return super.containsValue((z1_2) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof r0_2)) {
            return null;
        }
        return (z1_2) super.get((r0_2) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof r0_2)) {
            return defaultValue;
        }
        return (z1_2) super.getOrDefault((r0_2) key, (z1_2) defaultValue);
    }

    @Override
    public final G0.c_2 i() {
        // This builds the builder the same way as b_4, so both entry points share the caching
        // behaviour.
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.map = this;
        return builder;
    }

    public PersistentHashMap(m_2 node, int size) {
        super(node, size);
    }

    /**
     * Shared empty map with size 0. It can be reused as the starting point for new maps.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(m_2.e, 0);
}
