/*
 * Bundles the resource ids for a popup's title, description, optional image and message, plus an
 * optional link.
 */
package app.popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PopupInfo(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @DrawableRes val imageId: Int?,
    @StringRes val popupMessageId: Int?,
    val learnMoreUrl: String?,
)
