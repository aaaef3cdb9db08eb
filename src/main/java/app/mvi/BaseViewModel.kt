package app.mvi

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.x0_2
import app.brewing.SortOptionState
import kotlin.coroutines.CoroutineContext
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

abstract class BaseViewModel : ViewModel(), Observable {

    open val sortingHandler: SortOptionState? = null

    /**
     * Adds d_2.b to the context of x0_2.j(this). The right-hand element replaces any element with
     * the same key.
     */
    val io: CoroutineContext = x0_2.j(this).coroutineContext + Dispatchers.IO

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.a(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.f(callback)
    }

    /**
     * notifyChange passes 0 as the field id. notifyPropertyChanged passes the given id.
     */
    fun notifyChange() { callbacks.c(0, this) }
    fun notifyPropertyChanged(fieldId: Int) { callbacks.c(fieldId, this) }

    /**
     * genericEffect exposes this same object typed as Z_2.
     */
    val _genericEffect = MutableLiveData()
    val genericEffect: LiveData = _genericEffect
}
