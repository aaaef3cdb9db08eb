/*
 * Is used as a String callback that validates the value against the target project data, then,
 * depending on kind, updates the fermented value, the wort value or both; any other kind only
 * validates and discards the result.
 */
package app.measure.ui

import app.data.model.ProjectData

class ViewModelTextHandler(private val owner: HasViewModel, private val target: ProjectData?, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> owner.viewModel.run { if (isValidInput(value, target)) updateFermentedValue(value, isSaving.value) }
            1 -> owner.viewModel.run { if (isValidInput(value, target)) updateWortValue(value, isSaving.value) }
            2 -> owner.viewModel.run {
                if (isValidInput(value, target)) {
                    // Kind 2 uses the passed value only for validation, then pushes the stored
                    // wort and density inputs again.
                    updateWortValue(wortInput.value, isSaving.value)
                    updateFermentedValue(densityInput.value, isSaving.value)
                }
            }
            else -> owner.viewModel.isValidInput(value, target)
        }
    }
}
