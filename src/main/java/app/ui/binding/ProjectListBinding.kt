/*
 * Binds a project chooser screen to a ChooseProjectViewModel: an empty-state container, a header
 * shown only when the current app supports barcode scanning, and an empty-list text. The view
 * model is observed at slot 1 and its projects LiveData at slot 0. onFieldChange turns their
 * notifications into dirty bits 1, 2 and 4, and invalidateAll sets 8. executeBindings takes and
 * clears the bits, then updates each view only when its mask shares a bit with them. The app bar,
 * create button and list are passed to the base class and not updated in this class's code.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton
import com.jalrezo.masterapp.enums.JalreZoApp
import app.chooseproject.ChooseProjectViewModel
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.widgets.AppUtils

class ProjectListBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : SelectionListBinding(
    null,
    view,
    if (bindings[4] != null) AppBarBinding.bind(bindings[4] as View) else null,
    bindings[2] as LinearLayout?,
    bindings[5] as CustomFormElementButton?,
    bindings[6] as RecyclerView?,
    bindings[0] as LinearLayout?
) {
    /**
     * Passes no includes: the app bar, create button and list come from the id table at 4, 5 and
     * 6, and the app bar view is wrapped by AppBarBinding.bind.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    val emptyStateContainer: LinearLayout
    val emptyText: TextView

    /**
     * Bit 1 marks a projects value change, 2 the view model replaced or changed as a whole, 4 view
     * model field 15 and 8 a full refresh. It starts with all bits set until init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * Field 15 sets bit 4, which only the 0xe and 0xf masks include, so it refreshes the
     * empty-state and header visibility but not the list-empty text.
     */
    override fun onFieldChange(fieldIndex: Int, observable: Any?, value: Int): Boolean {
        return when (fieldIndex) {
            0 -> {
                val p = observable as LiveData<*>?
                if (value == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                    true
                } else false
            }
            1 -> {
                val viewModel = observable as ChooseProjectViewModel?
                when (value) {
                    0 -> {
                        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                        true
                    }
                    15 -> {
                        synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Only id 137 is accepted. The view model is registered at slot 1 before it is stored, and bit
     * 2 is in every mask except the full-refresh text one.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (137 == variableId) {
            val viewModel = value as ChooseProjectViewModel?
            updateRegistration(1, viewModel)
            this.viewModel = viewModel

            synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
            notifyPropertyChanged(137)
            requestRebind()
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }

        val vm = viewModel
        // 0xe is bits 2, 4 and 8. The scanning capability is read from the current app, and it is
        // false when none is set.
        val appFlags = dirty and 0xeL
        var showScanner = false
        val supportsBarcodeScanning: Boolean
        if (appFlags != 0L) {
            val currentApp = JalreZoApp.currentApp
            supportsBarcodeScanning = currentApp?.supportsBarcodeScanning ?: false
            if (appFlags != 0L) {
                dirty = dirty or if (supportsBarcodeScanning) 32L else 16L
            }
        } else {
            supportsBarcodeScanning = false
        }

        val showList: Boolean
        val isEmpty: Boolean
        if ((0xfL and dirty) != 0L) {
            // Is true when the project count is null or not above zero. For example, a count of 3
            // gives false, which hides the empty-state container and the header.
            showList = if ((dirty and 0xeL) != 0L) !((vm?.projectCount?.value ?: 0) > 0) else false
            if ((dirty and 0xbL) != 0L) {
                var list: List<*>? = null
                val projects: LiveData<*>? = vm?.projects
                // Registering at slot 0 replaces any earlier LiveData. After the view model
                // changes, value updates of the new list set bit 1 and rerun this block.
                updateLiveDataRegistration(0, projects)
                if (projects != null) {
                    list = projects.value as List<*>?
                }
                // A null list counts as not empty, so the empty text stays hidden until a list
                // value exists.
                isEmpty = list?.isEmpty() ?: false
            } else {
                isEmpty = false
            }
        } else {
            isEmpty = false
            showList = false
        }
        val visibilityFlags = 0xeL and dirty
        // The header follows the empty-state flag only when scanning is supported; otherwise it
        // stays hidden.
        if (visibilityFlags != 0L && supportsBarcodeScanning) {
            showScanner = showList
        }
        if (visibilityFlags != 0L) {
            AppUtils.setVisibleOrGone(headerContainer, showScanner)
            AppUtils.setVisibleOrGone(emptyStateContainer, showList)
        }
        // Runs on full refresh only: every literal %s in the template is replaced with the inline
        // plural text.
        if ((8L and dirty) != 0L) {
            val emptyText = this.emptyText
            val context = root.context
            val string1 = this.emptyText.resources.getString(AppResources.string.no_batches_available)
            val string2 = context.getString(AppResources.string.project_plural_inline)
            TextViewBindingAdapter.setText(emptyText, string1.replace("%s", string2))
        }
        if ((dirty and 0xbL) != 0L) {
            AppUtils.setVisibleOrGone(this.emptyText, isEmpty)
        }
    }

    init {
        headerContainer.tag = null

        val emptyStateLayout = bindings[1] as LinearLayout
        emptyStateContainer = emptyStateLayout
        emptyStateContainer.tag = null

        val emptyStateTextView = bindings[3] as TextView
        emptyText = emptyStateTextView
        emptyText.tag = null

        footerContainer.tag = null

        setRootTag(view)
        invalidateAll()
    }

    /**
     * No child bindings exist here, so only this binding's own bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(AppResources.id.actionBar, 4)
            sViewsWithIds.put(AppResources.id.createProjectButton, 5)
            sViewsWithIds.put(AppResources.id.projects, 6)
        }
    }
}
