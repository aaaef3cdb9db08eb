/*
 * View model exposing the repository's style observation, obtained once at construction.
 */
package app.styles.navigation

import app.data.repository2.StyleDeviceDaoHolder
import app.mvi.BaseViewModel

class StyleRoomHolder(
    repository: StyleDeviceDaoHolder
) : BaseViewModel() {

    val database = repository.observeStyles()
}
