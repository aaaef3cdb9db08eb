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
     * Empty observers keep these LiveData values active while the view exists.
     */
    override fun setupUI(view: View){
        viewModel.projectNameError.observe(viewLifecycleOwner){}
        viewModel.labelNameError.observe(viewLifecycleOwner){}
        viewModel.projectIdState.observe(viewLifecycleOwner){}
        viewModel.isProjectNameValid.observe(viewLifecycleOwner){}
        // Posted asynchronously, so the ids arrive on a later main-thread pass.
        viewModel.selectedProjectId.postValue(args.projectId)
        viewModel.selectedRecordingId.postValue(args.recordingId)

        // The menu is shown only while RESUMED and removed when the view lifecycle is destroyed.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    /**
     * Created when the fragment is constructed, so it already exists when setupUI registers it.
     */
    private val menuProvider = EditRecordingMenuHandler(this)

    companion object {
        const val INITIAL = 0
    }
}
