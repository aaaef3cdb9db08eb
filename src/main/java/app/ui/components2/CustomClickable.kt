package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The click modifier of the form rows. */
fun Modifier.customClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
