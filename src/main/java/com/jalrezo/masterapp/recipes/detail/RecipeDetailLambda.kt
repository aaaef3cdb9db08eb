/*
 * A single Function0 that runs one of several behaviors chosen by caseIndex, casting receiver and
 * argument to whatever that case needs. Case 0 hands a recipe and a UriHandler to
 * RecipeDetailFragment.openRecipeUrl, case 1 builds a name-to-index map for a serialization
 * descriptor, case 3 navigates to instrument settings, and the rest pass argument to a stored
 * callback. If caseIndex is paired with receiver or argument values of the wrong types, invoke
 * fails with ClassCastException.
 */
package com.jalrezo.masterapp.recipes.detail

import app.data.model.InstrumentEntity
import app.data.model.RecipeEntity
import app.devices3.ActionManageDevicesToInstrumentsSettings
import app.util.navigateSafe
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import java.util.LinkedHashMap

/**
 * Un Objeto Lambda.
 * Agrupa varias funciones; el comportamiento depende de caseIndex.
 */
class RecipeDetailLambda(private val caseIndex: Int, private val receiver: Any?, private val argument: Any?) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.caseIndex) {

            0 -> RecipeDetailFragment.openRecipeUrl(receiver as RecipeEntity, argument as androidx.compose.ui.platform.UriHandler)
            1 -> {
                // Construye el mapa de nombres a índices de elementos del descriptor
                val map = LinkedHashMap<String, Int>()
                val json = argument as kotlinx.serialization.json.Json
                val descriptor = receiver as Zb.g_2
                // Names are lowercased only when json.a.m holds and descriptor.c() equals
                // Zb.k_2.m; in every other case element names are not added at all.
                val useLowercase = json.a.m && descriptor.c() == Zb.k_2.m
                dc.j_2.p(descriptor, json)
                for (index in 0 until descriptor.g()) {
                    // singleOrNull yields null when the list from descriptor.i(index) holds no
                    // JsonNames or more than one, so that element registers no alternative names.
                    val jsonNames = descriptor.i(index).filterIsInstance<kotlinx.serialization.json.JsonNames>().singleOrNull()
                    jsonNames?.names?.forEach { name ->
                        dc.j_2.g(map, descriptor, if (useLowercase) name.lowercase() else name, index)
                    }
                    val elementName = if (useLowercase) descriptor.h(index).lowercase() else null
                    if (elementName != null) {
                        dc.j_2.g(map, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as emptyMap() rather than as the empty
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            2 -> {
                (this.receiver as (String) -> Unit).invoke(argument as String)
                Unit
            }
            3 -> {
                val instrument = argument as InstrumentEntity
                (this.receiver as ManageDevicesComposeFragment).navigateSafe(
                    ActionManageDevicesToInstrumentsSettings(instrument.name, instrument.id), null)
                Unit
            }
            else -> {
                (receiver as (MeasurementMode) -> Unit).invoke(argument as MeasurementMode)
                Unit
            }
        }
    }
}
