/*
 * Binds one archived-project list row: a check box, a title, a relative archive time and an
 * included style row shown only for ApiProject items. setItem and setChecked store a value, set
 * dirty bit 4 or 2 and request a rebind. executeBindings later takes and clears the bits under the
 * lock and updates only the views those bits cover. invalidateAll sets bit 8, which every mask in
 * executeBindings includes, so the first pass after construction fills every view and installs the
 * listener, dimension and drawable that later passes leave alone. The included row is rebound,
 * invalidated and given the lifecycle owner together with this binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.data.model.remote.ApiProject
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.ViewDataBinding
import app.util.formatTimeAgo
import androidx.databinding.ViewDataBinding.IncludedLayouts
import listeners.CheckedListener
import app.archive.ArchiveListItem as ProjectItem
import app.ui.binding.ImageFieldBinding as SwitchView
import app.ui.widgets.AppUtils

class ItemArchivedObjectBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : CheckableItemBinding(
    null,
    view,
    bindings[1] as CheckBox?,
    bindings[0] as ConstraintLayout?,
    bindings[6] as TextView?,
    bindings[4] as SwitchView?
) {
    /**
     * Maps the seven views of the row: the root include puts the style row at index 4, and the id
     * table puts the text container at 5 and the recover button at 6.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, sIncludes, sViewsWithIds))

    val checkListener = CheckedListener(this, 6)

    /**
     * Starts with every bit set until the init block replaces it with 8 through invalidateAll. Bit
     * 2 marks a checked change, 4 an item change, 8 a full refresh, and 1 is set by onFieldChange.
     */
    var dirtyFlags: Long = -1L

    val titleView: TextView
    val archivedDateView: TextView

    init {
        // the text container is mapped but not kept as a field
        bindings[5] as LinearLayout?
        checkBox.tag = null
        rootLayout.tag = null
        titleView = bindings[2] as TextView
        titleView.tag = null
        archivedDateView = bindings[3] as TextView
        archivedDateView.tag = null
        val actionRow = this.actionRow
        if (actionRow != null) {
            setContainedBinding(actionRow)
        }
        setRootTag(view)
        // Comes last, after every view field is assigned, because it invalidates the included row
        // and schedules the first full pass that reads those fields.
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long
        // Copies and clears the bits in one locked step, so a setter running while views are
        // updated sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val checked = this.checked
        val item = this.selectedItem
        // 0xa is bits 2 and 8: check box visibility is recomputed when checked changes or on a
        // full refresh, and a null checked unboxes to false, which hides the box.
        val checkedFlags = 0xaL and flags
        var selected = false
        val showCheckBox = if (checkedFlags != 0L) ViewDataBinding.safeUnbox(checked) else false
        // 0xc is bits 4 and 8. With a null item, title, time and icon become null, selected stays
        // false and isApiProject is false, so the style row is hidden.
        val itemFlags = 0xcL and flags
        val title: String?
        val icon: String?
        val archivedAt: Long?
        val isApiProject: Boolean
        if (itemFlags != 0L) {
            isApiProject = item is ApiProject
            if (item != null) {
                icon = item.icon
                archivedAt = item.archivedAt
                selected = item.selected
                title = item.title
            } else {
                title = null
                archivedAt = null
                icon = null
            }
        } else {
            isApiProject = false
            title = null
            icon = null
            archivedAt = null
        }
        if (itemFlags != 0L) {
            val checkBox: CompoundButton = this.checkBox
            // Writes only when the state differs, so rebinding the same item does not raise a
            // check change that the listener would report.
            if (checkBox.isChecked != selected) {
                checkBox.isChecked = selected
            }
            TextViewBindingAdapter.setText(titleView, title)
            val archivedDateView = this.archivedDateView
            val archivedText: String?
            if (archivedAt != null) {
                val longValue: Long = archivedAt
                val context = archivedDateView.context
                archivedText = formatTimeAgo(context, longValue)
            } else {
                archivedText = null
            }
            archivedDateView.text = archivedText
            actionRow.setText(icon)
            AppUtils.setVisibleOrGone(actionRow.root, isApiProject)
        }
        if (checkedFlags != 0L) {
            AppUtils.setVisibleOrGone(this.checkBox, showCheckBox)
        }
        // Bit 8 is set only by invalidateAll, so the check listener, fraction and icon are applied
        // once per full refresh.
        if ((flags and 8L) != 0L) {
            val checkBox: CompoundButton = this.checkBox
            val checkListener = this.checkListener
            if (checkListener == null) {
                checkBox.setOnCheckedChangeListener(null)
            } else {
                CompoundButtonBindingAdapter.setListeners(checkBox, null, checkListener)
            }
            actionRow.setFraction(root.resources.getDimension(AppResources.dimen.padding_projects_card_item_image_view))
            actionRow.setIcon(
                getDrawableFromResource(root, AppResources.drawable.background_project_list_item_imageview)
            )
        }
        // Runs the included row's pending bindings after the values above have been pushed into
        // it.
        executeBindingsOn(actionRow)
    }

    /**
     * Also reports pending work in the included row, so anything waiting for bindings waits for
     * both.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (actionRow.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        actionRow.invalidateAll()
        requestRebind()
    }

    /**
     * Only slot 0 with field id 0 is handled, and it sets bit 1; any other slot or field id
     * returns false.
     */
    override fun onFieldChange(field: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        if (field != 0) {
            return false
        }
        val actionRowBinding = value as SwitchView?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        actionRow.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable id 32 goes to setChecked and 5 to setItem; any other id returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (32 == variableId) {
            setChecked(variable as Boolean?)
        } else {
            if (5 != variableId) {
                return false
            }
            setItem(variable as ProjectItem?)
        }
        return true
    }

    /**
     * Stores the item before setting bit 4, so the pass that requestRebind schedules reads the new
     * item.
     */
    override fun setItem(item: ProjectItem?) {
        this.selectedItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun setChecked(checked: Boolean?) {
        this.checked = checked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(32)
        requestRebind()
    }

    companion object {
        private val sIncludes = IncludedLayouts(7)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("layout_project_style"),
                intArrayOf(4),
                intArrayOf(AppResources.layout.layout_project_style)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(AppResources.id.textContainer, 5)
            sViewsWithIds.put(AppResources.id.recoverButton, 6)
        }
    }
}
