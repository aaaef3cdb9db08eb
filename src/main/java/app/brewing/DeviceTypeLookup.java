package app.brewing;

import com.jalrezo.masterapp.enums.DeviceType;

/**
 * Provides {@link DeviceType}-by-type lookup.
 */
public final class DeviceTypeLookup {

    /**
     * Returns the {@link DeviceType} whose type equals the given value, or {@code null}.
     * @param type The expected type value.
     * @return The found {@link DeviceType}, or {@code null}.
     */
    public static DeviceType fromType(final int type) {
        // Linear scan in declaration order. If two constants share a type value, the first one
        // declared wins.
        for (DeviceType t : DeviceType.values()) {
            if (t.getType() == type) return t;
        }
        // Reached when no constant has this type value, so callers must handle null.
        return null;
    }
}
