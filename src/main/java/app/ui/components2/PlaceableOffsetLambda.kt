/*
 * Places one Placeable at x 0 and a fixed y offset; placeRelative mirrors x for right-to-left
 * layouts.
 */
package app.ui.components2

import androidx.compose.ui.layout.Placeable

class PlaceableOffsetLambda(
    private val placeable: Placeable,
    private val offset: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.run {
            placeable.placeRelative(0, offset)
        }
    }
}
