package app.project

/** Raised after a measurement was saved, every second saved recording of the project. */
class MeasurementException : Exception()
