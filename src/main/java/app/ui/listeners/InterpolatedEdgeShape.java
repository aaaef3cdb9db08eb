/*
 * Subclass of f_2 whose e method maps an interpolation fraction into the 0.4 to 1.0 span through
 * AnimationMath.interpolate.
 */
package app.ui.listeners;

import app.ui.anim.AnimationMath;

import com.google.android.material.shape.f_2;

/**
 * Shape whose value is interpolated between 0.4 and 1.0.
 */
public final class InterpolatedEdgeShape extends f_2 {
    public InterpolatedEdgeShape(int edgeTreatmentType) {
        super(edgeTreatmentType);
    }

    @Override
    public final float e(float interpolation, float progress) {
        // The progress argument is ignored, so the result depends on interpolation alone.
        return AnimationMath.interpolate(0.4f, 1.0f, interpolation);
    }
}
