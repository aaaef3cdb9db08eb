package app.batch

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.feeddetail.ViewUtils
import app.ui.text.TextComposables
import com.jalrezo.masterapp.R

object SetToCompleteButtonContent {

    @Composable
    operator fun invoke() {
        // Kept to one unwrapped line, so a long title is cut with an ellipsis.
        TextComposables.PlainText(
            text = ViewUtils.getString2(R.string.set_to_complete_button_title),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
