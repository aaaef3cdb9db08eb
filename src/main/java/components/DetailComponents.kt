package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.TextType
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider

/** A titled block of the project detail: the title with its action on one row, the content below. */
@Composable
fun DetailSection(
    title: String,
    content: @Composable () -> Unit,
    horizontalPadding: Dp = 16.dp,
    action: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(title, style = TextStyleProvider(TextType.title2))
            action()
        }
        content()
    }
}

/** An explanation dialog: a title, a text and the buttons that close it. */
@Composable
fun InfoDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        title = { Text(title) },
        text = { Text(text) },
    )
}

/** A text button that reads like a link, with an optional leading icon. */
@Composable
fun LinkButton(
    text: String,
    @DrawableRes icon: Int?,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick) {
        if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 4.dp))
        }
        Text(text)
    }
}

/** The project's round image on its background; a resource id of 0 leaves the background alone. */
@Composable
fun ProjectImage(
    @DrawableRes imageResId: Int,
    background: Color,
) {
    Box(
        modifier = Modifier.size(80.dp).clip(CircleShape).background(background),
        contentAlignment = Alignment.Center,
    ) {
        if (imageResId != 0) {
            Image(painterResource(imageResId), contentDescription = null, modifier = Modifier.size(56.dp))
        }
    }
}
