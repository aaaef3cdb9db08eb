/*
 * Exposes a DataStoreRepository through a BaseViewModel and adds no behaviour of its own.
 */
package com.jalrezo.masterapp.account

import analytics.DataStoreRepository
import app.mvi.BaseViewModel

class DataStoreViewModel(
    val dataStoreRepository: DataStoreRepository
) : BaseViewModel() {
}
