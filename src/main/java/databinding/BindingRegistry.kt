/*
 * Gives callers one static entry point for inflating a data-binding layout from its resource id.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a layout through its generated binding. */
object BindingRegistry {
    /**
     * JvmStatic lets Java callers use it without the object instance.
     */
    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
