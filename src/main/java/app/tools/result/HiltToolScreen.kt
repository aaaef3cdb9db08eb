package app.tools.result

import app.tool.ui.ToolItem
import app.ui.base.FragmentComponentHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The Hilt base of a tool screen; the screen checks its component in [inject]. */
abstract class HiltToolScreen<ToolInput, VM> : ToolScreen<ToolInput, VM>(), GeneratedComponentManagerHolder
        where ToolInput : Enum<ToolInput>,
              ToolInput : ToolItem,
              VM : ToolViewModel {

    override val hilt = FragmentComponentHolder(this) { inject(it) }

    /** Called once on attach with the fragment component; the screen casts it to its injector. */
    protected abstract fun inject(component: Any)

    override fun componentManager() = hilt.componentManager

    override fun generatedComponent(): Any = hilt.componentManager.generatedComponent()
}
