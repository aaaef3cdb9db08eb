package common

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalrezo.masterapp.ads.Dma35AdFragment
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * Clicks on the DMA 35 ad: the label (0) opens the product page of this app's configuration, the
 * icon (any other index) closes the ad.
 */
class AdClickListener(private val fragment: Dma35AdFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> JalreZoApp.currentApp.appConfig.nextStepLink?.let {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            else -> fragment.navigateBack()
        }
    }
}
