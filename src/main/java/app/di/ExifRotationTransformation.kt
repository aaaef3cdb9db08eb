/*
 * Acts as a Picasso Transformation: transform returns either the decoded bitmap or a rotated copy.
 * key() embeds the URI, so results for different images are cached apart.
 */
package app.di

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import com.squareup.picasso.Transformation

// Rotates the bitmap by the orientation the content resolver reports for the URI.
class ExifRotationTransformation(private val context: Context, private val uri: Uri) : Transformation {
    override fun transform(source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        }
        var orientation: Int? = null
        val cursor = context.contentResolver.query(uri, arrayOf("orientation"), null, null, null)
        cursor?.use {
            // Zero rows, several rows or a null cursor leave orientation null, so the source comes
            // back unrotated.
            if (it.count == 1) {
                it.moveToFirst()
                orientation = it.getInt(0)
            }
        }
        if (orientation == null || orientation == 0) {
            return source
        }

        val matrix = Matrix()
        matrix.preRotate(orientation!!.toFloat())
        val transformedSource = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)

        // createBitmap can return the source itself, so the source is recycled only when a new
        // bitmap replaced it, as Picasso expects.
        if (!transformedSource.equals(source)) {
            source.recycle()
        }

        return transformedSource
    }

    override fun key(): String = "documentExifTransform($uri))"
}
