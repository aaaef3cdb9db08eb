package ui

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** The system bars' insets; none when there are no window insets. */
fun WindowInsetsCompat?.systemBarsInsets(): Insets =
    this?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
