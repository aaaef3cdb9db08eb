/*
 * Composable body for a surface. Unless the composer can skip, it builds a modifier from the
 * surface defaults and minimum height and remembers a SurfaceContent lambda around the two slots
 * and the body. It then passes that lambda with the shape, container color and elevation to
 * Surfaces.surface.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

/** Composable content that draws a surface with the given shape, colors and elevation around its slots. */
class SurfaceContentFunction(
    @JvmField val shape: app.ui.graphics.Shape,
    @JvmField val colors: SurfaceColors,
    @JvmField val elevation: Float,
    @JvmField val startSlot: app.ui.runtime.ComposableLambda,
    @JvmField val body: Function2<*, *, *>,
    @JvmField val endSlot: app.ui.runtime.ComposableLambda,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composerArgument: Any?, changed: Any?): Any? {
        val composer = composerArgument as androidx.compose.runtime.Composer
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and no surface is emitted.
        if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.ComposerImpl).skipping) {
            (composer as androidx.compose.runtime.ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.k(app.ui.surface.SurfaceDefaults.modifier),
                0.0f,
                app.ui.surface.SurfaceDefaults.minHeight,
                1
            )
            val containerColor = colors.containerColor
            val content = app.ui.runtime.ComposableLambdas.remember(
                -1706202235,
                SurfaceContent(startSlot, body, endSlot),
                composer
            )
            Surfaces.surface(modifier, shape, containerColor, 0L, elevation, 0.0f, null, content, composer, 12582918, 104)
        }
        return Unit
    }
}
