package lifecycle.support

import J2.e_2
import androidx.lifecycle.D0_2
import androidx.lifecycle.F0_2
import h3.f_2
import i0.j_2
import kotlin.reflect.KClass

object ViewModelCreator : F0_2 {
    /**
     * Ignores extras. The result depends only on modelClass.
     */
    override fun c(modelClass: KClass<*>, extras: e_2): D0_2 {
        return f_2.k(j_2.p(modelClass))
    }
}
