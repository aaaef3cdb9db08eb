/*
 * Actions from the batch detail more sheet: edit or cancel.
 */
package com.jalrezo.homebrew.batches.views

interface BatchDetailMoreInterface {
    fun onEdit()
    fun onCancel()
}
