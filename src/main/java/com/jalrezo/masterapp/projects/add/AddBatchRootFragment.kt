/*
 * Hosts the add-batch navigation graph in a bottom sheet that cannot be dragged, starting at
 * addBatchFragment. Before the hosted content starts, it clears the selected project in the
 * activity-scoped BarcodeViewModel and copies measureType and batchId into it, so screens sharing
 * that model see one session. When addBatchDialog returns a "projectId" result, the selection is
 * cleared again and the returned id is ignored.
 */
package com.jalrezo.masterapp.projects.add

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.addbatch.AddBatchRootFragmentArgs
import app.addbatch.BarcodeViewModel
import app.ui.base.NavigableDialogHostFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.UUID
import app.util.observeNavigationResult

class AddBatchRootFragment :
    NavigableDialogHostFragment<NoViewModel>() {
    override val layoutId: Int = R.layout.fragment_navigable_dialog_host_fragment
    override val graphId = R.navigation.add_batch
    override val startDestinationId = R.id.addBatchFragment
    /**
     * The start destination gets this fragment's arguments as they are, so it reads the same
     * values as args.
     */
    override val startArgs: Bundle? get() = arguments
    override val viewModel: NoViewModel by viewModels()
    private val batchViewModel: BarcodeViewModel by activityViewModels()
    private val args: AddBatchRootFragmentArgs by navArgs()

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        behavior.isDraggable = false
    }

    override fun onContentReady() {
        observeNavigationResult(
            R.id.addBatchDialog,
            "projectId"
        ) { projectId: UUID? ->
            batchViewModel.selectedProjectId.value = null
        }
        batchViewModel.selectedProjectId.value = null
        batchViewModel.measureType = args.measureType
        batchViewModel.sessionId = args.batchId
        super.onContentReady()
    }
}
