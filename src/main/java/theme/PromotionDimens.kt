package theme

import androidx.compose.ui.unit.dp

/** Sizes of the app-promotion card: the app icon, its corner radius and the checkmark icon (in dp). */
val AppIconSize = 48.dp
val IconCornerRadius = 12.dp
const val CheckmarkIconSize = 16
