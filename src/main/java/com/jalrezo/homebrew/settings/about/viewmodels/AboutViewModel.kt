/*
 * Supplies the about screen's observable labels. Version name and build number are each built
 * once, at construction, as a localized label, then ": ", then the VersionUtil value;
 * firebaseEnvironment starts empty.
 */
package com.jalrezo.homebrew.settings.about.viewmodels

import android.view.View

import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.utils.VersionUtil

class AboutViewModel(activity: MainActivity, view: View) : BaseViewModel(activity, view) {
    var versionName = ObservableField<String>(activity.getString(R.string.about_version_number) + ": " + VersionUtil.versionName)
    var versionCode = ObservableField<String>(activity.getString(R.string.about_build_number) + ": " + VersionUtil.versionCode)
    var firebaseEnvironment = ObservableField<String>("")
}
