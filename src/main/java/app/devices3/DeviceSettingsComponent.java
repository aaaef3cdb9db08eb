/*
 * Empty interface that the Hilt fragment bases in this package cast their generatedComponent
 * result to; it declares no members.
 */
package app.devices3;

public interface DeviceSettingsComponent {
}
