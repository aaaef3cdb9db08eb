package app.recipe.edit

import androidx.compose.runtime.FloatState

/** The value a slider of the recipe form stands at now. */
fun FloatState.currentFloat(): Float = floatValue
