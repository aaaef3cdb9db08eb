package app.styles.navigation

import app.data.repository2.StyleDeviceDaoHolder
import app.mvi.BaseViewModel

/** The style list's state: the repository of the style table. */
class StyleListViewModel(val styleRepository: StyleDeviceDaoHolder) : BaseViewModel()
