/*
 * Edits a saved recording in the same Compose form as the add screen, driven by a MeasureViewModel
 * scoped to this fragment. Numbered EditRecordingObserver instances and an activity-level menu
 * provider connect the view model to the screen.
 */
package com.jalrezo.masterapp.projects.add_value

import android.view.Menu
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.measure.viewmodel.EditRecordingBaseFragment
import app.measure.viewmodel.EditRecordingFragmentArgs
import app.measure.viewmodel.EditRecordingMenuHandler
import app.measure.viewmodel.EditRecordingObserver
import app.measure.viewmodel.MeasureViewModel
import app.measure.ui.RecordingScreen

class EditRecordingFragment : EditRecordingBaseFragment<MeasureViewModel>(){
    override val viewModel: MeasureViewModel by viewModels()

    val argsLazy = navArgs<EditRecordingFragmentArgs>()
    private val args by argsLazy

    @Composable
    override fun ComposeView() {
        RecordingScreen(viewModel)
    }

    var optionsMenu: Menu? = null

    /**
     * EditRecordingObserver opens the purchase or sign-up flow, closes the screen once the record is
     * saved and enables the save item.
     */
    override fun setupUI(view: View){
        // The second argument tells the shared observer class which flag it is watching: 0 to 3,
        // in this order.
        viewModel.projectNameError.observe(viewLifecycleOwner, EditRecordingObserver(this, 0))
        viewModel.labelNameError.observe(viewLifecycleOwner, EditRecordingObserver(this, 1))
        viewModel.projectIdState.observe(viewLifecycleOwner, EditRecordingObserver(this, 2))
        viewModel.isProjectNameValid.observe(viewLifecycleOwner, EditRecordingObserver(this, 3))
        viewModel.selectedProjectId.postValue(args.projectId)
        viewModel.selectedRecordingId.postValue(args.recordingId)

        // Tied to viewLifecycleOwner at RESUMED, so the items show only while the view is resumed
        // and are removed when the view is destroyed.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    /**
     * The handler is built during construction, before setupUI can run, so menuProvider is never
     * null there.
     */
    private val menuProvider = EditRecordingMenuHandler(this)

    companion object {
        const val INITIAL = 0
    }
}
