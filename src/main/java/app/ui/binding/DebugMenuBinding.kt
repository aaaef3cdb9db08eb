/*
 * Binds a debug settings screen to an AccountSettingsViewModel. It maps a 22-slot view tree that
 * includes seven included form-element bindings, pushes model values into text fields, labels and
 * section visibility, and routes clicks and text edits back into the model. Changes arrive as bits
 * in dirtyFlags, set by setVariable, invalidateAll or onFieldChange under a lock on this object.
 * executeBindings takes and clears those bits before touching views, then flushes each included
 * binding. Click handlers call back into _internalCallbackOnClick with their id, so the ids given
 * in init and the branches there must match.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import listeners.TriggerWarningCallback as DebugActionCallback
import listeners.TriggerWarningClickListener as CalnoTorClickListener
import app.listener.InverseTextListener
import settings.account.AccountSettingsViewModel
import settings.account.ResetSettingJob
import app.capture.CaptureUtils
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementSwitch
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.launch
import app.ui.binding.CallbackDispatcher as ActionCallback
import app.ui.binding.ResultBindingBase as LayoutFormStandardElementBinding

/**
 * Hands the superclass the views and included bindings found at fixed slots of the array built by
 * mapBindings; each index must match the slot the layout assigns, or the cast fails during
 * construction.
 */
class DebugMenuBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : SettingsFormBindingBase(
        null,
        view,
        bindings[16] as LayoutFormStandardElementBinding,
        bindings[2] as EditText,
        bindings[15] as LayoutFormStandardElementBinding,
        bindings[6] as TextView,
        bindings[18] as CustomFormElementSwitch,
        bindings[8] as TextView,
        bindings[19] as CustomFormElementSwitch,
        bindings[17] as CustomFormElementSwitch,
        bindings[12] as LayoutFormStandardElementBinding,
        bindings[11] as LayoutFormStandardElementBinding,
        bindings[20] as CustomFormElementButton,
        bindings[21] as CustomFormElementButton,
        bindings[10] as LayoutFormStandardElementBinding,
        bindings[14] as LayoutFormStandardElementBinding,
        bindings[13] as LayoutFormStandardElementBinding,
    ),
    DebugActionCallback {
    val containerLayout: LinearLayout
    val logsButton: TextView
    val firebaseSection: LinearLayout
    val firstInput: EditText
    val secondInput: EditText
    val registerDeviceButton: CustomFormElementButton
    /**
     * Bit set of pending updates: bits 1 to 128 follow field ids 0 to 7, 256 the model, 512 field
     * 9, and 1024, 2048, 4096 and 8192 the model properties 10, 31, 34 and 16; 0x4000 means a full
     * rebind. The starting value of all ones is replaced by invalidateAll at the end of init.
     */
    var dirtyFlags: Long = -0x1

    /**
     * Each listener carries an id. _internalCallbackOnClick acts on ids 1 to 4, and any other id does
     * nothing there.
     */
    val cloudSwitchListener = ActionCallback(this, 0)
    val debugNameListener = InverseTextListener(this, 4)
    val firebaseSwitchListener = ActionCallback(this, 1)
    val logsClickHandler: CalnoTorClickListener
    val registerClickHandler: CalnoTorClickListener
    val subscriptionClickHandler: CalnoTorClickListener
    val triggerErrorClickHandler: CalnoTorClickListener

    /**
     * Walks the inflated view into 22 slots, using the include table and id map from the companion
     * object to place included layouts and views that carry only an id.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 22, debugMenuBindingIncludes, debugMenuBindingViews))

    init {
        // Registers each included binding as contained in this one, so a rebind request from it
        // goes through this binding.
        setContainedBinding(nameField)
        inputField.setTag(null)
        setContainedBinding(unitField)
        unitLabel.setTag(null)
        helperText.setTag(null)
        setContainedBinding(pickerField)
        (bindings[0] as ScrollView).setTag(null)
        containerLayout = bindings[1] as LinearLayout
        containerLayout.setTag(null)
        logsButton = bindings[3] as TextView
        logsButton.setTag(null)
        firebaseSection = bindings[4] as LinearLayout
        firebaseSection.setTag(null)
        firstInput = bindings[5] as EditText
        firstInput.setTag(null)
        secondInput = bindings[7] as EditText
        secondInput.setTag(null)
        registerDeviceButton = bindings[9] as CustomFormElementButton
        registerDeviceButton.setTag(null)
        setContainedBinding(rangeField)
        setContainedBinding(extraField1)
        setContainedBinding(extraField2)
        setContainedBinding(extraField3)
        setRootTag(view)
        // Ids 1 to 4 select the branch of _internalCallbackOnClick. Through the listeners set in
        // executeBindings, 1 belongs to logsButton, 2 to unitLabel, 3 to helperText and 4 to
        // registerDeviceButton.
        logsClickHandler = CalnoTorClickListener(this, 1)
        registerClickHandler = CalnoTorClickListener(this, 4)
        subscriptionClickHandler = CalnoTorClickListener(this, 3)
        triggerErrorClickHandler = CalnoTorClickListener(this, 2)
        // Sets only the 0x4000 bit and asks for a rebind, so the first pass does the one-time
        // setup and reads every model value.
        invalidateAll()
    }

    /**
     * Runs the action for a click id; each branch reads formModel once into a local and does
     * nothing while no model is set.
     */
    override fun _internalCallbackOnClick(i: Int) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        // Id 4 throws only while a model is set; without one the click returns
                        // quietly.
                        val account = formModel
                        if (account != null) {
                            throw RuntimeException("Crashed app on purpose in debug menu.")
                        }
                        return
                    }
                    return
                }
                // Id 3 starts ResetSettingJob in the model's viewModelScope without waiting for
                // it. It then at once writes the configured heartbeat interval, as text, into
                // stringValue, which secondInput shows through the 0x4900 mask.
                val account = formModel
                if (account != null) {
                    account.viewModelScope.launch { ResetSettingJob(account).execute() }
                    val version =
                        CaptureUtils.getAppConfig(JalreZoApp.Companion).easyDens1HeartbeatTimeInterval
                            .toString()
                    account.setStringValue(version)
                    return
                }
                return
            }
            val account = formModel
            if (account != null) {
                // Id 2 empties numericValue; firstInput shows the new value once the model reports
                // that property, which maps to bit 0x400.
                account.setNumericValue("")
            }
            return
        }
        val account = formModel
        if (account != null) {
            // Id 1 sets busy to true only when the current text equals the fixed code; any other
            // text, or null, sets it to false, and busy decides which section is hidden.
            val flag = account.textState.get() == "<debug-menu-code>"
            account.busy.set(flag)
        }
    }

    override fun executeBindings() {
        // Takes and clears the pending bits under the lock, so changes that arrive during this
        // pass are kept for the next one.
        var rDirty = synchronized(this) {
            val l = dirtyFlags
            dirtyFlags = 0L
            l
        }
        // Each mask below is one value's own bit plus 0x100 (model replaced) and 0x4000 (full
        // rebind). For example, a notice of property 10 alone sets 0x400, which matches only
        // 0x4500, so only firstInput is rewritten.
        val model = formModel
        var valueText1: String? = null
        var textValue3: String? = null
        var valueText2: String? = null
        var textValue2: String? = null
        var textValue1: String? = null
        var card1Visible: Boolean
        var card2Visible: Boolean
        // 0x7d60 is the union of all value masks; when none of them is set, nothing is read from
        // the model.
        if (rDirty and 0x7d60L != 0L) {
            if (rDirty and 0x4500L != 0L && model != null) {
                textValue1 = model.numericValue
            }
            if (rDirty and 0x4900L != 0L && model != null) {
                textValue2 = model.stringValue
            }
            if (rDirty and 0x5100L != 0L) {
                // The text is the enum constant's name; a null model or environment leaves it
                // null.
                valueText1 = model?.firebaseEnvironment?.name
            }
            if (rDirty and 0x4120L != 0L) {
                // Watching textState and busy as fields 5 and 6 makes their changes arrive in
                // onFieldChange as bits 0x20 and 0x40.
                updateRegistration(5, model?.textState)
                valueText2 = model?.textState?.get()
            }
            if (rDirty and 0x6100L != 0L) {
                textValue3 = model?.cloudEnvironment?.name
            }
            if (rDirty and 0x4140L != 0L) {
                updateRegistration(6, model?.busy)
                // A null model or a null busy reads as false.
                card1Visible = model?.busy?.get() ?: false
                if (rDirty and 0x4140L != 0L) {
                    rDirty = rDirty or (if (card1Visible) 0x50000L else 0x28000L)
                }
                card2Visible = !card1Visible
            } else {
                card1Visible = false
                card2Visible = false
            }
        } else {
            card1Visible = false
            card2Visible = false
            textValue1 = null
            textValue2 = null
            textValue3 = null
            valueText1 = null
            valueText2 = null
        }
        // 0x4000 is only set by invalidateAll: one-time setup of labels and listeners
        if (rDirty and 0x4000L != 0L) {
            // Labels are set on the included bindings before their executeBindingsOn calls at the
            // end, so the new text is applied in this same pass.
            nameField.setUnitLabel(root.resources.getString(R.string.cloud_environment_title))
            nameField.setShowBadge(true)
            nameField.setValueVisible(true)
            // Text watchers are attached only in the 0x4000 pass; later passes change the text but
            // leave the watchers in place.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, cloudSwitchListener)
            unitField.setUnitLabel(root.resources.getString(R.string.firebase_environment_title))
            unitField.setShowBadge(true)
            unitField.setValueVisible(true)
            unitLabel.setOnClickListener(triggerErrorClickHandler)
            helperText.setOnClickListener(subscriptionClickHandler)
            pickerField.setUnitLabel(root.resources.getString(R.string.logs))
            logsButton.setOnClickListener(logsClickHandler)
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, debugNameListener)
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, firebaseSwitchListener)
            registerDeviceButton.setOnClickListener(registerClickHandler)
            rangeField.setUnitLabel(root.resources.getString(R.string.register_device_debug))
            extraField1.setUnitLabel(root.resources.getString(R.string.subscription_debug))
            extraField2.setUnitLabel(root.resources.getString(R.string.trigger_error))
            extraField3.setUnitLabel(root.resources.getString(R.string.trigger_warning))
        }
        if (rDirty and 0x6100L != 0L) {
            nameField.setValueText(textValue3)
        }
        if (rDirty and 0x4120L != 0L) {
            TextViewBindingAdapter.setText(inputField, valueText2)
        }
        if (rDirty and 0x5100L != 0L) {
            unitField.setValueText(valueText1)
        }
        if (rDirty and 0x4140L != 0L) {
            // With busy true, containerLayout is hidden and firebaseSection shown; with busy false
            // it is the reverse.
            containerLayout.visibility = if (card1Visible) View.GONE else View.VISIBLE
            firebaseSection.visibility = if (card2Visible) View.GONE else View.VISIBLE
        }
        if (rDirty and 0x4500L != 0L) {
            TextViewBindingAdapter.setText(firstInput, textValue1)
        }
        if (rDirty and 0x4900L != 0L) {
            TextViewBindingAdapter.setText(secondInput, textValue2)
        }
        // Flushes every included binding after this binding has pushed its labels and values into
        // them.
        executeBindingsOn(extraField1)
        executeBindingsOn(rangeField)
        executeBindingsOn(pickerField)
        executeBindingsOn(extraField3)
        executeBindingsOn(extraField2)
        executeBindingsOn(unitField)
        executeBindingsOn(nameField)
    }

    /**
     * Reports pending work when this binding has bits left or any of the seven included bindings
     * does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return extraField1.hasPendingBindings() ||
            rangeField.hasPendingBindings() ||
            pickerField.hasPendingBindings() ||
            extraField3.hasPendingBindings() ||
            extraField2.hasPendingBindings() ||
            unitField.hasPendingBindings() ||
            nameField.hasPendingBindings()
    }

    /**
     * Replaces rather than adds to the pending bits; because 0x4000 is in every mask, it forces
     * every value and the one-time setup. The included bindings are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16384L
        }
        extraField1.invalidateAll()
        rangeField.invalidateAll()
        pickerField.invalidateAll()
        extraField3.invalidateAll()
        extraField2.invalidateAll()
        unitField.invalidateAll()
        nameField.invalidateAll()
        requestRebind()
    }

    /**
     * Turns a change notice from watched field i into a dirty bit. An i2 of 0 means the object
     * itself changed; any other i2 is ignored, except for the model at i=8, whose listed property
     * ids get their own bits. Returns false when no bit was set.
     */
    override fun onFieldChange(
        i: Int,
        obj: Any?,
        i2: Int,
    ): Boolean {
        var onFieldChange = true
        when (i) {
            0 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            1 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            2 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            3 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            4 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 16L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            5 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 32L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            6 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 64L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            7 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 128L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            8 -> {
                // the view model itself or one of its bound properties changed
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 256L
                    }
                } else if (i2 == 10) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1024L
                    }
                } else if (i2 == 31) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2048L
                    }
                } else if (i2 == 34) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4096L
                    }
                } else if (i2 == 16) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8192L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }

            9 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 512L
                    }
                } else {
                    onFieldChange = false
                }
                return onFieldChange
            }
        }
        return false
    }

    /**
     * Passes the lifecycle owner on to all seven included bindings so they observe under the same
     * owner as this one.
     */
    override fun setLifecycleOwner(llm: LifecycleOwner?) {
        super.setLifecycleOwner(llm)
        extraField1.setLifecycleOwner(llm)
        rangeField.setLifecycleOwner(llm)
        pickerField.setLifecycleOwner(llm)
        extraField3.setLifecycleOwner(llm)
        extraField2.setLifecycleOwner(llm)
        unitField.setLifecycleOwner(llm)
        nameField.setLifecycleOwner(llm)
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // 137 is the view model variable
        if (137 != i) {
            return false
        }
        // Casting throws ClassCastException for a value of another type; null clears the model,
        // and all fields then bind as empty or false. Registering the model as field 8 makes its
        // property notices reach onFieldChange.
        val settingsFragmentViewModel = obj as AccountSettingsViewModel?
        updateRegistration(8, settingsFragmentViewModel)
        this.formModel = settingsFragmentViewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 256L
        }
        notifyPropertyChanged(137)
        requestRebind()
        return true
    }

    companion object {
        /**
         * Describes which slots hold included layouts; the 22 must equal the slot count passed to
         * mapBindings.
         */
        private val debugMenuBindingIncludes =
            ViewDataBinding.IncludedLayouts(
                22,
            )
        val debugMenuBindingViews = SparseIntArray()

        init {
            // The seven layout_form_standard_element includes go into slots 10 to 16 under the
            // view at slot 4, matching the slots the constructor casts to included bindings.
            debugMenuBindingIncludes.setIncludes(
                4,
                arrayOf("layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"),
                intArrayOf(10, 11, 12, 13, 14, 15, 16),
                intArrayOf(
                    R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element,
                ),
            )
            // Views identified only by their id are placed in slots 17 to 21, which the
            // constructor casts to switches and buttons.
            debugMenuBindingViews.put(R.id.fragment_debug_premium_switch, 17)
            debugMenuBindingViews.put(R.id.fragment_debug_detailed_measurement_switch, 18)
            debugMenuBindingViews.put(R.id.fragment_debug_ed1_heartbeat_switch, 19)
            debugMenuBindingViews.put(R.id.resetCleanPrismError, 20)
            debugMenuBindingViews.put(R.id.setFirebaseUserPicture, 21)
        }
    }
}
