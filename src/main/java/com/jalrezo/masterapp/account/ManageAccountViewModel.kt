package com.jalrezo.masterapp.account

import analytics.SettingsRepository
import app.data.repository.UserProvider
import app.feed.LogRepository
import app.mvi.BaseViewModel

/** The manage-account screen's model: the signed-in user, the log and the settings store. */
class ManageAccountViewModel(
    @JvmField val userProvider: UserProvider,
    @JvmField val logRepository: LogRepository,
    @JvmField val dataStoreRepository: SettingsRepository,
) : BaseViewModel()
