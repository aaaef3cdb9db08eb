package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.activity.HostActivity
import app.bytes.ByteConverter
import app.codec.TypeDispatcher
import app.component.ComponentOwner
import app.lifecycle.RetainedViewModelFactory
import app.session.DocumentOverlayStore
import app.ui.base.BaseBindingActivity
import app.viewmodel.ViewModelEntryPoint
import app.viewmodel.ViewModelFactory
import com.jalrezo.masterapp.MainActivity
import dialog.navigation.ComponentManager
import dialog.navigation.NavigationViewModel

abstract class BaseComponentActivity : BaseBindingActivity(), ComponentOwner {
    @JvmField
    var viewModelHolder: TypeDispatcher? = null

    /**
     * This casts to MainActivity, so constructing any other subclass throws ClassCastException.
     */
    init {
        this.addOnContextAvailableListener(
            OnCreateCallback((this as MainActivity), 0)
        )
    }

    final override fun generatedComponent(): Any = componentManagerInstance().generatedComponent()

    /**
     * Each call builds a new factory from the entry point and passes the superclass factory into
     * ViewModelFactory.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()

        val component = ByteConverter.entryPoint(this, ViewModelEntryPoint::class.java) as ViewModelComponent
        val entries = component.createViewModelMap()
        val retainedComponent = component.retainedComponent
        val appComponent = component.appComponent

        val builder = DocumentOverlayStore(10, appComponent, retainedComponent)

        return ViewModelFactory(entries, defaultViewModelProviderFactory, builder)
    }

    @JvmField
    var injected = false

    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    @JvmField
    val componentLock = Any()

    /**
     * Double-checked locking. The volatile read skips the lock once the manager is set, and the
     * second check inside the lock stops two threads from each creating a manager.
     */
    fun componentManagerInstance(): ComponentManager {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }
        return this.componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getApplication() is ComponentOwner) {
            val retainedManager = componentManagerInstance().activityOwner as ComponentManager
            val owner = retainedManager.builder
            val context = retainedManager.activityOwner as HostActivity

            val factory = RetainedViewModelFactory(context, 2)
            val provider = DocumentOverlayStore(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)

            val modelClass = NavigationViewModel::class

            val name = modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

            // This key matches ViewModelProvider's default key, so it yields the same
            // NavigationViewModel as a plain get for that class.
            val holder = (provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name") as NavigationViewModel).dispatcher

            viewModelHolder = holder

            // The target is set only when empty, so an earlier value is kept until onDestroy
            // clears it.
            if (holder.target == null) {
                holder.target = getDefaultViewModelCreationExtras()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // This clears the retained holder's reference so it does not keep this activity's extras.
        // The next onCreate fills it again because the target is then null.
        this.viewModelHolder?.target = null
    }
}
