/*
 * Exposes the fixed version name and build code strings shown on the About screen.
 */
package app.settings.about

import app.mvi.BaseViewModel

class AboutViewModel : BaseViewModel() {
    val versionName = "5.6.0"
    val versionCode = "560"
}
