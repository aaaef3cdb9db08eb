package sheets

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment

/**
 * Clicks on the info sheet: the primary button (0) opens the sheet's learn-more link, the close
 * icon (1) and the sheet itself (any other index) close it.
 */
class ButtonClickListener(private val fragment: InfoBottomSheetFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(InfoBottomSheetArgs.fromBundle(fragment.requireArguments()).learnMoreLink))
            )
            else -> fragment.navigateBack()
        }
    }
}
