/*
 * Ties the app's main activity to the dependency-injection framework. It creates its
 * ActivityComponentManager on first demand, exposes the generated component through it, and routes
 * the default ViewModel factory through the activity component. onCreate links the activity to the
 * retained SavedStateHandleHolder and seeds its creation extras, and onDestroy clears that holder,
 * so the two calls stay paired.
 */
package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingActivity
import app.ui.binding.MainActivityBinding
import com.jalrezo.masterapp.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class BaseComponentActivity : BaseBindingActivity<MainActivityBinding>(), GeneratedComponentManagerHolder {
    @JvmField
    var viewModelHolder: SavedStateHandleHolder? = null

    init {
        // The cast requires every concrete subclass to be a MainActivity; any other subclass
        // throws ClassCastException during construction.
        this.addOnContextAvailableListener(
            OnCreateCallback((this as MainActivity), 0)
        )
    }

    final override fun generatedComponent(): Any = componentManagerInstance().generatedComponent()

    final override fun componentManager(): ActivityComponentManager = componentManagerInstance()

    /**
     * Each call builds a new factory from the activity component and passes the superclass factory
     * into it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @JvmField
    var injected = false

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    /**
     * Double-checked locking: the volatile field lets most calls skip the lock, and the second
     * null check inside it stops two threads from each creating a manager.
     */
    fun componentManagerInstance(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }
        return this.componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getApplication() is GeneratedComponentManager<*>) {
            // The holder lives in the retained component, so it outlasts a recreation.
            val holder = componentManagerInstance().savedStateHandleHolder

            viewModelHolder = holder

            // The extras are set only when empty, so an earlier value is kept until onDestroy
            // clears it.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Null when the application is not a GeneratedComponentManager, since onCreate then skips
        // the assignment; the safe call turns this into a no-op.
        this.viewModelHolder?.clear()
    }
}
