/*
 * Sometimes asks the user for an opinion of the app, and stops asking for the current version once
 * they answer. Either button records the current version so the question is not repeated for it. A
 * positive answer leads to the model's rating flow and a negative one opens a support mail.
 */
package com.jalrezo.homebrew.home.viewmodels

import androidx.appcompat.app.AlertDialog

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.ShareUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.VersionUtil

internal class InAppRatingRunnable(private val model: HomeViewModel2) : Runnable {

    override fun run() {
        // The range 0..10 is inclusive, giving 11 values, and rng < 4 accepts 0 to 3, so the
        // dialog is offered with probability 4/11, about 36%.
        val rng: Int = (0..10).random()
        val currentVersion = VersionUtil.versionName
        val shownVersion = SharedPreferencesUtil.getShownAppRatingForVersion()

        // Ask only on some occasions and not for every version
        if (rng < 4 && shownVersion != currentVersion) {
            Analytics.logEvent(Constants.Firebase.Tracking.HOME_RATING_QUESTION_SHOWN, null)

            val alertDialog = AlertDialog.Builder(model.activity)
            alertDialog.setTitle(model.activity.getString(R.string.app_rating_custom_alert_title))
            alertDialog.setMessage(model.activity.getString(R.string.app_rating_custom_alert_message))
            alertDialog.setPositiveButton(
                R.string.app_rating_custom_alert_pos_btn
            ) { _, _ ->
                Analytics.logEvent(Constants.Firebase.Tracking.HOME_RATING_POSITIVE, null)
                SharedPreferencesUtil.setShownAppRatingForVersion(currentVersion)
                model.showAppRating()
            }
            alertDialog.setNegativeButton(
                R.string.app_rating_custom_alert_neg_btn
            ) { _, _ ->
                Analytics.logEvent(Constants.Firebase.Tracking.HOME_RATING_NEGATIVE, null)
                SharedPreferencesUtil.setShownAppRatingForVersion(currentVersion)
                ShareUtil.contactSupportMail()
            }
            // Dismissing the dialog without pressing a button leaves the stored version unchanged,
            // so it may appear again for this version.
            alertDialog.show()
        }
    }
}
