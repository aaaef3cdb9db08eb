/*
 * Holds a private list of Project rows and shows each one through the item_view_batch layout with
 * data binding. Each time a row is bound, it gets a new BatchesItemViewModel built from the
 * activity, the row's root view and that Project. replaceItems, addItem and clear change the list
 * and then call notifyDataSetChanged, so the RecyclerView redraws every row and not only the
 * changed one.
 */
package com.jalrezo.homebrew.batches.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.batches.viewmodels.BatchesItemViewModel
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.databinding.ItemViewBatchBinding

class BatchesRecyclerViewAdapter(private val activity: MainActivity) :
    RecyclerView.Adapter<BatchesRecyclerViewAdapter.BindingHolder>() {
    private var items = arrayListOf<Project>()

    fun replaceItems(items: List<Project>?) {
        this.items.clear()
        // A null argument leaves the adapter empty. A non-null list is copied into a new
        // ArrayList, so later changes to the caller's list don't show up until replaceItems is
        // called again.
        items?.let { this.items = ArrayList(it) }
        notifyDataSetChanged()
    }

    fun addItem(item: Project) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemViewBatchBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_view_batch, parent, false)
        return BindingHolder(binding)
    }

    /**
     * The holder's item view is binding.itemViewBatch, so that view must be the layout's root.
     * onBindViewHolder sets the view model on binding.root.
     */
    class BindingHolder(var binding: ItemViewBatchBinding) :
        RecyclerView.ViewHolder(binding.itemViewBatch)

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding: ItemViewBatchBinding = holder.binding
        val item: Project = items[position]
        val view: View = binding.root
        /**
         * The view model is rebuilt on every bind, so a recycled holder never keeps the previous
         * row's Project.
         */
        binding.viewModel = BatchesItemViewModel(activity, view, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
