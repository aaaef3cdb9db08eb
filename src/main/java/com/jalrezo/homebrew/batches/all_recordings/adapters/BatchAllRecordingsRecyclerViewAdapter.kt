/*
 * Feeds a list of ProjectData recordings to a RecyclerView, binding a
 * BatchAllRecordingsItemViewModel into each row. View models are cached and matched by recording
 * id, so a row's checked state survives rebinding while scrolling. enableEditMode and
 * disableEditMode push the mode to every cached view model, and rows bound later read it from
 * editMode. The og and fg recordings and the callback are handed to every view model the adapter
 * creates.
 */
package com.jalrezo.homebrew.batches.all_recordings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemInterface
import com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.databinding.ItemViewAllRecordingsRecordBinding

class BatchAllRecordingsRecyclerViewAdapter(
    private val activity: MainActivity,
    val og: ProjectData?,
    val fg: ProjectData?
) : RecyclerView.Adapter<BatchAllRecordingsRecyclerViewAdapter.BindingHolder>() {

  /**
   * Set this before rows are bound. Each view model captures the callback when it is created, so a
   * later change reaches only view models created afterwards.
   */
  var callback: BatchAllRecordingsItemInterface? = null

  private var items = ArrayList<ProjectData>()

  /**
   * View models already bound, reused by matching projectData.id. replaceItems empties this cache,
   * while addItem, clear and remove leave it as it is.
   */
  private var itemViewModels = ArrayList<BatchAllRecordingsItemViewModel>()

  private var editMode = false

  /**
   * A null list leaves the adapter empty. The list is copied, so later changes to the caller's
   * list don't show here.
   */
  fun replaceItems(items: List<ProjectData>?) {
    this.items.clear()
    itemViewModels.clear()
    if (items != null) {
      this.items = ArrayList(items)
    }

    notifyDataSetChanged()
  }

  fun enableEditMode() {
    editMode = true
    for (itemViewModel in itemViewModels) {
      itemViewModel.enableEditMode()
    }
  }

  /**
   * Unchecking every cached item goes through its itemChecked setter, which reports itemDisabled
   * to the callback for each one.
   */
  fun disableEditMode() {
    editMode = false
    for (itemViewModel in itemViewModels) {
      itemViewModel.disableEditMode()
    }
  }

  fun addItem(item: ProjectData) {
    items.add(item)
    notifyDataSetChanged()
  }

  fun clear() {
    items.clear()
    notifyDataSetChanged()
  }

  /**
   * Removes only the first recording with this id. An unknown id changes nothing but still
   * refreshes the whole list. The break right after remove keeps the loop from continuing over a
   * modified list, which would throw a ConcurrentModificationException.
   */
  fun remove(id: Int) {
    for (item in items) {
      if (item.id == id) {
        items.remove(item)
        break
      }
    }
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
    val binding = DataBindingUtil.inflate<ItemViewAllRecordingsRecordBinding>(LayoutInflater.from(parent.context), R.layout.item_view_all_recordings_record, parent, false)
    return BindingHolder(binding)
  }

  override fun onBindViewHolder(holder: BindingHolder, position: Int) {
    val binding = holder.binding
    val item = items[position]
    // A new view model is built on every bind, then swapped for a cached one with the same id if
    // there is one. If ids repeat, the last match wins.
    var viewModel = BatchAllRecordingsItemViewModel(activity, binding.root, item, og, fg, callback)

    for (itemViewModel in itemViewModels) {
      if (itemViewModel.projectData.id == item.id) {
        viewModel = itemViewModel
      }
    }

    if (editMode) {
      viewModel.enableEditMode()
    } else {
      viewModel.disableEditMode()
    }

    // An identity check, so a reused view model is not cached twice.
    if (itemViewModels.none { it === viewModel }) {
      itemViewModels.add(viewModel)
    }
    binding.viewModel = viewModel
  }

  override fun getItemCount(): Int {
    return items.size
  }

  class BindingHolder(var binding: ItemViewAllRecordingsRecordBinding) : RecyclerView.ViewHolder(binding.itemViewAllRecordingsRecord)
}
