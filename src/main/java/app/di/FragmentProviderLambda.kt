/*
 * Forwards a no-argument call to a target whose expected type is fixed by arity. For most codes
 * the target is cast to a provider type and invoked. Codes 5, 9, 12 and 17, and any unmatched
 * code, return the cast target itself. Codes 6, 10, 13 and 18 invoke another
 * FragmentProviderLambda, so calls can chain, and the result is whatever the inner lambda's own
 * arity yields. Casts happen only when invoke runs, so a target of the wrong type fails with
 * ClassCastException at that point, not at construction.
 */
package app.di

import app.addbatch.FragmentArgumentsProvider
import app.addbatch.RequireActivityProvider
import app.cyvizo.CyviZoProvider
import app.chooseproject.ChooseProjectFragmentAccessor
import app.pelvirex.nav.FragmentSource
import app.debug.trigger.TriggerErrorFragmentProvider
import app.velnetec.FragmentOwnerSupplier
import app.measure.viewmodel.AddValueFragmentProvider
import app.measure.viewmodel.MeasureViewModelOwnerProvider
import app.owners.ViewModelStoreProvider
import app.projects.alcohol.AlcoholCorrectionFragmentProvider
import app.tools.beerabv.BeerAbvViewModelOwnerProvider
import app.tools.brixcuttingoil.BrixToCuttingOilActivityLambda
import app.tools.freezingpoint.FreezingPointProvider
import app.calnotor.CalnoTorFragmentAccessor
import app.ui.base.ActivityViewModelSource
import app.ui.base.FragmentArgumentSupplier
import app.ui.devices.DeviceGroupHostFragment
import com.jalrezo.masterapp.ads.Dma35AdFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterFragment
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthConversionFragment
import debugfragment.DebugViewModelOwnerLambda
import zenvonix.ZenvoNixViewModelOwnerLambda

/**
 * The target is untyped, so target and arity have to be chosen together: the arity alone decides
 * which cast is applied.
 */
class FragmentProviderLambda(val target: Any?, val arity: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.arity) {
            // FragmentAccessor then applies its own arity to pick which fragment value comes back.
            0 -> (this.target as FragmentAccessor).invoke()
            1 -> (this.target as FragmentOwnerSupplier).invoke()
            2 -> (this.target as RequireActivityProvider).invoke()
            3 -> (this.target as FragmentArgumentsProvider).invoke()
            4 -> (this.target as BeerAbvViewModelOwnerProvider).invoke()
            // Returned without invoking. Because the cast is to a non-null type, a null target
            // throws here instead of producing null.
            5 -> this.target as Dma35AdFragment
            6 -> (this.target as FragmentProviderLambda).invoke()
            7 -> (this.target as AddValueFragmentProvider).invoke()
            8 -> (this.target as MeasureViewModelOwnerProvider).invoke()
            9 -> this.target as ToolBeerColorConverterFragment
            10 -> (this.target as FragmentProviderLambda).invoke()
            11 -> {
                // Code 11 is the only branch that can return null directly. Every other branch
                // either casts or delegates.
                val span = this.target as I1.b_2
                // No result for the sentinel size value or when W0.h.e holds for the size
                if ((span.c.value as W0.h).a_4 != 9205357640488583168L) {
                    val sizeState = span.c
                    if (!W0.h.e((sizeState.value as W0.h).a_4)) {
                        // The long passed to span.a.b is the same a_4 field both checks examined,
                        // read again from sizeState.
                        val packedSize = (sizeState.value as W0.h).a_4
                        return span.a.b(packedSize)
                    }
                }
                null
            }
            12 -> this.target as DeviceGroupHostFragment
            13 -> (this.target as FragmentProviderLambda).invoke()
            14 -> (this.target as TriggerErrorFragmentProvider).invoke()
            15 -> (this.target as AlcoholCorrectionFragmentProvider).invoke()
            16 -> (this.target as ViewModelStoreProvider).invoke()
            17 -> this.target as ArchivedProjectsFragment
            18 -> (this.target as FragmentProviderLambda).invoke()
            19 -> (this.target as BrixToCuttingOilActivityLambda).invoke()
            20 -> (this.target as CalnoTorFragmentAccessor).invoke()
            21 -> (this.target as ChooseProjectFragmentAccessor).invoke()
            22 -> (this.target as CyviZoProvider).invoke()
            23 -> (this.target as FragmentSource).invoke()
            24 -> (this.target as FreezingPointProvider).invoke()
            25 -> (this.target as FragmentArgumentSupplier).invoke()
            26 -> (this.target as ActivityViewModelSource).invoke()
            27 -> (this.target as DebugViewModelOwnerLambda).invoke()
            28 -> (this.target as ZenvoNixViewModelOwnerLambda).invoke()
            else -> this.target as ToolLengthConversionFragment
        }
    }

}
