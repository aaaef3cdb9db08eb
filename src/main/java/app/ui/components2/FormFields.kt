package app.ui.components2

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.theme.CornerShapes
import app.theme.Dimens
import app.theme.TextColor
import app.theme.TextType
import com.jalrezo.masterapp.R

/** Insets of a text field inside a form card. */
val fieldHorizontalPadding = Dimens.textFieldPaddingHorizontal
val fieldVerticalPadding = Dimens.textFieldPaddingVertical

/**
 * A text field bound to [state]: typing stores the text in the state first, then calls
 * [onValueChange]. The hint shows while the state holds no text.
 */
@Composable
fun TextInputField(
    state: MutableState<String?>,
    modifier: Modifier = Modifier,
    hint: String? = null,
    style: TextStyleProvider = TextStyleProvider(color = TextColor.input),
    onValueChange: (String) -> Unit = {},
) {
    BasicTextField(
        value = state.value.orEmpty(),
        onValueChange = {
            state.value = it
            onValueChange(it)
        },
        modifier = modifier,
        textStyle = style.resolveStyle(),
        decorationBox = { field ->
            Box(contentAlignment = Alignment.CenterStart) {
                if (state.value.isNullOrEmpty() && hint != null) {
                    AppText.Label(hint, style = TextStyleProvider(color = TextColor.placeholder))
                }
                field()
            }
        },
    )
}

/** A card under a small heading; each of [contents] is one row of the card. */
@Composable
fun TitledCard(@StringRes titleRes: Int, contents: List<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.labelSpacing)) {
        AppText.Label(stringResource(titleRes), style = TextStyleProvider(TextType.headlineSmall, R.color.fontSecond))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CornerShapes.card)
                .background(colorResource(R.color.backgroundCustomCardView))
                .padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
        ) {
            contents.forEach { it() }
        }
    }
}

/** A titled section whose heading row may carry [trailingContent] at its end. */
@Composable
fun TitledSection(title: String, content: @Composable () -> Unit, trailingContent: (@Composable () -> Unit)?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText.Label(title, Modifier.weight(1f), style = TextStyleProvider(TextType.headlineSmall, R.color.fontSecond))
            trailingContent?.invoke()
        }
        content()
    }
}
