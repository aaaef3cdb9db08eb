package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.TextType
import com.jalrezo.masterapp.R

/** A block of a screen under a small heading; the content is inset like the heading. */
@Composable
fun TitledSection(title: String, content: @Composable () -> Unit, modifier: Modifier = Modifier, contentSpacing: Int = 8) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(contentSpacing.dp)
    ) {
        SectionTitle(title)
        content()
    }
}

/** A list under a small heading; the rows span the full width and pad themselves. */
@Composable
fun TitledListSection(title: String, content: @Composable () -> Unit, modifier: Modifier = Modifier, contentSpacing: Int = 8) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(contentSpacing.dp)) {
        SectionTitle(title, Modifier.padding(horizontal = Dimens.screenPadding, vertical = 8.dp))
        content()
    }
}

@Composable
private fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    AppText.Label(text = title, modifier = modifier, style = TextStyleProvider(TextType.headlineSmall, R.color.fontSecond))
}
