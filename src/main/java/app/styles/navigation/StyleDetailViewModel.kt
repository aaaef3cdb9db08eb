/*
 * Loads a style by name for the detail screen. Posting a name to styleNameTrigger makes switchMap
 * start a new StyleLoader and drop the previous source, so styleDetails follows the latest name.
 */
package app.styles.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.data.model.local.Style
import app.data.repository2.StyleDeviceDaoHolder
import analytics.SettingsRepository

public class StyleDetailViewModel(
    val dataStoreRepository: SettingsRepository,
    val styleRepository: StyleDeviceDaoHolder,
) : BaseViewModel() {
    /**
     * Until a name is posted, styleDetails has no source and emits nothing.
     */
    val styleNameTrigger: MutableLiveData<String> = MutableLiveData<String>()

    public val styleDetails: LiveData<Style> = styleNameTrigger.switchMap { liveData(block = StyleLoader(this, it)) }

    /** The style of that name once styleDetails has loaded it, else null. */
    @Composable
    fun getStyle(styleName: String): Style? = styleDetails.observeAsState().value?.takeIf { it.name == styleName }
}
