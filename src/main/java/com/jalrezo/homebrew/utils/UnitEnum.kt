/*
 * Names the measurement unit kinds; declares only constants, with no values or behaviour.
 */
package com.jalrezo.homebrew.utils

enum class UnitEnum {
    brix,
    alcoholVolume,
    alcoholWeight,
    plato,
    specificGravity2020Spirits,
    specificGravityBeerCoefficient,
    specificGravityCurrentTemperature,
    density,
    extract,
    alcoholVolumeDma
}
