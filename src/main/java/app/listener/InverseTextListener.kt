package app.listener

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.DebugMenuBinding

/** The debug form's inverse listener: writes the first input's text back to the form model. */
class InverseTextListener(private val binding: DebugMenuBinding, kind: Int) : InverseBindingListener {
    override fun onChange() {
        binding.formModel?.setNumericValue(TextViewBindingAdapter.getTextString(binding.firstInput))
    }
}
