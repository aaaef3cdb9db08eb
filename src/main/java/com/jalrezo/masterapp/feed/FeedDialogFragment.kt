/*
 * Shows the feed list in a Compose dialog. State comes from FeedListViewModel as a flow, and a tap
 * on a feed navigates to the forced-feed dialog with that feed's id. Header buttons hand their
 * actions to the view model. A CloseFeed event from the view model pops this dialog.
 */
package com.jalrezo.masterapp.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.feed3.CloseFeed
import app.feed3.FeedListViewModel
import app.feed3.FeedViewModelAction
import com.jalrezo.masterapp.R

/**
 * The news feed list (feedListDialog): close and refresh on top, then the feeds; a feed opens its
 * detail. The view model's close event goes back.
 */
class FeedDialogFragment : DialogFragment() {

    /**
     * The view model belongs to this fragment's store but is made by the activity's default
     * factory.
     */
    private val viewModel by viewModels<FeedListViewModel>(factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                // The effect is keyed on viewModel, so it starts once when the content enters
                // composition and collects until the content leaves. Events other than CloseFeed
                // are ignored.
                LaunchedEffect(viewModel) {
                    viewModel.events.collect { if (it == CloseFeed) findNavController().navigateUp() }
                }
                Column(Modifier.padding(16.dp)) {
                    Row {
                        // The close and refresh buttons differ only in the number passed to
                        // FeedViewModelAction: 0 for close, 1 for refresh.
                        IconButton(onClick = { FeedViewModelAction(viewModel, 0).invoke() }) { Icon(Icons.Default.Close, contentDescription = null) }
                        Text(getString(R.string.feed_title), Modifier.weight(1f).align(Alignment.CenterVertically))
                        IconButton(onClick = { FeedViewModelAction(viewModel, 1).invoke() }) { Icon(Icons.Default.Refresh, contentDescription = null) }
                    }
                    LazyColumn {
                        // Each feed is a full-width clickable row showing its title above its
                        // formatted date.
                        items(state.feeds) { feed ->
                            Column(Modifier.fillMaxWidth().clickable { openFeed(feed.id) }.padding(vertical = 8.dp)) {
                                Text(feed.title)
                                Text(feed.formattedDate)
                            }
                        }
                    }
                }
            }
        }

    /**
     * The "feedId" key must match ForcedFeedFragmentArgs, which reads feedId from the navigation
     * arguments.
     */
    private fun openFeed(id: String) {
        findNavController().navigate(R.id.forcedFeedDialog, bundleOf("feedId" to id))
    }
}
