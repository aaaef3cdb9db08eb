/*
 * Immutable pair of int dimensions; the constructor takes width before height.
 */
package app.activity;

import kotlin.jvm.functions.Function1;

public final class IntPair {
    public final int height;
    public final int width;

    public IntPair(int width, int height, Function1 marker) {
        this.width = width;
        this.height = height;
    }

}
