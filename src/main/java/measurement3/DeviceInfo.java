package measurement3;

import com.jalrezo.masterapp.enums.DeviceType;

/**
 * Exposes the device type and a temperature reading for a device.
 */
public interface DeviceInfo {

    public DeviceType getDeviceTypeEnum();

    public double getTemperature();

}
