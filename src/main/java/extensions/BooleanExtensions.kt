package extensions

/** 1 for true, 0 for false, e.g. as an alpha. */
fun Boolean.toFloat(): Float = if (this) 1f else 0f
