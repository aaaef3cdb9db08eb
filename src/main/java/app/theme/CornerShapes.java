/*
 * Holds one shared rounded-corner shape, created at class initialization with the radius taken
 * from DelayedTask.radius.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import tokens.DelayedTask;

public abstract class CornerShapes {
    public static final RoundedCornerShape roundedCornerShape;
    static {
        float radius = DelayedTask.radius;
        roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(DelayedTask.radius);
    }
}
