/*
 * Navigation direction from the settings screen to a web page screen, passing a URL and a title as
 * bundle arguments; equality and hashing both depend on the two strings together.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ActionToWebPage(url: String, title: String) : NavDirections {
    val url: String
    val title: String
    override val actionId: Int
    /**
     * Rebuilt on each read, so changes made to a returned Bundle do not reach later reads.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            return bundle
        }

    init {
        this.url = url
        this.title = title
        actionId = R.id.action_settingsFragment_to_webFragment
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ActionToWebPage) return false
        val that: ActionToWebPage = o
        if (url != that.url) return false
        return title == that.title
    }

    override fun hashCode(): Int {
        // Combines the two string hashes: with url "a" (97) and title "b" (98) the result is
        // 31*97+98 = 3105.
        var result: Int = url.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSettingsFragmentToWebFragment(" +
                "url=" + url +
                ", title=" + title +
                ")"
    }
}
