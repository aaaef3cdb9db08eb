/*
 * Navigation action from the manage-devices screen to the web screen. It passes url and title,
 * which are copied into a new Bundle under the keys "url" and "title" on every read of arguments.
 */
package app.devices3

import android.os.Bundle
import com.jalrezo.masterapp.R
import androidx.navigation.NavDirections

public data class ActionManageDevicesToWeb(
    public val url: String,
    public val title: String
) : NavDirections {
    public override val actionId: Int = R.id.action_manageDevicesFragment_to_webFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            return result
        }

    public override fun toString(): String =
        "ActionManageDevicesFragmentToWebFragment(url=$url, title=$title)"
}
