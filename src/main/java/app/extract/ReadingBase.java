/*
 * Defines the common shape of a reading: subclasses supply title, value and unit as strings, while
 * the base exposes a temperature and two flags through read-only getters.
 */
package app.extract;

public abstract class ReadingBase {
    private String temperature;
    private boolean higherResolutionActive;
    private boolean largeUnit;

    public String getTemperature() { return temperature; }
    public boolean getHigherResolutionActive() { return higherResolutionActive; }
    public boolean getLargeUnit() { return largeUnit; }

    public abstract String getTitle();
    public abstract String getValue();
    public abstract String getUnit();
}
