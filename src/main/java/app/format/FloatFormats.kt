package app.format

/** This value with [resolution] decimal places, or none when [resolution] is null. */
fun Float.formatFloat(resolution: Int?): String = toDouble().formatNumber(resolution ?: 0)

/** This value as a Double through its decimal text, so 1.028f becomes 1.028 and not 1.0279999... */
fun Float.formatToDouble(): Double = toString().toDouble()
