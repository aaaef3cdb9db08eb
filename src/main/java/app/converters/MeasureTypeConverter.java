package app.converters;

import com.jalrezo.masterapp.enums.MeasureType;

/**
 * Reads a project's measure type from its stored name. The column is NOT NULL, so a null text
 * gives null only for a row that breaks the schema.
 */
public final class MeasureTypeConverter {
    public static MeasureType toMeasureType(String string) {
        return string != null ? MeasureType.valueOf(string) : null;
    }

    public static MeasureType parseMeasureType(String string) {
        return toMeasureType(string);
    }
}
