package app.device

/** What the debug register-device screen asks of [DeviceViewModel]. */
interface DeviceEvent

/** Gives the phone a new random UUID before it is registered. */
object RegenerateUuidEvent : DeviceEvent

/** Registers the phone with the backend under the current name and UUID. */
object CheckinEvent : DeviceEvent
