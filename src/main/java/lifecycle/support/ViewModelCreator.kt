/*
 * Shared factory that ignores the creation extras and returns f_2.k applied to j_2.p of the
 * requested class.
 */
package lifecycle.support

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import h3.f_2
import i0.j_2
import kotlin.reflect.KClass

object ViewModelCreator : ViewModelProvider.Factory {
    override fun c(modelClass: KClass<*>, extras: CreationExtras): ViewModel {
        return f_2.k(j_2.p(modelClass))
    }
}
