package app.mvi

import Tb.d_2
import android.app.Application
import androidx.lifecycle.a_2
import androidx.lifecycle.x0_2
import kotlin.coroutines.CoroutineContext
import r2.h
import r2.i_2
import r2.m_2

abstract class AndroidViewModelBase(application: Application) : a_2(), i_2 {

    /**
     * Adds d_2.b to the context of x0_2.j(this). The right-hand element replaces any element with
     * the same key.
     */
    val scope: CoroutineContext = x0_2.j(this).coroutineContext + d_2.b

    val callbacks = m_2()

    final override fun addOnPropertyChangedCallback(callback: h?) {
        callbacks.a(callback)
    }

    final override fun removeOnPropertyChangedCallback(callback: h?) {
        callbacks.f(callback)
    }

}
