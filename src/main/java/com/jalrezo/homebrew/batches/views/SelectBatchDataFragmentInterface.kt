package com.jalrezo.homebrew.batches.views

/**
 * Type of SelectBatchDataFragment.callback, which stays null unless a caller assigns it.
 */
interface SelectBatchDataFragmentInterface {

    /**
     * fun onProjectDataChosen
     * --------------------------------
     *
     * Will be called when the user selects one of the project data options of the presented SelectBatchDataFragment.
     *
     * @param   id Int? -> the ID of the selected project data
     */

    fun onProjectDataChosen (id: Int?)
}
