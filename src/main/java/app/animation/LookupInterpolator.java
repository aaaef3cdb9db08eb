/*
 * Maps an input fraction to an output from a table of evenly spaced samples that subclasses pass
 * in. The table needs at least two values for stepSize to be finite. Inputs at or beyond either
 * end are pinned to 0 or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

// Interpolates linearly between evenly spaced sample values.
public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1) {
            return 1f;
        }
        if (f <= 0) {
            return 0f;
        }
        float[] values = this.values;
        // With 5 values, stepSize is 0.25. Then f = 0.6 gives min 2, interpolation 0.1 and
        // position 0.4 into the segment from values[2] to values[3]. The clamp keeps min + 1 a
        // valid index.
        int min = Math.min((int)(f * (values.length - 1)), values.length - 2);
        float interpolation = f - min * this.stepSize;
        float f2 = values[min];
        return com.google.android.gms.internal.mlkit_vision_barcode.b_2.a(values[min + 1], f2, interpolation / this.stepSize, f2);
    }
}
