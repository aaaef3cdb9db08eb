/*
 * Immutable value holding one instrument reading: a timestamp, a temperature in degrees Celsius
 * and a specific gravity. Equality, hash and text form are all built from those three fields.
 */
package app.data.model2;

import app.textutil.HashUtils;

public final class InstrumentMeasurement {
    public final long measuredAt;
    public final double temperatureCelsius;
    public final double specificGravity;

    /**
     * The arguments come in a different order than the fields: temperature first, then specific
     * gravity, then the timestamp. Swapping the two doubles still compiles.
     */
    public InstrumentMeasurement(double d, double d2, long j) {
        this.measuredAt = j;
        this.temperatureCelsius = d;
        this.specificGravity = d2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InstrumentMeasurement)) return false;
        InstrumentMeasurement instrumentMeasurementObject = (InstrumentMeasurement) obj;
        // Double.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, unlike ==.
        return this.measuredAt == instrumentMeasurementObject.measuredAt
                && Double.compare(this.temperatureCelsius, instrumentMeasurementObject.temperatureCelsius)
                == 0
                && Double.compare(this.specificGravity, instrumentMeasurementObject.specificGravity)
                == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.specificGravity)
                + HashUtils.combineHash(
                this.temperatureCelsius, Long.hashCode(this.measuredAt) * 31, 31);
    }

    public final String toString() {
        return "InstrumentMeasurementObject(measuredAt="
                + this.measuredAt
                + ", temperatureCelsius="
                + this.temperatureCelsius
                + ", specificGravity="
                + this.specificGravity
                + ")";
    }
}
