package app.ui.toast

import android.content.Context
import android.widget.FrameLayout

/**
 * The view of one toast: holds the DetailItem it shows.
 */
class RecordView(context: Context) : FrameLayout(context) {
    var item: DetailItem? = null
}
