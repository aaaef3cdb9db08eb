package app.project

/** A measurement can't be saved: there is not exactly one active project for the device. */
class DeviceMismatchException : Exception()
