/*
 * Draws a drawable at the fixed connect-image size taken from dimension resources, with no content
 * description, and turns it by the given angle.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R

/** An instrument's picture at the connect screen's image size, turned by [rotation] degrees. */
@Composable
fun DeviceImage(rotation: Float, @DrawableRes imageId: Int) {
    // Rotation only changes drawing, not measurement, so a turned image keeps the same square
    // layout size.
    Image(
        painter = painterResource(imageId),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.connect_image_size)).rotate(rotation),
    )
}
