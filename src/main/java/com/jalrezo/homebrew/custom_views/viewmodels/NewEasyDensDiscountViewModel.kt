/*
 * Backs a discount promotion overlay whose text and purchase link depend on a discount code read
 * from shared preferences. The init block reads the stored code, using 1 when none is stored, and
 * sets the discount text and its visibility for codes 2 and 3. getNowClicked logs an analytics
 * event for the same code and opens the product page with an ACTION_VIEW intent, choosing the
 * campaign parameter by code. onCloseClicked logs a cancel event and removes the overlay.
 */
package com.jalrezo.homebrew.custom_views.viewmodels

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.SharedPreferencesUtil

class NewEasyDensDiscountViewModel constructor(activity: MainActivity, view: View) : BaseViewModel(activity, view) {
    var showDiscountText = ObservableBoolean(false)
    var discountText = ObservableField("")
    /**
     * Set in init from the stored code, or to 1 when none is stored.
     */
    var discountCodeToUse: Int = 1

    fun onCloseClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.AD_ED2_CANCEL, null)
        activity.removeOverlayFragment()
    }

    fun getNowClicked() {
        if (discountCodeToUse == 1) {
            Analytics.logEvent(Constants.Firebase.Tracking.AD_ED2_GET_NOW_0, null)
        }
        // The code-0 URL is the fallback: a stored code of, say, 4 logs no event here and opens
        // this URL.
        var marketStatsUrl = "https://www.shop.example/products/new-device" +
                "?utm_source=app-android" +
                "&utm_medium=referral" +
                "&utm_campaign=202105_upselling_code0"
        if (discountCodeToUse == 2) {
            Analytics.logEvent(Constants.Firebase.Tracking.AD_ED2_GET_NOW_5, null)
            marketStatsUrl = "https://www.shop.example/products/new-device" +
                    "?utm_source=app-android" +
                    "&utm_medium=referral" +
                    "&utm_campaign=202105_upselling_code5"
        }
        if (discountCodeToUse == 3) {
            Analytics.logEvent(Constants.Firebase.Tracking.AD_ED2_GET_NOW_10, null)
            marketStatsUrl = "https://www.shop.example/products/new-device" +
                    "?utm_source=app-android" +
                    "&utm_medium=referral" +
                    "&utm_campaign=202105_upselling_code10"
        }

        val uri = Uri.parse(marketStatsUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    init {
        // Any other stored value is kept in discountCodeToUse, but showDiscountText stays false
        // and discountText stays empty.
        val discountCodeOrNull = SharedPreferencesUtil.getNewEasyDensDiscountCode()
        if (discountCodeOrNull != null) {
            discountCodeToUse = discountCodeOrNull
            if (discountCodeToUse == 1) {
                showDiscountText.set(false)
            }
            if (discountCodeToUse == 2) {
                discountText.set(activity.getString(R.string.save_five_with_code_easy))
                showDiscountText.set(true)
            }
            if (discountCodeToUse == 3) {
                discountText.set(activity.getString(R.string.save_ten_with_code_easy))
                showDiscountText.set(true)
            }
        } else {
            showDiscountText.set(false)
            discountCodeToUse = 1
        }
    }
}
