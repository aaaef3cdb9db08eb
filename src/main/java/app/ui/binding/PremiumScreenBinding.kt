/*
 * Binds a premium subscription screen to a SubscriptionViewModel and a SettingsState, showing
 * paywall reason texts, a loading state, five feature rows and two duration items. Setters and
 * change callbacks record which inputs changed as bits in dirtyFlags and then request a rebind.
 * executeBindings later snapshots and clears those bits, and refreshes only the views whose mask
 * intersects them. Bit 0x800 is set by invalidateAll and is part of every mask, so a full
 * invalidation refreshes everything, including the fixed feature texts. Included child bindings
 * are invalidated, given the lifecycle owner and executed alongside this one.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.databinding.ViewDataBinding
import app.settings3.SettingsState
import app.subscription.PaywallReason
import app.subscription.SubscriptionViewModel
import androidx.databinding.ViewDataBinding.IncludedLayouts as ReusableHolder
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.R

/**
 * Takes the 31-slot array filled by mapBindings and hands selected slots to FormBindingBase by
 * index; the remaining slots used here are read in the init block.
 */
class PremiumScreenBinding private constructor(root: View, bindings: Array<Any>) : FormBindingBase(null, root, bindings[5] as LinearLayout, bindings[4] as FrameLayout, bindings[3] as ImageButton, bindings[6] as LinearLayout, bindings[2] as LinearLayout, bindings[7] as TextView, bindings[20] as ProDurationItemBinding, bindings[12] as TextView, bindings[8] as LinearLayout, bindings[28] as TextView, bindings[29] as TextView, bindings[19] as ProDurationItemBinding) {
    @JvmField
    val premiumRoot: ConstraintLayout
    @JvmField
    val priceText: TextView
    @JvmField
    val durationText: TextView
    @JvmField
    val loadingProgress: ProgressBar
    @JvmField
    val featureItem1: TextValueBinding
    @JvmField
    val featureItem2: TextValueBinding
    @JvmField
    val featureItem3: TextValueBinding
    @JvmField
    val featureItem4: TextValueBinding
    @JvmField
    val featureItem5: TextValueBinding
    @JvmField
    val titleView: TextView

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x800 before
     * any binding runs. Bits 0x1 to 0x400 mark changed inputs, 0x800 marks a full invalidation,
     * and 0x1000 to 0x20000 are only ever set on the local copy inside executeBindings.
     */
    @JvmField
    var dirtyFlags: Long = -0x1

    /**
     * Clears the tag on each mapped view, stores the remaining views and included bindings, and
     * registers each include through setContainedBinding so it is tied to this binding.
     */
    init {
        cardContainer.setTag(null)
        frameContainer.setTag(null)
        actionButton.setTag(null)
        leftContainer.setTag(null)
        rightContainer.setTag(null)
        labelView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        premiumRoot = bindings[1] as ConstraintLayout
        premiumRoot.setTag(null)
        priceText = bindings[10] as TextView
        priceText.setTag(null)
        durationText = bindings[11] as TextView
        durationText.setTag(null)
        loadingProgress = bindings[13] as ProgressBar
        loadingProgress.setTag(null)
        featureItem1 = bindings[14] as TextValueBinding
        setContainedBinding(featureItem1)
        featureItem2 = bindings[15] as TextValueBinding
        setContainedBinding(featureItem2)
        featureItem3 = bindings[16] as TextValueBinding
        setContainedBinding(featureItem3)
        featureItem4 = bindings[17] as TextValueBinding
        setContainedBinding(featureItem4)
        featureItem5 = bindings[18] as TextValueBinding
        setContainedBinding(featureItem5)
        titleView = bindings[9] as TextView
        titleView.setTag(null)
        // leftItem and rightItem are registered as contained bindings only when present.
        val proDurationsList = this.leftItem
        if (proDurationsList != null) {
            setContainedBinding(proDurationsList)
        }
        subtitleView.setTag(null)
        footerContainer.setTag(null)
        val header = this.rightItem
        if (header != null) {
            setContainedBinding(header)
        }
        // setRootTag links the root view to this binding, and invalidateAll marks everything dirty
        // so that the first bind sets every view.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The model is observed under local field id 2, so its later change notifications reach
     * onChangeModel. Bit 0x4 makes the next executeBindings re-read the paywall reason and the
     * combined state. Id 114 is the same id that setVariable routes here.
     */
    override fun setModel(value: SubscriptionViewModel?) {
        updateRegistration(2, value)
        this.mModel = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(114)
        requestRebind()
    }

    /**
     * Reports true while this binding has unapplied bits or any of the seven included bindings
     * does; its own flags are read under the same lock that writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (featureItem1.hasPendingBindings()) {
            return true
        }
        if (featureItem2.hasPendingBindings()) {
            return true
        }
        if (featureItem3.hasPendingBindings()) {
            return true
        }
        if (featureItem4.hasPendingBindings()) {
            return true
        }
        if (featureItem5.hasPendingBindings()) {
            return true
        }
        if (rightItem.hasPendingBindings()) {
            return true
        }
        if (leftItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigning 0x800 discards any other pending bits, which is harmless because 0x800 belongs to
     * every mask tested in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048L
        }
        featureItem1.invalidateAll()
        featureItem2.invalidateAll()
        featureItem3.invalidateAll()
        featureItem4.invalidateAll()
        featureItem5.invalidateAll()
        rightItem.invalidateAll()
        leftItem.invalidateAll()
        requestRebind()
    }

    /**
     * Dispatches an observed object's change by the local field id it was registered under: 1 is
     * the combinedState LiveData, 2 the model and 4 the header model, while 0 and 3 go to the
     * duration item handlers. A true result means a bit was recorded and a rebind is wanted.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeProDurationsList(`object` as ProDurationItemBinding?, fieldId)
            }
            1 -> {
                return onChangeModelCombinedState(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeModel(`object` as SubscriptionViewModel?, fieldId)
            }
            3 -> {
                return onChangeHeader(`object` as ProDurationItemBinding?, fieldId)
            }
            4 -> {
                return onChangeHeaderModel(`object` as SettingsState?, fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 on this ProDurationItemBinding sets a bit (0x1); all other ids are ignored.
     */
    private fun onChangeProDurationsList(ProDurationsList: ProDurationItemBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 appears in masks 0x876, 0x856 and 0x806, so a new LiveData value recomputes the
     * emptiness check, the loading views and the visibility of premiumRoot.
     */
    private fun onChangeModelCombinedState(ModelCombinedState: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Field id 0 means the whole model changed (bit 0x4). Field id 70 sets 0x20, which only masks
     * 0x876 and 0x824 contain, so only the paywall reason block reruns.
     */
    private fun onChangeModel(Model: SubscriptionViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 70) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeHeader(Header: ProDurationItemBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Each header model property id maps to its own bit, so only the matching views refresh. For
     * example, id 139 sets 0x80, which matches 0xf90 and 0x890 and so updates durationText and
     * rightItem's subtitle. Id 75 sets 0x40, which matches 0x856 and reaches the loading
     * indicator.
     */
    private fun onChangeHeaderModel(HeaderModel: SettingsState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 75) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 139) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 138) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 66) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 36) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * dirtyFlags is copied and zeroed under the lock, so changes that arrive while binding set
     * fresh bits for the next pass instead of being lost. The local copy then gains branch bits
     * computed from the values read.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        val headerModel = this.headerModel
        var subscribeBreakReason: PaywallReason? = null
        var subscribeBreakReasonTitle: String? = null
        var subscribeBreakReasonCancelLabel: String? = null
        var subscribeBreakReasonDescription: String? = null
        var subscribeBreakReasonIsNull = false
        var subscribeBreakReasonNotNull = false
        var titleVisible = false
        var cancelLabelVisible = false
        var secondaryTextIsNull = false
        var descriptionVisible = false
        var combinedStateEmpty = false
        var premiumRootVisible = false

        // 0x876 is the union of the two inner masks 0x824 and 0x856.
        if ((dirtyFlags and 0x876L) != 0L) {

            if ((dirtyFlags and 0x824L) != 0L) {
                subscribeBreakReason = model?.paywallReason
                var secondaryText: Any? = null

                // When there is no reason, all four texts stay null, so the title, price and
                // subtitle views are hidden later.
                if (subscribeBreakReason != null) {
                    subscribeBreakReasonTitle = subscribeBreakReason.getTitle(root.context)
                    secondaryText = subscribeBreakReason.secondaryText
                    subscribeBreakReasonCancelLabel = subscribeBreakReason.getCancelLabel(root.context)
                    subscribeBreakReasonDescription = subscribeBreakReason.getDescription(root.context)
                }

                subscribeBreakReasonIsNull = subscribeBreakReason == null
                subscribeBreakReasonNotNull = subscribeBreakReason != null
                // mark which of the dependent expressions below have to be evaluated
                dirtyFlags = dirtyFlags or (if (subscribeBreakReasonIsNull) 0x2000L else 0x1000L)
                // A null reason sets 0x2000 and 0x10000, and a non-null one sets 0x1000 and
                // 0x20000. Mask 0x21000 therefore matches only a non-null reason, and isCloseable
                // is read only when a reason exists.
                dirtyFlags = dirtyFlags or (if (subscribeBreakReasonNotNull) 0x20000L else 0x10000L)
                titleVisible = subscribeBreakReasonTitle != null
                // secondaryText is only tested for presence: null shows actionButton, while
                // non-null shows subtitleView with the cancel label.
                secondaryTextIsNull = secondaryText == null
                cancelLabelVisible = secondaryText != null
                descriptionVisible = subscribeBreakReasonDescription != null
            }

            if ((dirtyFlags and 0x856L) != 0L) {
                val modelCombinedState = model?.combinedState
                // Registering again on each pass under local id 1 moves observation to the current
                // model's LiveData, so its updates arrive through onChangeModelCombinedState.
                updateLiveDataRegistration(1, modelCombinedState)
                val combinedStateValue: List<*>? = modelCombinedState?.value
                // A null model or a null value counts as not empty, so premiumRoot stays visible
                // and loading depends on the header model alone.
                combinedStateEmpty = combinedStateValue?.isEmpty() ?: false
                // 0x4000 (not empty) lets headerLoading be read below; 0x8000 (empty) skips that
                // read because loading is shown anyway.
                dirtyFlags = dirtyFlags or (if (combinedStateEmpty) 0x8000L else 0x4000L)
                if ((dirtyFlags and 0x806L) != 0L) {
                    premiumRootVisible = !combinedStateEmpty
                }
            }
        }

        var headerSubtitle: String? = null
        var headerMessage: String? = null
        var subtitle: String? = null
        var headerChecked = false
        var proDurationChecked = false
        // 0xf90 is the union of the four header masks 0x910, 0x890, 0xc10 and 0xa10.
        if ((dirtyFlags and 0xf90L) != 0L) {
            // A null header model gives enabled false, so rightItem is unchecked and leftItem
            // checked; the two checked states are always opposite.
            if ((dirtyFlags and 0x910L) != 0L) {
                headerChecked = headerModel?.enabled ?: false
                proDurationChecked = !headerChecked
            }
            if ((dirtyFlags and 0x890L) != 0L && headerModel != null) {
                headerSubtitle = headerModel.title
            }
            if ((dirtyFlags and 0xc10L) != 0L && headerModel != null) {
                headerMessage = headerModel.message
            }
            if ((dirtyFlags and 0xa10L) != 0L && headerModel != null) {
                subtitle = headerModel.subtitle
            }
        }

        var subscribeBreakReasonCloseable = false
        var subscribeBreakReasonNotCloseable = false
        // Example: a non-null reason with isCloseable false gives a closeable value of false and a
        // not-closeable value of true.
        if ((dirtyFlags and 0x21000L) != 0L) {
            subscribeBreakReasonCloseable = subscribeBreakReason?.isCloseable ?: false
            if ((dirtyFlags and 0x20000L) != 0L) {
                subscribeBreakReasonNotCloseable = !subscribeBreakReasonCloseable
            }
        }

        var headerLoading = false
        // headerLoading is read only when the combined state is non-empty, a case marked by bit
        // 0x4000.
        if ((dirtyFlags and 0x4000L) != 0L && headerModel != null) {
            headerLoading = headerModel.loading
        }

        var cardContainerVisible = false
        var reasonContainerVisible = false
        if ((dirtyFlags and 0x824L) != 0L) {
            // A non-null, non-closeable reason hides cardContainer and shows footerContainer,
            // while a null reason shows cardContainer and hides footerContainer.
            cardContainerVisible = if (subscribeBreakReasonIsNull) true else subscribeBreakReasonCloseable
            reasonContainerVisible = if (!subscribeBreakReasonNotNull) false else subscribeBreakReasonNotCloseable
        }

        var loadingVisible = false
        if ((dirtyFlags and 0x856L) != 0L) {
            loadingVisible = if (combinedStateEmpty) true else headerLoading
        }

        if ((dirtyFlags and 0x824L) != 0L) {
            AppUtils.setVisibleOrGone(cardContainer, cardContainerVisible)
            AppUtils.setVisibleOrGone(actionButton, secondaryTextIsNull)
            TextViewBindingAdapter.setText(priceText, subscribeBreakReasonDescription)
            AppUtils.setVisibleOrGone(priceText, descriptionVisible)
            TextViewBindingAdapter.setText(titleView, subscribeBreakReasonTitle)
            AppUtils.setVisibleOrGone(titleView, titleVisible)
            TextViewBindingAdapter.setText(subtitleView, subscribeBreakReasonCancelLabel)
            AppUtils.setVisibleOrGone(subtitleView, cancelLabelVisible)
            AppUtils.setVisibleOrGone(footerContainer, reasonContainerVisible)
        }

        if ((dirtyFlags and 0x856L) != 0L) {
            // frameContainer becomes INVISIBLE rather than being removed, so it keeps its layout
            // space while loadingProgress is shown.
            frameContainer.setVisibility(if (loadingVisible) View.INVISIBLE else View.VISIBLE)
            AppUtils.setVisibleOrGone(loadingProgress, loadingVisible)
        }

        if ((dirtyFlags and 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(labelView, headerMessage)
        }

        if ((dirtyFlags and 0x806L) != 0L) {
            AppUtils.setVisibleOrGone(premiumRoot, premiumRootVisible)
        }

        if ((dirtyFlags and 0x890L) != 0L) {
            TextViewBindingAdapter.setText(durationText, headerSubtitle)
            rightItem.setSubtitle(headerSubtitle)
        }
        // The feature texts and the selected state depend only on bit 0x800, so they are set on a
        // full invalidation only. In unlimited_batches, "%s" is replaced by the
        // project_plural_inline string. leftItem ends unselected and rightItem selected.
        if ((dirtyFlags and 0x800L) != 0L) {
            featureItem1.setText(root.getResources().getString(R.string.seven_days_free))
            featureItem2.setText(root.getResources().getString(R.string.unlimited_batches).replace("%s", root.getContext().getString(R.string.project_plural_inline)))
            featureItem3.setText(root.getResources().getString(R.string.unlimited_measure_units))
            featureItem4.setText(root.getResources().getString(R.string.cancel_any_time))
            featureItem5.setText(root.getResources().getString(R.string.sync_unlimited_devices))
            leftItem.setSelected(false)
            rightItem.setSelected(true)
        }
        if ((dirtyFlags and 0xa10L) != 0L) {
            leftItem.setSubtitle(subtitle)
        }
        // Checked state follows the header model's enabled value, set opposite on the two items.
        if ((dirtyFlags and 0x910L) != 0L) {
            leftItem.setChecked(proDurationChecked)
            rightItem.setChecked(headerChecked)
        }
        // Each include then applies its own pending changes, including the texts and states just
        // pushed into it.
        executeBindingsOn(featureItem1)
        executeBindingsOn(featureItem2)
        executeBindingsOn(featureItem3)
        executeBindingsOn(featureItem4)
        executeBindingsOn(featureItem5)
        executeBindingsOn(rightItem)
        executeBindingsOn(leftItem)
    }

    /**
     * Routed through setVariable with id 137, so header model handling has a single
     * implementation.
     */
    override fun setHeaderModel(headerModel: SettingsState?) {
        setVariable(137, headerModel)
    }

    /**
     * Each include receives the same owner, so its LiveData observations follow the same lifecycle
     * as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        featureItem1.setLifecycleOwner(lifecycleOwner)
        featureItem2.setLifecycleOwner(lifecycleOwner)
        featureItem3.setLifecycleOwner(lifecycleOwner)
        featureItem4.setLifecycleOwner(lifecycleOwner)
        featureItem5.setLifecycleOwner(lifecycleOwner)
        rightItem.setLifecycleOwner(lifecycleOwner)
        leftItem.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns false for any id other than 114 and 137, signalling that the variable does not
     * belong to this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            114 -> {
                setModel(variable as SubscriptionViewModel?)
            }
            // The header model is observed under local field id 4, and bit 0x10 is in every header
            // mask, so a new header model refreshes every header-dependent view.
            137 -> {
                val headerModel = variable as SettingsState?
                updateRegistration(4, headerModel)
                this.mHeaderModel = headerModel
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                notifyPropertyChanged(137)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * includes describes the layouts included under indexes 2 and 6 and the array slots their
     * bindings fill. viewsWithIds maps view ids to slots 21 to 30, so mapBindings can place views
     * found by id.
     */
    companion object {
        private val includes: ReusableHolder
        @JvmField
        val viewsWithIds: SparseIntArray
        init {
            // The count 31 matches the slot count passed to mapBindings in the secondary
            // constructor.
            includes = ReusableHolder(31)
            includes.setIncludes(
                    2,
                    arrayOf<String>("item_premium_feature", "item_premium_feature", "item_premium_feature", "item_premium_feature", "item_premium_feature"),
                    intArrayOf(14, 15, 16, 17, 18) ,
                    intArrayOf(R.layout.item_premium_feature, R.layout.item_premium_feature, R.layout.item_premium_feature, R.layout.item_premium_feature, R.layout.item_premium_feature))

            // The view at index 6 hosts two pro duration includes in slots 19 and 20, passed to
            // the base class as rightItem and leftItem.
            includes.setIncludes(
                    6,
                    arrayOf<String>("item_premium_pro_duration", "item_premium_pro_duration"),
                    intArrayOf(19, 20) ,
                    intArrayOf(R.layout.item_premium_pro_duration, R.layout.item_premium_pro_duration))
            viewsWithIds = android.util.SparseIntArray()
            viewsWithIds.put(R.id.scrollableContent, 21)
            viewsWithIds.put(R.id.topContainer, 22)
            viewsWithIds.put(R.id.iconContainer, 23)
            viewsWithIds.put(R.id.image, 24)
            viewsWithIds.put(R.id.proBadge, 25)
            viewsWithIds.put(R.id.fullAccessHeader, 26)
            viewsWithIds.put(R.id.topNavigationBar, 27)
            viewsWithIds.put(R.id.purchaseButton, 28)
            viewsWithIds.put(R.id.termsAndPrivacy, 29)
            viewsWithIds.put(R.id.reasonedPurchaseButton, 30)
        }
    }

    /**
     * Public entry point: mapBindings walks root and fills a 31-slot array using includes and
     * viewsWithIds, then the private constructor consumes it.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 31, includes, viewsWithIds))
}
