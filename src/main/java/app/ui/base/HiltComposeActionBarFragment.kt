package app.ui.base

import app.mvi.BaseViewModel
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The Hilt base of a Compose screen with a header toolbar; the screen checks its component in [inject]. */
abstract class HiltComposeActionBarFragment<VM : BaseViewModel> :
    ComposeActionBarFragment<VM>(), GeneratedComponentManagerHolder {

    override val hilt = FragmentComponentHolder(this) { inject(it) }

    /** Called once on attach with the fragment component; the screen casts it to its injector. */
    protected abstract fun inject(component: Any)

    override fun componentManager() = hilt.componentManager

    override fun generatedComponent(): Any = hilt.componentManager.generatedComponent()
}
