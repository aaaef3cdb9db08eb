/*
 * Null passes through unchanged in both directions.
 */
package app.converters;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

// Stores RecordingLabel.DefaultType as its ordinal
public final class RecordingLabelTypeConverter {

    public final Integer fromDefaultType(RecordingLabel.DefaultType type) {
        return type != null ? type.ordinal() : null;
    }

    public final RecordingLabel.DefaultType toDefaultType(Integer ordinal) {
        // An out-of-range ordinal throws ArrayIndexOutOfBoundsException; stored numbers follow
        // declaration order, so constants must not be reordered.
        return ordinal != null ? RecordingLabel.DefaultType.values()[ordinal] : null;
    }
}
