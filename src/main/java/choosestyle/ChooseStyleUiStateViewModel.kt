package choosestyle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.data.model.local.Style

/**
 * The activity-wide state of the style list: the styles it shows, and whether a recipe is picking
 * its style (the rows then leave out their forward arrow and a tap hands the style to the recipe).
 * The style guide's host clears the flag, the add-recipe host sets it as isReady.
 */
class ChooseStyleUiStateViewModel : ViewModel() {
    var stylesList: List<Style> by mutableStateOf(emptyList())
    var showArrow: Boolean by mutableStateOf(false)
    var isReady: Boolean
        get() = showArrow
        set(value) { showArrow = value }
}
