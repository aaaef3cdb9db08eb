/*
 * Draws a MaterialShapeDrawable with a rectangular hole cut out of it; the hole's bounds live in a
 * CutoutShapeState that is shared with drawables made from that state. f clips out cutoutBounds,
 * delegates to the parent drawing and then restores the canvas. setCutoutBounds updates the
 * rectangle and invalidates only when a value changes.
 */
package app.ui.textfield;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import graphics.CanvasCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.g_2;

public final class CutoutShapeDrawable extends MaterialShapeDrawable {
    public static final int DEFAULT_CLIP_FLAGS = 0;
    public CutoutShapeState shapeState;

    @Override // com.google.android.material.shape.MaterialShapeDrawable
    public final void f(Canvas canvas) {
        // An empty cutout skips the save, clip and restore entirely.
        if (this.shapeState.cutoutBounds.isEmpty()) {
            super.f(canvas);
            return;
        }
        canvas.save();
        // API 26 and above clip out through CanvasCompat; older releases use the DIFFERENCE region
        // operation for the same effect.
        if (Build.VERSION.SDK_INT >= 26) {
            CanvasCompat.clipOutRect(canvas, this.shapeState.cutoutBounds);
        } else {
            canvas.clipRect(this.shapeState.cutoutBounds, Region.Op.DIFFERENCE);
        }
        super.f(canvas);
        // Restoring undoes the clip so later drawing on the same canvas is not masked.
        canvas.restore();
    }

    @Override // com.google.android.material.shape.MaterialShapeDrawable, android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // The copy constructor assigns the same cutoutBounds reference, so calling setCutoutBounds
        // after mutate still changes the rectangle seen through the original state.
        this.shapeState = new CutoutShapeState(this.shapeState);
        return this;
    }

    public final void setCutoutBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.shapeState.cutoutBounds;
        // Comparing all four edges avoids an invalidate when the bounds have not changed.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    public CutoutShapeDrawable(g_2 state) {
        super(state);
    }
}
