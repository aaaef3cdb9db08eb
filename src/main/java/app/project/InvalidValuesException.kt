package app.project

/** A measurement can't be saved: its value or temperature is missing or not a number. */
class InvalidValuesException : Exception()
