package app.ui.resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalrezo.masterapp.enums.JalreZoApp

/** The illustration of the onboarding page titled [page]: the onboarding icon of the app with that title. */
@DrawableRes
fun illustrationForPage(@StringRes page: Int): Int =
    JalreZoApp.entries.first { it.onboardingTitle() == page }.onboardingIcon()
