/*
 * Carries the SetupUnit picked in a row up to the screen's handler.
 */
package app.units.ui

import app.units.SetupUnit

data class SelectUnit(
    val unit: SetupUnit
)
