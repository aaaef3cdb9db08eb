/*
 * Fills a static welcome screen from resources. Three included item_feature bindings each get a
 * fixed icon, title and description, and a label gets underlined text. No variables or observables
 * are used, so the only dirty bit is 1, which invalidateAll sets during construction. The first
 * executeBindings pass writes the content, and later passes only run the included bindings' own
 * pending updates. invalidateAll, hasPendingBindings and setLifecycleOwner each extend to all
 * three included bindings.
 */
package app.ui.binding

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.content.res.AppCompatResources
import com.jalrezo.masterapp.R

class WelcomeScreenBinding private constructor(root: View, bindings: Array<Any?>) : ProgressSectionBinding(
    null, root, bindings[9] as LinearLayout, bindings[13] as ProgressBar, bindings[11] as ProgressBar,
    bindings[2] as TextView, bindings[10] as LinearLayout, bindings[12] as TextView
) {

    /**
     * Starts at -1, but the init block's invalidateAll sets it to 1, the only bit executeBindings
     * tests.
     */
    var dirtyFlags: Long = -1L

    val firstFeature: ItemBindingBase
    val secondFeature: ItemBindingBase
    val thirdFeature: ItemBindingBase

    /**
     * mapBindings fills 14 slots. Slot 1 holds three included item_feature layouts, bound in slots
     * 3 to 5, and viewIds places views in slots 6 to 13. The base class takes slots 2 and 9 to 13.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 14, includedLayouts, viewIds))

    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(14)
        @JvmField
        val viewIds = SparseIntArray()

        init {
            includedLayouts.setIncludes(1,
                arrayOf("item_feature", "item_feature", "item_feature"),
                intArrayOf(3, 4, 5),
                intArrayOf(R.layout.item_feature, R.layout.item_feature, R.layout.item_feature))

            viewIds.put(R.id.header,6)
            viewIds.put(R.id.featuresContainer,7)
            viewIds.put(R.id.buttonContainer,8)
            viewIds.put(R.id.actionContainer,9)
            viewIds.put(R.id.signInWithGoogleButton,10)
            viewIds.put(R.id.loadingIndicator,11)
            viewIds.put(R.id.termsAndPrivacy,12)
            viewIds.put(R.id.appleLoadingIndicator,13)
        }
    }

    init {
        // Views without bindings; the casts only check their view types
        bindings[8] as FrameLayout
        bindings[7] as NestedScrollView
        bindings[6] as TextView
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[1] as LinearLayout).setTag(null)

        // Bind included layout bindings
        firstFeature = bindings[3] as ItemBindingBase
        // Each included binding is registered as contained by this one before it is used.
        setContainedBinding(firstFeature)
        secondFeature = bindings[4] as ItemBindingBase
        setContainedBinding(secondFeature)
        thirdFeature = bindings[5] as ItemBindingBase
        setContainedBinding(thirdFeature)

        firstLabel.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var d1: Long
        synchronized(this) {
            d1 = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        // Bit 1 is set only by invalidateAll, so this block runs once per invalidation. The
        // feature texts are not refreshed otherwise.
        if ((d1 and 1L) != 0L) {
            firstFeature.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_welcome_screen_third))
            firstFeature.setPrimaryText(this.getRoot().getResources().getString(R.string.welcome_screen_third_item_title))
            firstFeature.setSecondaryText(this.getRoot().getResources().getString(R.string.welcome_screen_third_item_description))
            secondFeature.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_welcome_screen_first))
            secondFeature.setPrimaryText(this.getRoot().getResources().getString(R.string.account_feature_free_cloud_title))
            val context = this.getRoot().getContext()
            val description = this.getRoot().getResources().getString(R.string.account_feature_free_cloud_desc)
            val projects = context.getString(R.string.project_plural_inline)
            // String.replace swaps every literal %s for the plural string. Other format specifiers
            // in the description are left as written.
            secondFeature.setSecondaryText(description.replace("%s", projects))
            thirdFeature.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_sparkle))
            thirdFeature.setPrimaryText(this.getRoot().getResources().getString(R.string.account_feature_multi_device_sync_title))
            thirdFeature.setSecondaryText(this.getRoot().getResources().getString(R.string.account_feature_multi_device_sync_desc))
            val string: String? = this.firstLabel.getResources().getString(R.string.more_options_button_title)
            if (string != null) {
                val text = SpannableString(string)
                // The underline span covers the whole string, from index 0 to its length.
                text.setSpan(UnderlineSpan(), 0, string.length, 33)
                this.firstLabel.setText(text)
            }
        }

        // The included bindings run on every pass, even when this binding had no dirty bits, which
        // applies their own pending changes.
        executeBindingsOn(firstFeature)
        executeBindingsOn(secondFeature)
        executeBindingsOn(thirdFeature)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        firstFeature.setLifecycleOwner(owner)
        secondFeature.setLifecycleOwner(owner)
        thirdFeature.setLifecycleOwner(owner)
    }

    /**
     * The screen counts as pending while any included binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }

        if (firstFeature.hasPendingBindings()) {
            return true
        }
        if (secondFeature.hasPendingBindings()) {
            return true
        }
        if (thirdFeature.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L
        }
        firstFeature.invalidateAll()
        secondFeature.invalidateAll()
        thirdFeature.invalidateAll()
        requestRebind()
    }

    /**
     * Nothing is observed, so no field change is handled.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    override fun setVariable(variable: Int, value: Any?): Boolean {
        return true
    }
}
