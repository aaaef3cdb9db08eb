package app.strings

/** This text with [prefix] put in front. */
fun String.prefixWith(prefix: String): String = prefix + this
