package choosestyle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.data.model.local.Style

/**
 * The activity-wide state of the style list: the styles it shows, and whether the rows leave out
 * their forward arrow.
 */
class ChooseStyleUiStateViewModel : ViewModel() {
    var stylesList: List<Style> by mutableStateOf(emptyList())
    var showArrow: Boolean by mutableStateOf(false)
}
