/*
 * Outcomes of the edit sheet: finished, cancelled, or batch deleted.
 */
package com.jalrezo.homebrew.batches.views

interface BatchEditInterface {
    fun onFinish()
    fun onCancel()
    fun onDelete()
}
