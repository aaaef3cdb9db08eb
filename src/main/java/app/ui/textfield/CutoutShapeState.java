/*
 * Holds the cutout rectangle alongside the shape state inherited from g_2, and builds
 * CutoutShapeDrawable instances from it. Every drawable made by newDrawable reads its cutout from
 * this same state object.
 */
package app.ui.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.g_2;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CutoutShapeState extends g_2 {
    public final RectF cutoutBounds;

    public CutoutShapeState(ShapeAppearanceModel shapeAppearanceModel, RectF rectF) {
        super(shapeAppearanceModel);
        this.cutoutBounds = rectF;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        CutoutShapeDrawable cutoutShapeDrawable = new CutoutShapeDrawable(this);
        // Assigned after construction because the CutoutShapeDrawable constructor only passes the
        // state to its parent and leaves shapeState unset.
        cutoutShapeDrawable.shapeState = this;
        cutoutShapeDrawable.invalidateSelf();
        return cutoutShapeDrawable;
    }

    public CutoutShapeState(CutoutShapeState cutoutShapeState) {
        super(cutoutShapeState);
        // The rectangle reference is shared, not copied, so both states see the same bounds.
        this.cutoutBounds = cutoutShapeState.cutoutBounds;
    }
}
