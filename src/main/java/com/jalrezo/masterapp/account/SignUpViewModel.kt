/*
 * Holds the settings and log stores for the sign-up screen. providerType holds the chosen provider
 * and reads null until a value is set.
 */
package com.jalrezo.masterapp.account

import analytics.SettingsRepository
import androidx.lifecycle.MutableLiveData
import app.feed.LogRepository
import app.mvi.BaseViewModel

/** The sign-up screen's model: the chosen sign-in provider. */
class SignUpViewModel(
    @JvmField val dataStoreRepository: SettingsRepository,
    @JvmField val logRepository: LogRepository,
) : BaseViewModel() {
    val providerType = MutableLiveData<LoginProvider?>()
}
