/*
 * Receives a recording's id whenever its row is checked or unchecked.
 */
package com.jalrezo.homebrew.batches.all_recordings.viewmodels

interface BatchAllRecordingsItemInterface {
    fun itemEnabled(id: Int)

    fun itemDisabled(id: Int)
}
