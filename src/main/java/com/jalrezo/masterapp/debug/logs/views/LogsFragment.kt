/*
 * Lists log entries newest first and adds a logs menu to the activity. setupUI registers the menu
 * provider against the view lifecycle, sets the adapter, and then observes the view model's logs.
 * Each list it receives is sorted by descending timestamp, and null timestamps count as 0, so
 * those entries sort last.
 */
package com.jalrezo.masterapp.debug.logs.views

import adapter.LogsAdapter
import android.view.Menu
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.jalrezo.masterapp.R
import app.ui.binding.RecyclerBinding
import logs.LogsFragmentBase
import logs.LogsMenuCallbacks
import app.styles.navigation.DiffCallback
import log.viewmodel.LogViewModel

class LogsFragment : LogsFragmentBase<RecyclerBinding, LogViewModel>() {

    // MARK: - Properties
    override val layoutId: Int = R.layout.fragment_logs

    var menu: Menu? = null
    private val menuProvider: LogsMenuCallbacks = LogsMenuCallbacks(this)

    lateinit var recyclerViewAdapter: LogsAdapter

    override val viewModel: LogViewModel by viewModels()

    // MARK: - UI
    override fun setupUI(view: View) {
        // Bound to viewLifecycleOwner, so the menu shows only while the view is resumed and is
        // removed along with the view.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Set up recyclerView adapter
        recyclerViewAdapter = LogsAdapter(
            requireContext(),
            DiffCallback(1),
            null,
            0
        )
        binding.mRecyclerView.adapter = recyclerViewAdapter

        // Observe logs
        viewModel.logs.observe(viewLifecycleOwner) { logs ->
            recyclerViewAdapter.submitList(logs.sortedByDescending { item -> item.timeStamp ?: 0L })
        }
    }

    // MARK: - Lifecycle

    override fun onDestroyView() {
        // Clears the menu reference before the view is torn down.
        menu = null
        super.onDestroyView()
    }
}
