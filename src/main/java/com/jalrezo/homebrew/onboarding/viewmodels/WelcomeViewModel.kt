/*
 * Keeps the welcome sheet's fragment so that onContinueClicked can dismiss it; init assigns the
 * lateinit field during construction, so it is always set before any call.
 */
package com.jalrezo.homebrew.onboarding.viewmodels

import android.view.View

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.onboarding.views.WelcomeFragment

class WelcomeViewModel(activity: MainActivity,
                       view: View,
                       fragment: WelcomeFragment) : BaseViewModel(activity, view) {

    lateinit var fragment: WelcomeFragment

    init {
        this.fragment = fragment
    }

    fun onContinueClicked() {
        fragment.dismiss()
    }
}
