package app.ui.toast

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalrezo.masterapp.BR
import com.jalrezo.masterapp.R

/**
 * A toast that MainActivity shows over one screen: viewName is the screen it belongs to, title
 * its text, key the name it can be kept by when others are dismissed and the action it offers.
 * Its view is built on first use from custom_view_toast and shows the title with the key below it.
 */
class DetailItem(
    @JvmField val viewName: String,
    val activity: Activity,
    @JvmField val title: String,
    @JvmField val dismissible: Boolean,
    @JvmField val onDismiss: (() -> Unit)?,
    @JvmField val key: String?,
) {
    @JvmField val subtitle: String? = key
    @JvmField var shown = false

    val view: RecordView by lazy {
        RecordView(activity).also { recordView ->
            recordView.item = this
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(activity), R.layout.custom_view_toast, recordView, true
            )
            binding.setVariable(BR.item, this)
            binding.executePendingBindings()
        }
    }
}
