package utils

import app.util.parseDecimal

/** The number in [input], or null when it is not one; a comma counts as the decimal separator. */
fun parseNumber(input: String): Double? = input.parseDecimal()

/** True when something was entered that is not a number. */
fun isInvalidInput(input: String?): Boolean = !input.isNullOrEmpty() && input.parseDecimal() == null
