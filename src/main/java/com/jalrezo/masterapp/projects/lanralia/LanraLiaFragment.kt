/*
 * Shows a project's ABV recordings as a Compose list of clickable rows and opens the detail screen
 * of the one picked. setupUI hands the projectId argument to the view model, the list observes the
 * view model's recordings, and a click navigates with that recording's id.
 */
package com.jalrezo.masterapp.projects.lanralia

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.data.model.ABVRecording
import app.measurement.abv.AbvHistoryFragmentInjector
import app.ui.base.HiltComposeFragment
import app.ui.components2.VerticalSpacer
import com.jalrezo.masterapp.R
import lanralia.LanraLiaViewModel
import recordings.RecordingRow
import java.util.UUID

/** All stored ABV recordings of a project, newest first; a recording opens its detail. */
class LanraLiaFragment : HiltComposeFragment<LanraLiaViewModel>() {

    override fun inject(component: Any) {
        component as AbvHistoryFragmentInjector
    }

    override val viewModel: LanraLiaViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // Until recordings has a value, nothing is drawn; an empty list draws an empty column.
        val records = viewModel.recordings.observeAsState().value ?: return
        LazyColumn {
            items(records) { record ->
                // The background comes before the padding, so it also fills the padded area.
                val modifier = Modifier
                    .background(colorResource(R.color.backgroundProjectListScreen))
                    .padding(horizontal = 16.dp)
                    .height(dimensionResource(R.dimen.form_element_height))
                    .clickable { openRecording(record) }
                RecordingRow(record, modifier, false)
                // The spacer separates rows and is skipped after the last recording.
                if (records.last() != record) {
                    VerticalSpacer()
                }
            }
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // The argument must be present and be a UUID, or the cast throws while the view is set up.
        viewModel.projectId.value = requireArguments().getSerializable("projectId") as UUID
    }

    fun openRecording(record: ABVRecording) {
        // The recording's id goes into the bundle under the key "id", which the detail destination
        // receives.
        findNavController().navigate(R.id.action_lanraLiaFragment_to_abvRecordingDetailFragment, bundleOf("id" to record.id))
    }
}
