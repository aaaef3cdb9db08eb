/*
 * A no-argument function object whose invoke does nothing when called.
 */
package com.jalrezo.homebrew.bluetooth.services

object StartMeasurementInstantCallback : () -> Unit{

    override fun invoke() {
    }
}
