/*
 * Base view model that implements data binding's Observable by hand. Bindings register listeners
 * in a private PropertyChangeRegistry, and subclasses call notifyChange or notifyPropertyChanged
 * after changing a bound value so those listeners read it again. It also offers an IO coroutine
 * context tied to the view model's scope and a LiveData stream for one-off effects.
 */
package app.mvi

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.brewing.SortOptionState
import kotlin.coroutines.CoroutineContext
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

abstract class BaseViewModel : ViewModel(), Observable {

    open val sortingHandler: SortOptionState? = null

    /**
     * Adds Dispatchers.IO to the context of viewModelScope. The right-hand element replaces any element with
     * the same key.
     */
    val io: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Field id 0 tells listeners that every bound property may have changed.
     */
    fun notifyChange() { callbacks.notifyCallbacks(this, 0, null) }
    fun notifyPropertyChanged(fieldId: Int) { callbacks.notifyCallbacks(this, fieldId, null) }

    /**
     * genericEffect exposes this same object as read-only LiveData.
     */
    val _genericEffect = MutableLiveData<Any>()
    val genericEffect: LiveData<Any> = _genericEffect
}
