/*
 * Converts between a UUID and its string form, mapping null to null both ways; UUID.fromString
 * throws IllegalArgumentException on a malformed string.
 */
package app.converters;

import java.util.UUID;

public final class UuidConverter {
    public static String uuidToString(UUID uuid) {
        return uuid != null ? uuid.toString() : null;
    }

    public static UUID stringToUuid(String uuidString) {
        if (uuidString != null) {
            UUID uuid = UUID.fromString(uuidString);
            if (uuid != null) {
                return uuid;
            }
        }
        return null;
    }
}
