/*
 * Binds a CounterState model to a card dialog layout, but only the arrow icon follows data. The
 * model's `first` field holds a drawable resource id. A non-zero id is drawn on the icon, and a
 * zero or null id hides it. setVariable stores the model and observes it in slot 0.
 * executeBindings observes `first` in slot 1, so changes to either come back through
 * onFieldChange. Every entry point ORs a bit into dirtyFlags under the instance lock, and
 * executeBindings takes and clears those bits before applying them.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.Observable
import app.state2.CounterState
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.R

class CardDialogBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    headerImage: ImageView,
    titleText: TextView,
    closeImage: ImageView,
    arrowIcon: ImageView,
    descriptionText: TextView,
    cardLayout: RelativeLayout,
    actionText: TextView
) : ImageRowBinding(bindingComponent, root, headerImage, titleText, closeImage, arrowIcon, descriptionText, cardLayout, actionText) {

    /**
     * Pending-change bits, read and written only under the instance lock: 1 model set or changed,
     * 2 its `first` field changed, 4 invalidate all.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    companion object {
        @JvmField
        val viewIds = SparseIntArray()
        /**
         * Maps layout view ids to binding slot indexes 2 through 8. It runs once, when the
         * companion is initialized.
         */
        private fun sViewsWithIds() {
            viewIds.put(R.id.cardContainer,2)
            viewIds.put(R.id.headerContainer,3)
            viewIds.put(R.id.deviceImage,4)
            viewIds.put(R.id.title,5)
            viewIds.put(R.id.closeButton,6)
            viewIds.put(R.id.description,7)
            viewIds.put(R.id.primaryButton,8)
        }
        init {
            sViewsWithIds()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing the flags together means a change that arrives during binding sets
        // a fresh bit and causes another pass, rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.rootModel
        val changed = dirtyFlags and 7L
        var imageRes = 0
        var visibleOrGone = false
        if (changed != 0L) {
            var value: Int? = null
            val imageField = if (model != null) model.first else null
            // Registering again on every pass moves observation to the current model's field, or
            // drops it when the model is null.
            updateRegistration(1, imageField as Observable?)
            if (imageField != null) {
                value = imageField.get() as Int?
            }
            // Example: a null model or a null field value gives 0, which hides the icon. A
            // non-zero id sets the drawable and shows the icon.
            imageRes = if (value == null) 0 else value
            visibleOrGone = imageRes != 0
        }

        if (changed != 0L) {
            try {
                this.arrowIcon.setImageDrawable(AppCompatResources.getDrawable(this.arrowIcon.getContext(), imageRes))
            } catch (ignored: Throwable) {
                // A missing or invalid image resource leaves the image unchanged
            }
            AppUtils.setVisibleOrGone(this.arrowIcon, visibleOrGone)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var handled = false
        // Slot 0 is the model and slot 1 its image field. Any other slot is not tracked, and in
        // both slots only fieldId 0 marks a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            value as ObservableField<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    handled = true
                }
            }
            return handled
        }
        value as CounterState?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                handled = true
            }
        }
        return handled
    }

    override fun setVariable(variable: Int, value: Any?): Boolean {
        var handled = false
        // Only variable id 137 is taken. Any other id changes nothing and returns false.
        if (137 == variable) {
            val model = value as CounterState?
            updateRegistration(0, model)
            rootModel = model
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(137)
            requestRebind()
            handled = true
        }
        return handled
    }
}
