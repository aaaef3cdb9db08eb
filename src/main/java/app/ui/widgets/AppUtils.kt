/*
 * Holds stateless helpers that screens and data-binding adapters call directly: they load fonts
 * and images into views, inflate one bound row per list item, size and hide views, format colours
 * and dimmed text, copy Room query results into memory, and host a Compose time picker. Nothing is
 * stored between calls except the application context read from MasterApp.
 */
package app.ui.widgets

import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import binding.ClickBindingListener
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.FontEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import app.di.ExifRotationTransformation
import java.util.Locale

/**
 * View, image, font and cursor helpers shared by the app's screens and bindings.
 */
object AppUtils {

const val DEFAULT_COUNT: Int = 0

const val DEFAULT_FLAGS: Int = 0

const val DEFAULT_LEVEL: Int = 0

const val DEFAULT_MODE: Int = 0

@JvmStatic
fun applyFont(textView: TextView, font: FontEnum) {
    try {
        textView.typeface = ResourcesCompat.getFont(textView.context, font.fontRes)
    } catch (e: Throwable) {
        // Keep the current typeface if the font cannot be loaded.
    }
}

@JvmStatic
fun getAppContext(): Context {
    return MasterApp.context
}

/**
 * Clears the group and inflates one binding per item. Each row is attached by the inflate call, so
 * calling again rebuilds the list rather than appending to it.
 */
@JvmStatic
fun inflateItems(viewGroup: ViewGroup, items: List<*>, selectedItem: Any?, layoutId: Int, onItemClick: (Any?) -> Unit) {
    viewGroup.removeAllViews()
    val inflater = LayoutInflater.from(viewGroup.context)
    for (item in items) {
        val itemBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, true)
        itemBinding.setVariable(60, item)
        // The match uses equals. The selection flag is only ever set to true, which relies on each
        // row being freshly inflated.
        if (selectedItem == item) {
            itemBinding.setVariable(99, true)
        }
        itemBinding.root.setOnClickListener(ClickBindingListener(onItemClick, item, viewGroup, itemBinding))
    }
}

@JvmStatic
fun loadImageInto(imageView: ImageView, uri: Uri?, callbackUri: Uri?, placeholder: Drawable?) {
    // A null uri is passed to Picasso as-is. The EXIF rotation transform is only added for a
    // non-null uri.
    val request = Picasso.get().load(uri)
    if (placeholder != null) {
        request.placeholder(placeholder)
    }
    if (uri != null) {
        request.transform(ExifRotationTransformation(imageView.context, uri))
    }
    request.into(imageView, object : Callback {
        override fun onSuccess() {}

        // A failed load falls back to the second uri, with the same placeholder.
        override fun onError(e: Exception?) {
            if (callbackUri != null && callbackUri != uri) {
                // The retry passes null as its own fallback, so at most one fallback load happens
                // per call.
                loadImageInto(imageView, callbackUri, null, placeholder)
            }
        }
    })
}

/**
 * When copyToMemory is false, or the cursor is not windowed, the cursor from Room is returned
 * unchanged and the caller must close it.
 */
@JvmStatic
fun queryNonWindowedCursor(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, copyToMemory: Boolean): Cursor {
    val cursor = db.query(sqLiteQuery, null)
    if (copyToMemory && cursor is AbstractWindowedCursor) {
        val count = cursor.count
        // A cursor without a window counts as holding every row, so it is not copied.
        val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else count
        // For example, a count of 5000 with 1200 rows in the window is copied, while 800 of 800 is
        // returned as-is.
        if (rowsInWindow < count) {
            // Copy the rows into memory when the window cannot hold the whole result.
            return cursor.use { source ->
                val matrixCursor = MatrixCursor(source.columnNames, source.count)
                while (source.moveToNext()) {
                    val row = arrayOfNulls<Any>(source.columnCount)
                    val columnCount = source.columnCount
                    for (column in 0 until columnCount) {
                        // Each cell is read with the getter that matches its reported column type,
                        // so values keep their stored kind in the copy.
                        row[column] = when (source.getType(column)) {
                            0 -> null
                            1 -> source.getLong(column)
                            2 -> source.getDouble(column)
                            3 -> source.getString(column)
                            4 -> source.getBlob(column)
                            else -> throw IllegalStateException()
                        }
                    }
                    matrixCursor.addRow(row)
                }
                matrixCursor
            }
        }
    }
    return cursor
}

@JvmStatic
fun setViewHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    // toInt truncates, so 12.7f becomes 12 pixels.
    layoutParams.height = height.toInt()
    view.layoutParams = layoutParams
}

@JvmStatic
fun setTopMargin(view: View, margin: Float) {
    // Views whose params have no margins are left untouched without an error.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = margin.toInt()
    view.layoutParams = params
}

@JvmStatic
fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@Composable
@JvmStatic
fun getDimensionInDp(@androidx.annotation.DimenRes id: Int) = androidx.compose.ui.res.dimensionResource(id)

@JvmStatic
fun toHexColor(color: Int): String {
    // The mask drops the alpha byte, so 0x80FF8000 becomes "#FF8000". Locale.US keeps the hex
    // digits in ASCII.
    return String.format(Locale.US, "#%06X", color and 0xFFFFFF)
}

@JvmStatic
fun setTextDimmingLastChar(target: TextView, text: String?, dimLastChar: Boolean, dimEnabled: Boolean) {
    if (text == null) {
        target.text = null
        return
    }
    // Dimming needs both flags, a non-empty text and a text other than the placeholder. Otherwise
    // the plain string is set.
    if (text.isNotEmpty() && text != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && dimEnabled && dimLastChar) {
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(ColorUtils.setAlphaComponent(target.currentTextColor, 127)),
            text.length - 1,
            text.length,
            33
        )
        target.text = spannable
        return
    }
    target.text = text
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmStatic
fun TimePickerDialog(timePickerState: TimePickerState, onDismiss: () -> Unit) {
    // No confirm button is shown; the chosen time stays in the caller's TimePickerState, and
    // onDismiss runs when the dialog asks to close.
    BasicAlertDialog(onDismiss) {
        TimePicker(timePickerState)
    }
}
}
