/*
 * Draws the logout button's label as AppText, using the localized logout title in the semi-bold
 * font, small size and secondary colour. The RowScope receiver means it can only be called inside
 * a Row.
 */
package com.jalrezo.masterapp.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import app.ui.components2.AppText
import strings.localizedString
import theme.AppColors
import theme.AppFonts
import theme.AppSizes
import typography.AppTextStyle

@Composable
    fun RowScope.LogoutButtonContent() {
        AppText(
            text = localizedString(R.string.logout_button_title),
            style = AppTextStyle(
                AppFonts.semiBold,
                AppSizes.small,
                AppColors.secondary
            )
        )
    }
