/*
 * Reports the add sheet's outcome: new project id, or cancellation.
 */
package com.jalrezo.homebrew.batches.views

interface BatchAddInterface {
    fun onCreatedBatch(projectId: Int)
    fun onCancelled()
}
