/*
 * Refreshes by running the view model's sync service once.
 */
package com.jalrezo.masterapp.account

class RefreshContinuation(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        viewModel.syncService.sync()
    }
}
