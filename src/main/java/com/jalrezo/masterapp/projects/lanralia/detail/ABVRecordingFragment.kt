/*
 * Shows one stored ABV recording. A toolbar strip lists the available calculation methods, and a
 * two-column grid of info cards shows the details. setupUI wires both adapters and observes the
 * recordings through RecordingDetailsObserver. It then sets requestTrigger to the id from the
 * navigation arguments. Picking a method changes the loaded recording and passes it to
 * calculateAbv.
 */
package com.jalrezo.masterapp.projects.lanralia.detail

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.abv.ABVRecordingFragmentArgs
import app.abv.AbvRecordingBaseFragment
import app.abv.AbvRecordingViewModel
import app.abv.DeleteMenuProvider
import app.abv.FragmentOwnerProvider
import app.abv.FragmentSourceProvider
import app.abv.RecordingDetailsObserver
import app.abv.calculateAbv
import app.brewing.AbvMethodSelector
import app.data.model.ABVRecordingWithProject
import app.formselection.FormSelectionAdapter
import app.styles.navigation.DiffCallback
import app.ui.base.InfoCardAdapter
import app.ui.binding.FragmentAbvRecordingBinding
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * A stored ABV measurement of a project: its readings and the results of its calculation method.
 * Picking another method recalculates the recording and stores it.
 */
@AndroidEntryPoint
class ABVRecordingFragment : AbvRecordingBaseFragment<FragmentAbvRecordingBinding, AbvRecordingViewModel>() {

    override val layoutId = AppResources.layout.fragment_abv_recording

    override val viewModel: AbvRecordingViewModel by viewModels(FragmentOwnerProvider(this))

    /**
     * Read lazily on first use; args.id names the recording.
     */
    private val args: ABVRecordingFragmentArgs by NavArgsLazy(ABVRecordingFragmentArgs::class, FragmentSourceProvider(this))

    lateinit var adapter: FormSelectionAdapter

    var listAdapter: InfoCardAdapter? = null

    override fun setupUI(view: View) {
        adapter = FormSelectionAdapter(requireContext(), viewModel.dataStoreRepository, { onMethodPicked(it as ABVCalculationMethod) })
        // The adapter takes items of any type, so the method list is cast to List<Any> and the
        // click callback casts each item back.
        adapter.submitList(AbvMethodSelector.availableAbvMethods() as List<Any>)
        binding.mToolbar.recyclerView.adapter = adapter
        listAdapter = InfoCardAdapter(requireContext(), DiffCallback(2), null, 2)
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.mRecyclerView.adapter = listAdapter
        val details = RecordingDetailsObserver(this)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.recordings.observe(viewLifecycleOwner) { details(it as ABVRecordingWithProject?) }
        viewModel.requestTrigger.value = args.id
        // The delete menu shows only while the view is at least RESUMED and goes away with the
        // view's lifecycle.
        requireActivity().addMenuProvider(DeleteMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /** The recording takes the picked method and is stored; the method becomes the default too. */
    private fun onMethodPicked(method: ABVCalculationMethod) {
        // Nothing happens until a recording has loaded.
        val recording = (viewModel.recordings.value as ABVRecordingWithProject?)?.abvRecording ?: return
        recording.abvCalculationMethod = method
        // Milliseconds since the epoch, taken at the moment of the pick.
        recording.updatedAt = Date().time
        viewModel.calculateAbv(recording, method)
    }
}
