/*
 * Maps batch edit outcomes onto the detail view model: deleting navigates back, cancelling does
 * nothing, and finishing reruns the view-will-show refresh.
 */
package com.jalrezo.homebrew.batches.viewmodels

import com.jalrezo.homebrew.batches.views.BatchEditInterface

/**
 * Reacts to the outcome of editing a batch.
 */
class BatchEditCallback(
    private val model: BatchDetailViewModel
) : BatchEditInterface {

    override fun onDelete() {
        model.activity.navigateBack(null)
    }

    override fun onCancel() {
    }

    override fun onFinish() {
        model.onViewWillShow()
    }

}
