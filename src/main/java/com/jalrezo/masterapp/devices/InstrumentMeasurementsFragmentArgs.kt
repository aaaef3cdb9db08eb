/*
 * Holds the two string arguments of the instrument measurements screen and rebuilds them from a
 * navigation Bundle.
 */
package com.jalrezo.masterapp.devices

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the instrument measurements screen, as ActionToInstrumentMeasurements writes
 * them: the instrument's name and its identifier.
 */
data class InstrumentMeasurementsFragmentArgs(
    val instrumentName: String,
    val instrumentId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstrumentMeasurementsFragmentArgs {
            bundle.setClassLoader(InstrumentMeasurementsFragmentArgs::class.java.classLoader)
            // A missing key and an explicit null both fail with IllegalArgumentException, and the
            // same holds for instrumentId below. An empty string is accepted.
            val instrumentName = bundle.getString("instrumentName")
                ?: throw IllegalArgumentException("Required argument \"instrumentName\" is missing or null")
            val instrumentId = bundle.getString("instrumentId")
                ?: throw IllegalArgumentException("Required argument \"instrumentId\" is missing or null")
            return InstrumentMeasurementsFragmentArgs(instrumentName, instrumentId)
        }
    }
}
