/*
 * Routes one callback of a PelviRexDialogFragment by a fixed kind code. Each invoke casts its
 * argument to the type that kind expects, acts on the fragment's navigation or view model, and
 * returns Unit.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.data.model.ProjectData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Callbacks of PelviRexDialogFragment, selected by kind
class RecordingSelectionHandler(
    val fragment: PelviRexDialogFragment,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        // Kind 0 expects a Boolean, kind 1 a ProjectData and any other kind a Boolean; a
        // mismatched argument throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                // Closes the dialog when requested
                val show = arg as Boolean
                if (show) {
                    fragment.findNavController().popBackStack()
                }
                return Unit
            }
            1 -> {
                // Applies the chosen recording to the current project
                val projectData = arg as ProjectData
                val vm = fragment.viewModel
                val projectWithData = vm.mappedTriggerLiveData.value
                // If the view model has no mapped trigger value yet, the chosen recording is
                // dropped with no update.
                if (projectWithData != null) {
                    // setTrigger runs on the view model's io dispatcher, so invoke returns before
                    // it finishes.
                    vm.viewModelScope.launch(vm.io) {
                        vm.setTrigger(projectWithData, projectData)
                    }
                }
                return Unit
            }
            else -> {
                val isMfs = arg as Boolean
                val vm = fragment.viewModel
                // Any kind other than 0 or 1 lands here and overwrites the selected recording
                // state with the flag.
                vm.selectedRecordingState.update { isMfs }
                return Unit
            }
        }
    }
}
