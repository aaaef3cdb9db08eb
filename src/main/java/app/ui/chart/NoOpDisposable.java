/*
 * Effect cleanup handle that stores an int index; dispose only reads that index and releases
 * nothing.
 */
package app.ui.chart;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    public final int index;

    public NoOpDisposable(int i) {
        this.index = i;
    }

    @Override
    public final void dispose() {
        int i = this.index;
    }

    private final void reset() {}

    private final void release() {}
}
