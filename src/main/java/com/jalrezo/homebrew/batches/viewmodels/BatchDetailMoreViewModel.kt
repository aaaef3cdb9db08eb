/*
 * Handles the edit and cancel actions of a batch detail dialog: each click notifies an optional,
 * replaceable callback, then dismisses the fragment given at construction.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.view.View
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.views.BatchDetailMoreFragment
import com.jalrezo.homebrew.batches.views.BatchDetailMoreInterface

class BatchDetailMoreViewModel(
    activity: MainActivity,
    view: View,
    fragment: BatchDetailMoreFragment,
    private var callback: BatchDetailMoreInterface?
) : BaseViewModel(activity, view) {

    /**
     * Assigned in init from the constructor argument, so it is set before either click handler can
     * run.
     */
    lateinit var fragment: BatchDetailMoreFragment

    init {
        this.fragment = fragment
    }

    fun getCallback(): BatchDetailMoreInterface? {
        return this.callback
    }

    fun setCallback(callback: BatchDetailMoreInterface?) {
        this.callback = callback
    }

    /**
     * The callback runs before the dismiss; when it is null, the click only dismisses.
     */
    fun onEditClicked() {
        this.callback?.onEdit()
        this.fragment.dismiss()
    }

    fun onCancelClicked() {
        this.callback?.onCancel()
        this.fragment.dismiss()
    }
}
