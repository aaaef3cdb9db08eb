package com.jalrezo.masterapp.account

import kotlinx.coroutines.CoroutineScope

/** After a sign-in, fetches the account's data from the backend. */
class AccountViewModelCoroutine(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncService.sync()
    }
}
