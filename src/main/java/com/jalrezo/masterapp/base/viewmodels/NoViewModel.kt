/*
 * Empty BaseViewModel for screens that keep no state themselves.
 */
package com.jalrezo.masterapp.base.viewmodels

import androidx.annotation.Keep
import app.mvi.BaseViewModel

@Keep
class NoViewModel : BaseViewModel()
