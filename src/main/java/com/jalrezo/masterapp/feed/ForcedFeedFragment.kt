package com.jalrezo.masterapp.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.feed2.FeedDetailContent
import app.feed2.ForcedFeedFragmentArgs
import app.feeddetail.FeedDetailViewModel

/**
 * The forced news item, shown over the app when it starts. It reads the feed through the feed
 * detail view model, which marks it seen, so it is forced only once; close goes back.
 */
class ForcedFeedFragment : DialogFragment() {
    private val args by navArgs<ForcedFeedFragmentArgs>()

    /**
     * Made by the activity's view model factory; the detail view model reads the feed id from its
     * route argument "id".
     */
    private val viewModel by viewModels<FeedDetailViewModel>(factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    }, extrasProducer = {
        MutableCreationExtras(defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("id" to args.feedId))
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@ForcedFeedFragment)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@ForcedFeedFragment)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                Column(Modifier.padding(16.dp)) {
                    state.feed?.let { feed ->
                        Text(feed.title)
                        feed.imageUrl?.let { FeedDetailContent(it, Modifier.fillMaxWidth().aspectRatio(16f / 9f)) }
                        Text(feed.formattedDate)
                        Text(feed.description)
                    }
                    TextButton(onClick = { findNavController().navigateUp() }) { Text(getString(android.R.string.ok)) }
                }
            }
        }
}
