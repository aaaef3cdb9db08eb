package app.devices

import androidx.compose.runtime.Composable

/**
 * Key of a list item, taken from the item's hash code.
 */
val ItemHashKeyFunction: (Int, @Composable (Int) -> Unit) -> Int = { index, item ->
    item.hashCode()
}
