/*
 * Base for data-binding view models. It holds the host MainActivity and root view, both set at
 * construction, and offers onViewWillShow as a no-op hook for subclasses.
 */
package com.jalrezo.homebrew.base.viewmodels

import android.view.View

import androidx.databinding.BaseObservable

import com.jalrezo.homebrew.MainActivity

open class BaseViewModel(
    activity: MainActivity,
    view: View) : BaseObservable() {

    lateinit var activity: MainActivity
    lateinit var view: View

    init {
        this.activity = activity
        this.view = view
    }

    open fun onViewWillShow() {

    }
}
