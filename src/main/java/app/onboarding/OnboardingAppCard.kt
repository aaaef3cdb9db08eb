/*
 * Composable card for one onboarding page: a column with a header box and, below it, the promotion
 * section for the app whose bundle id matches. The header centres the page's illustration and puts
 * a close icon in its top-end corner that calls onClose. The index only chooses the illustration,
 * and the bundle id only chooses the app.
 */
package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.promotion.AppsPromotionSection
import app.ui.image.OnboardingIllustration
import app.ui.resources.illustrationForPage
import app.theme.Dimens
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

@Composable
fun OnboardingAppCard(index: Int, bundleId: String, onClose: () -> Unit) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        // Bottom padding separates the header from the promotion section, and end padding insets
        // the close icon from the column's edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.padding_large))
                .padding(end = dimensionResource(R.dimen.padding_standard))
        ) {
            OnboardingIllustration(illustrationForPage(index), Modifier.align(Alignment.Center))
            // The icon is declared after the illustration, so where they overlap it is drawn on
            // top and gets the click.
            Icon(
                painter = painterResource(R.drawable.ic_baseline_close),
                contentDescription = "Close Icon",
                tint = colorResource(R.color.closeIconStandard),
                modifier = Modifier
                    .size(Dimens.closeIconSize)
                    .align(Alignment.TopEnd)
                    .clickable { onClose() }
            )
        }
        // Throws NoSuchElementException when no available app has this bundle id.
        val jalreZoApp = JalreZoApp.availableApps.first { it.bundleId == bundleId }
        AppsPromotionSection(jalreZoApp)
    }
}
