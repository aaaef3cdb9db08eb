package app.activity;

import ua.k_2;

public final class IntPair {
    public final int height;
    public final int width;

    /**
     * Arguments run width then height, the reverse of the field order.
     */
    public IntPair(int width, int height, k_2 marker) {
        this.width = width;
        this.height = height;
    }

}
