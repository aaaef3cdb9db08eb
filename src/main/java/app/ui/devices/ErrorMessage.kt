package app.ui.devices

/**
 * The failure a [Resource] carries when an entry is refused; [code] names the reason (4: the
 * entered value is not a number).
 */
class ErrorMessage(val code: Int) : Exception("Error $code")
