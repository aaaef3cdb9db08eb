/*
 * Returns one value for each kind from the object it wraps, first casting fromOwner to the type
 * that kind expects. Most kinds yield a ViewModelStoreOwner. That owner is either a wrapped
 * fragment or the result of invoking a wrapped function, so instances can nest and resolve lazily
 * through one another. Other kinds fetch the input method service from a view's context, build an
 * input connection, or clear a field on h or k_2 before calling its f0.
 */
package app.iap.ui

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.settings.displayunits.views.DisplayUnitsFragment
import com.jalrezo.masterapp.settings.measurementmode.MeasurementModeFragment
import com.jalrezo.masterapp.settings.measurementunit.more_units.views.AppsPromotionDialogFragment
import com.jalrezo.masterapp.settings.measurementunit.more_units.views.AppsPromotionFragment
import kotlin.jvm.functions.Function0
import v0.B_2
import v0.v_2
import w0.h
import w0.k_2

class OwnerLambda(val fromOwner: Any, val kind: Int) :
    Function0<Any?> {
    override fun invoke() = when (kind) {
        // A wrong wrapped type, or an inner result that is not a ViewModelStoreOwner, throws
        // ClassCastException here and in every similar branch.
        0 -> (fromOwner as FragmentLambda).invoke() as ViewModelStoreOwner
        1 -> fromOwner as DisplayUnitsFragment
        // The inner OwnerLambda resolves first, so a chain of wrappers unwinds down to a single
        // owner.
        2 -> (fromOwner as OwnerLambda).invoke() as ViewModelStoreOwner
        3 -> fromOwner as MeasurementModeFragment
        4 -> (fromOwner as OwnerLambda).invoke() as ViewModelStoreOwner
        5 -> {
            // The system input method service is looked up through the context of the view held in
            // b.
            val systemService = ((fromOwner as v_2).b as View).context.getSystemService("input_method")
            systemService as InputMethodManager
        }

        // Passing false to BaseInputConnection marks the connection as not being a full editor.
        6 -> BaseInputConnection((fromOwner as B_2).a, false)
        7 -> fromOwner as ABVCalculationMethodDialogFragment
        8 -> (fromOwner as OwnerLambda).invoke() as ViewModelStoreOwner
        9 -> (fromOwner as Function0<*>).invoke() as ViewModelStoreOwner
        10 -> (fromOwner as Function0<*>).invoke() as ViewModelStoreOwner
        11 -> (fromOwner as Function0<*>).invoke() as ViewModelStoreOwner
        12 -> (fromOwner as Function0<*>).invoke() as ViewModelStoreOwner
        13 -> {
            val target = fromOwner as h
            // The field is cleared before f0 runs on the same object, and true is returned
            // whatever f0 does.
            target.l0 = null
            h.f0(target)
            true
        }

        14 -> {
            val target = fromOwner as k_2
            target.h0 = null
            k_2.f0(target)
            true
        }

        15 -> fromOwner as AppsPromotionDialogFragment
        16 -> (fromOwner as OwnerLambda).invoke() as ViewModelStoreOwner
        17 -> fromOwner as AppsPromotionFragment
        18 -> (fromOwner as OwnerLambda).invoke() as ViewModelStoreOwner
        19 -> (fromOwner as Function0<*>).invoke() as ViewModelStoreOwner
        else -> (fromOwner as Function0<*>).invoke() as ViewModelStoreOwner
    }
}
