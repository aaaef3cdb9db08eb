/*
 * Supplies draw-behind callbacks for Compose. Most kinds fill the scope with one packed color,
 * while kinds 8, 12 and 16 pass the color to helpers and return their results.
 */
package app.onboarding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.brewing.recipeCardImageDrawBehind
import app.ui.components2.drawBehindBackground
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment

class DrawBehindLambda(val kind: Int, val color: Long) : Function1<DrawScope, Any?> {
    override fun invoke(drawScope: DrawScope): Any? {
        // Kinds 0, 1, 2, 3, 7, 10 and every unlisted kind all draw the same full rectangle in the
        // color given by color.toULong().
        when (kind) {
            0, 10 -> drawScope.drawRect(Color(color.toULong()))
            1 -> drawScope.drawRect(Color(color.toULong()))
            2, 3 -> drawScope.drawRect(Color(color.toULong()))
            7 -> drawScope.drawRect(Color(color.toULong()))
            8 -> return recipeCardImageDrawBehind(color, drawScope)
            12 -> return drawBehindBackground(color, drawScope)
            16 -> return RecipeDetailFragment.drawBatchItemBackground(color, drawScope)
            else -> drawScope.drawRect(Color(color.toULong()))
        }
        return Unit
    }
}
