/*
 * An abstract RefractometerMeasurement subtype that adds no state or behavior; each of its two
 * constructors passes its arguments unchanged to the matching superclass constructor.
 */
package app.units2;

import com.jalrezo.masterapp.enums.DeviceType;
import com.jalrezo.masterapp.enums.UnitEnum;

import measurement3.RefractometerMeasurement;

public abstract class DeviceMeasureBase extends RefractometerMeasurement {

   public DeviceMeasureBase(double VALUE, double cp, DeviceType channel) {
      super(VALUE, cp, channel);
   }

   public DeviceMeasureBase(double value, UnitEnum densityUnit, double tempCelsius) {
      super(value, densityUnit, tempCelsius);
   }
}
