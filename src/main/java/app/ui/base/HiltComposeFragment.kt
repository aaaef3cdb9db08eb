package app.ui.base

import app.mvi.BaseViewModel
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The Hilt base of a Compose screen; the screen checks its component in [inject]. */
abstract class HiltComposeFragment<VM : BaseViewModel> :
    BaseComposeFragment<VM>(), GeneratedComponentManagerHolder {

    override val hilt = FragmentComponentHolder(this) { inject(it) }

    /** Called once on attach with the fragment component; the screen casts it to its injector. */
    protected abstract fun inject(component: Any)

    override fun componentManager() = hilt.componentManager

    override fun generatedComponent(): Any = hilt.componentManager.generatedComponent()
}
