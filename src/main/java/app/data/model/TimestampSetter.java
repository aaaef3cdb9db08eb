/*
 * Declares one setter that takes a boxed Long, so callers may pass null.
 */
package app.data.model;

public interface TimestampSetter {
    void setTimestamp(Long l);
}
