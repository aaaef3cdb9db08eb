package app.measure

import android.view.Menu
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.jalrezo.masterapp.R

/**
 * Shows the number of unread feed entries on the feed item of the connect menu; none hides it.
 */
class MenuStateUpdater(val type: Int, val menu: Menu) : Observer<Int> {

    override fun onChanged(value: Int) {
        val badge = menu.findItem(R.id.feed)?.actionView as? TextView ?: return
        badge.text = value.toString()
        badge.isVisible = value > 0
    }
}
