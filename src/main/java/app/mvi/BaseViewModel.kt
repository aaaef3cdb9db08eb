package app.mvi

import Tb.d_2
import androidx.lifecycle.D0_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.x0_2
import app.brewing.SortOptionState
import kotlin.coroutines.CoroutineContext
import r2.h
import r2.i_2
import r2.m_2

abstract class BaseViewModel : D0_2(), i_2 {

    open val sortingHandler: SortOptionState? = null

    /**
     * Adds d_2.b to the context of x0_2.j(this). The right-hand element replaces any element with
     * the same key.
     */
    val io: CoroutineContext = x0_2.j(this).coroutineContext + d_2.b

    private val callbacks = m_2()

    override fun addOnPropertyChangedCallback(callback: h) {
        callbacks.a(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: h) {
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
    val _genericEffect = f0_2()
    val genericEffect: Z_2 = _genericEffect
}
