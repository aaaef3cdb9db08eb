/*
 * Callback through which the batch chooser reports a chosen project id or a cancel.
 */
package com.jalrezo.homebrew.home.views

interface ChooseBatchInterface {
    fun onChosen(projectId: Int)
    fun onCancel()
}
