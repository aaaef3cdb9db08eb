package app.settings.about

import app.mvi.BaseViewModel
import app.ui.base.BaseComposeFragment

/** Base of the about screen: a compose screen with nothing injected. */
abstract class BaseAboutFragment<VM : BaseViewModel> : BaseComposeFragment<VM>()
