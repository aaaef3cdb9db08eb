package app.ui.instrument

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider
import app.theme.TextType

// Shows "<index>. <text>", formatting the text with the arguments when any are given.
@Composable
fun numberedItem(index: Int, mainStringRes: Int, arguments: Array<String> = arrayOf()) {
    var mainString = stringResource(mainStringRes)
    // The resource goes through String.format only when arguments are given, so a plain string is
    // shown exactly as stored. For example, index 2 with "Open %s" and ["X"] shows "2. Open X".
    if (arguments.isNotEmpty()) {
        mainString =
            String.format(stringResource(mainStringRes), *arguments)
    }
    AppText(text = "$index. $mainString", style = TextStyleProvider(TextType.title2))
}
