/*
 * Shows the splash layout with the action bar hidden, then passes the lifecycle scope, a 1000
 * delay value and a DeferredAction built from this activity and 3 to DelayedRunner.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import startup.DeferredAction
import app.di.EmptyViewModel
import util.DelayedRunner

class SplashActivity : BaseBindingActivity<ViewDataBinding>() {

    override val layoutResId: Int
        get() = R.layout.activity_splash

    /**
     * EmptyViewModel fills the base class's view model slot; the activity keeps no state of its
     * own.
     */
    override val viewModel  by viewModels<EmptyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        DelayedRunner.runDelayed(
            lifecycleScope, 1000L, DeferredAction(this, 3)
        )
    }

}
