/*
 * Shows a bottom sheet for editing only a batch's notes, as a card holding NotesInputScreen bound
 * to the view model's draftNotes. onContentReady sets up the toolbar, registers an observer that
 * seeds the draft from the stored notes, then posts the project id to notesSource. Save runs in
 * lifecycleScope and closes the sheet after save() returns, while the close icon dismisses without
 * saving.
 */
package com.jalrezo.masterapp.projects.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.batch.BatchNotesFragmentArgs
import app.batch.BatchNotesViewModel
import app.batch.HiltBatchNotesFragment
import com.jalrezo.masterapp.R
import components.NotesInputScreen
import app.ui.binding.ComposeHeaderBinding as BottomSheetComposeBinding
import app.theme.CardCornerRadius
import kotlinx.coroutines.launch

class BatchNotesFragment : HiltBatchNotesFragment<BatchNotesViewModel>() {

    override val viewModel: BatchNotesViewModel by viewModels()

    private val navArgs: BatchNotesFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        // The padding comes before clip and background, so the 16dp margin stays outside the
        // coloured rounded card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    Modifier
                        .heightIn(min = 100.dp)
                        .padding(16.dp)
                )
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            NotesInputScreen(viewModel.draftNotes)
        }
    }

    override fun onContentReady() {
        (binding!! as BottomSheetComposeBinding).headerView.toolbar.apply {
            title = getString(R.string.notes)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener {
                lifecycleScope.launch {
                    viewModel.save()
                    dismiss()
                }
                true
            }
        }

        // A notes emission fills the draft only while it is still empty, so the input shows the
        // stored notes once they arrive.
        viewModel.notes.observe(viewLifecycleOwner) { notes ->
            if (viewModel.draftNotes.value == null) {
                viewModel.draftNotes.value = notes?.notes
            }
        }

        // The id is posted only after the observer is attached.
        viewModel.notesSource.postValue(navArgs.projectId)
    }
}
