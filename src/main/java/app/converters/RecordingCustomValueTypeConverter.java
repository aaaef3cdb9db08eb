/*
 * Null passes through unchanged in both directions.
 */
package app.converters;

import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType;

// Stores RecordingCustomValueDefaultType as its ordinal
public final class RecordingCustomValueTypeConverter {
    public final Integer fromDefaultType(RecordingCustomValueDefaultType type) {
        return type != null ? type.ordinal() : null;
    }

    public final RecordingCustomValueDefaultType toDefaultType(Integer ordinal) {
        // values()[ordinal] throws ArrayIndexOutOfBoundsException for an ordinal outside the enum,
        // and reordering the constants changes which value a stored number maps to.
        return ordinal != null ? RecordingCustomValueDefaultType.values()[ordinal] : null;
    }
}
