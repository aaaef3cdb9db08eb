/*
 * Defines one callable whose invoke dispatches on kind to one of several unrelated actions. For
 * each case, receiver is cast to the type that case expects, so a receiver of the wrong type for a
 * kind fails with ClassCastException. Most cases are short UI or state steps: navigating up,
 * closing dialogs, posting a flag, building a toast view, or checking connected device types. Case
 * 9 is a full bitmap decode. It reads the bounds and EXIF data through peeks of one buffered
 * source, then chooses the config, sample size and density scaling, decodes once, and redraws the
 * bitmap if it must be mirrored or rotated.
 */
package com.jalrezo.masterapp.projects.recordings

import app.measure.ActionLambda
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.LayoutInflater
import bitmaps.isHardwareConfig
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.feed.FeedDialogFragment
import com.jalrezo.masterapp.feed.ForcedFeedFragment
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.settings.calculations.smartref.zalranex.ZalraNexFragment
import com.jalrezo.masterapp.settings.devicesettings.adjustment.views.ZeroAdjustmentEasyDensFragment
import app.ui.binding.CustomViewToastBinding
import decode.BitmapPaint
import decode.CatchingSource
import decode.DecodedImage
import decode.ExifOrientation
import decode.ExifSourceStream
import decode.ImageBitmapDecoder
import exif.ExifReader
import imageutils.readExtra
import imageutils.toRoundedInt
import images.toImage
import navigation.findNavController
import network.CallFactoryClient
import okhttp3.Call
import okio.buffer
import request.ImageExtras
import request.SizeKeys
import size.DecodePrecision
import sizing.computeTargetSize
import stats.StatsModel
import toastmodel.ActionLambdaItem
import toastview.RecordView
import kotlin.math.max
import kotlin.math.min

/**
 * receiver and kind are fixed at construction, and the return type depends on kind: side-effect
 * cases return Unit, others return a view, an iterator, a Boolean or a decoded image.
 */
class RecordingsTask(@JvmField val receiver: Any?, @JvmField val kind: Int) :
() -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> RecordingsFragment.setMenuHidden(receiver as RecordingsFragment)
        1 -> {
            (receiver as ZalraNexFragment).findNavController().navigateUp()
            Unit
        }
        2 -> {
            receiver as ZeroAdjustmentEasyDensFragment
            // Runs only if the fragment was not paused; a timeout that fires while paused leaves
            // the device connected and shows no popup.
            if (!receiver.wasPaused) {
                receiver.hideLoading()
                val viewModel = receiver.deviceViewModel
                // The device is looked up by the screen title; if none is found, the disconnect is
                // skipped but the timeout popup is still shown.
                val device = viewModel.findDevice(receiver.getTitle())
                if (device != null) {
                    viewModel.connectionManager.disconnect(device)
                }
                receiver.addPopup(
                    receiver.getString(R.string.adjustment_timed_out_message),
                    isProNotification = true
                )
            }
            Unit
        }
        3 -> {
            (receiver as FeedDialogFragment).findNavController().navigateUp()
            Unit
        }
        4 -> {
            (receiver as ForcedFeedFragment).findNavController().navigateUp()
            Unit
        }
        5 -> {
            val tempInput = receiver as ActionLambdaItem
            // Returns a RecordView whose toast layout is inflated directly into it, with
            // attachToParent set to true; the view and its binding both get the same item.
            RecordView(tempInput.context).apply {
                item = tempInput
                CustomViewToastBinding.inflate(LayoutInflater.from(context), this, true).apply {
                    item = tempInput
                }
            }
        }
        // postValue allows this call from any thread, and observers receive false later on the
        // main thread.
        6 -> (receiver as StatsModel)._measureOff.postValue(false)
        // Both iterator cases wrap the receiver in place without copying it.
        7 -> (receiver as Array<out Any>).iterator()
        8 -> (receiver as Iterable<*>).iterator()
        9 -> {
            val options = BitmapFactory.Options()
            val decoder = receiver as ImageBitmapDecoder
            // BitmapFactory is never allowed to hide a read failure: catchingSource.exception is
            // checked after each pass, so a source error is rethrown instead of showing up as
            // missing or partial data.
            val catchingSource = CatchingSource(decoder.imageSource.source())
            val bufferedSource = catchingSource.buffer()

            // Read only the image bounds first.
            options.inJustDecodeBounds = true
            // peek reads ahead without consuming the buffer, so the later full decode still starts
            // at the first byte.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            catchingSource.exception?.let { throw it }
            options.inJustDecodeBounds = false

            val mimeType = options.outMimeType
            // With policy kind 0, EXIF is read only for JPEG, WebP, HEIC and HEIF; with any other
            // kind it is read for every format.
            val readsExif = when (decoder.orientationPolicy.kind) {
                0 -> mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")
                else -> true
            }

            val exifOrientation = if (readsExif) {
                val exif = ExifReader(ExifSourceStream(bufferedSource.peek().inputStream()))
                val orientation = exif.readInt(1, "Orientation")
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                // For example, Orientation 6 gives 90 degrees with no flip, 5 gives 270 degrees
                // flipped, and 1 gives 0 with no flip, so no redraw happens.
                val rotationDegrees = when (exif.readInt(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifOrientation(isFlipped, rotationDegrees)
            } else {
                ExifOrientation.NONE
            }
            catchingSource.exception?.let { throw it }

            options.inMutable = false
            val decodeOptions = decoder.options
            if (Build.VERSION.SDK_INT >= 26) {
                if (readExtra(decodeOptions, ImageExtras.colorSpace) != null) {
                    options.inPreferredColorSpace = readExtra(decodeOptions, ImageExtras.colorSpace)
                }
            }
            options.inPremultiplied = readExtra(decodeOptions, ImageExtras.premultipliedAlpha)

            var config = readExtra(decodeOptions, ImageExtras.bitmapConfig)
            val rotation = exifOrientation.rotationDegrees
            val isFlipped = exifOrientation.isFlipped
            // Flipping or rotating needs a bitmap that can be drawn on a canvas.
            if ((isFlipped || rotation > 0) && (config == null || isHardwareConfig(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is used only when it is allowed, the chosen config is ARGB_8888 and the
            // source is JPEG; this halves the bytes per pixel from 4 to 2.
            if (readExtra(decodeOptions, ImageExtras.allowRgb565) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }

            options.inPreferredConfig =
                if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // Bounds of zero or less mean the size is unknown, so the else branch decodes at full
            // size with no scaling.
            if (outWidth > 0 && outHeight > 0) {
                // Width and height are swapped when the image is rotated by 90 or 270 degrees.
                val isSwapped = rotation == 90 || rotation == 270
                val srcWidth = if (isSwapped) outHeight else outWidth
                val srcHeight = if (isSwapped) outWidth else outHeight

                val maxSize = readExtra(decodeOptions, SizeKeys.maxSize)
                val scale = decodeOptions.scale
                // Width in the upper 32 bits, height in the lower 32 bits.
                val dstSize = computeTargetSize(srcWidth, srcHeight, decodeOptions.size, scale, maxSize)
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()

                // For example, a source of 4000x3000 with a target of 1000x750 gives ratios of 4
                // and 4 and a sample size of 4. A width ratio of 3 rounds down to 2 through
                // highestOneBit.
                val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                // Ordinal 0 takes the smaller power of two and ordinal 1 the larger.
                // coerceAtLeast(1) handles upscaling, where a ratio is 0.
                val sampleSize = when (scale.ordinal) {
                    0 -> min(widthSampleSize, heightSampleSize)
                    1 -> max(widthSampleSize, heightSampleSize)
                    else -> throw NoWhenBranchMatchedException()
                }
                options.inSampleSize = sampleSize.coerceAtLeast(1)

                val sampled = options.inSampleSize.toDouble()
                // Scaling left over after sampling: a source width of 3000 with sample size 2
                // decodes to 1500, and a target of 1000 gives a widthScale of about 0.667.
                val widthScale = dstWidth / (srcWidth / sampled)
                val heightScale = dstHeight / (srcHeight / sampled)
                var scaleFactor = when (scale.ordinal) {
                    0 -> max(widthScale, heightScale)
                    1 -> min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // INEXACT precision never enlarges; a factor above 1 falls back to 1, and the
                // sampled size is kept.
                if (decodeOptions.precision == DecodePrecision.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }

                val isUnscaled = scaleFactor == 1.0
                options.inScaled = !isUnscaled
                if (!isUnscaled) {
                    if (scaleFactor > 1.0) {
                        // The remaining scale is passed to BitmapFactory as
                        // inTargetDensity/inDensity, with Int.MAX_VALUE on one side for precision;
                        // a factor of 0.5 gives a target density of about 1,073,741,824 over
                        // Int.MAX_VALUE.
                        options.inDensity = toRoundedInt(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = toRoundedInt(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the buffered source once the single full decode has finished.
            val decoded = bufferedSource.use {
                BitmapFactory.decodeStream(it.inputStream(), null, options)
            }
            catchingSource.exception?.let { throw it }
            var bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")

            val context = decodeOptions.context
            // Setting the density to the display's density makes a BitmapDrawable report the
            // decoded pixel size instead of rescaling it.
            bitmap.density = context.resources.displayMetrics.densityDpi

            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f

                if (isFlipped) {
                    // The mirror is applied before the rotation, both about the center; this order
                    // matters for orientations that combine the two, such as 5 and 7.
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }

                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }

                // Move the transformed bitmap back into the visible area.
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)

                // For example, rotating a 400x300 bitmap by 90 degrees about (200,150) maps its
                // bounds to left 50, top -50; translating by (-50, 50) moves the result back to
                // the origin.
                if (rect.left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }

                // A quarter turn swaps the output's width and height; 180 degrees and plain
                // mirroring keep them.
                val outBitmap = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height,
                        bitmap.config ?: Bitmap.Config.ARGB_8888,
                    )
                } else {
                    Bitmap.createBitmap(
                        bitmap.height,
                        bitmap.width,
                        bitmap.config ?: Bitmap.Config.ARGB_8888,
                    )
                }

                Canvas(outBitmap).drawBitmap(bitmap, matrix, BitmapPaint.paint)

                // Only the transformed copy is kept, so the decoded source bitmap is recycled
                // right away.
                bitmap.recycle()
                bitmap = outBitmap
            }

            val resources = context.resources
            DecodedImage(
                toImage(BitmapDrawable(resources, bitmap)),
                options.inSampleSize > 1 || options.inScaled
            )
        }
        10 -> {
            val fragment = receiver as PremiumProFragment
            // The dismiss callback runs before close and is skipped when there is no listener or
            // no callback.
            fragment.viewModel.dismissListener?.onDismiss?.invoke()
            fragment.close()
            Unit
        }
        11 -> {
            val devices = (receiver as OnboardingABVRootFragment).deviceViewModel.connectedDevices.value
            val measureTypes = devices?.map { it.device.measureType } ?: emptyList()
            // True only when the connected devices include both a densitymeter and a
            // refractometer; a null device list becomes empty, which gives false.
            measureTypes.containsAll(listOf(MeasureType.densitymeter, MeasureType.refractometer))
        }
        12 -> (receiver as coil3.r_2).diskCache
        else -> CallFactoryClient((receiver as ActionLambda).invoke() as Call.Factory)
    }
}
