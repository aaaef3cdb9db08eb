/*
 * Base for application-aware view models that data binding can observe: listeners go into one
 * PropertyChangeRegistry, and coroutines can run on the IO dispatcher but are still cancelled with
 * the view model's lifecycle scope.
 */
package app.mvi

import kotlinx.coroutines.Dispatchers
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

abstract class AndroidViewModelBase(application: Application) : AndroidViewModel(application), Observable {

    /**
     * Adds Dispatchers.IO to the context of viewModelScope. The right-hand element replaces any element with
     * the same key.
     */
    val scope: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    val callbacks = PropertyChangeRegistry()

    /**
     * Final, so subclasses cannot bypass the shared registry when bindings attach or detach
     * listeners.
     */
    final override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }

    final override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }

}
