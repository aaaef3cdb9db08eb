package toolkit

import app.tool.ui.InputScreenState
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

/**
 * A tool tab that also has an icon and the custom value type its result is saved under.
 */
interface ToolItemMethod : InputScreenState {
    val iconResId: Int?

    val additionalValueType: RecordingCustomValueDefaultType?
}
