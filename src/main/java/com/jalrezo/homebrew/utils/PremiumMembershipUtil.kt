/*
 * Decides whether to offer the premium membership screen, based on the membership flag kept in
 * shared preferences.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.settings.premium_member.views.PremiumMembershipFragment

/*
* A class containing premium membership specific info
* */
class PremiumMembershipUtil {

    companion object {

        private var maxNumberOfProMemberYearlyShown = 3

        fun getPremiumMembershipFragmentToShow(activity: Activity): BaseFragment? {
            // Members get null, meaning nothing should be shown.
            if (SharedPreferencesUtil.getIsPremiumMember(activity)) {
                return null
            }

            return PremiumMembershipFragment()
        }
    }
}
