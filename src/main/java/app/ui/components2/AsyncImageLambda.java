/*
 * Stores the arguments of one ContentViewersKt.CoilImage call so the Compose runtime can rerun it
 * when its scope restarts; invoke takes the composer from its first argument, unboxes and ignores
 * the second, and passes the stored values back unchanged.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AsyncImageLambda implements kotlin.jvm.functions.Function2 {
        public final coil3.l_2 imageLoader;
    public final coil3.memory.a_2 memoryCache;
    public final int width;
    public final int height;

    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // OR-ing 1 sets bit 0, the force bit, so the rerun does not skip CoilImage even if every
        // argument is the same as before.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ContentViewersKt.CoilImage(imageLoader, memoryCache, width, height, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }

	
	public AsyncImageLambda(coil3.l_2 imageLoader, coil3.memory.a_2 memoryCache, int width, int height, int flags) {
		this.imageLoader = imageLoader;
		this.memoryCache = memoryCache;
		this.width = width;
		this.height = height;
		this.flags = flags;
	}
	
}
