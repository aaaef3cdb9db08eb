package exceptions

/** A measurement was to be saved while no project was chosen. */
class NoProjectSelectedException : Exception()
