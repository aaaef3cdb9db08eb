package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.GhostTextButton

/** A text button that reads like a link: the UI kit's ghost button. */
@Composable
fun TextLinkButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    GhostTextButton(title = text, modifier = modifier, onClick = onClick)
