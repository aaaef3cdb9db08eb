package app.ui.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** An illustration of the onboarding, drawn from its drawable resource. */
@Composable
fun OnboardingIllustration(@DrawableRes illustration: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(illustration), contentDescription = null, modifier = modifier)
}
