/*
 * Null-tolerant String helpers that build and read style resource keys, escape CSV, look up
 * drawables by name and parse numbers.
 */
@file:JvmName("StringUtilsKt")

package app.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.AppResources
import org.apache.commons.text.StringEscapeUtils
import java.util.Locale

/**
 * Example: "Pale Ale-X" becomes "pale_ale__x" after the replacements and lowercasing, then
 * "icv_project_style_pale_ale__x".
 */
fun String?.toStyleKey(): String? {
    return this?.replace("-", "__")
        ?.replace(" ", "_")
        ?.lowercase(Locale.US)
        ?.let {
            "icv_project_style_$it"
        }
}

/**
 * Reverses toStyleKey only up to case, because just each word's first letter is uppercased:
 * "icv_project_style_pale_ale__x" gives "Pale Ale-x". Underscores in the original name come back
 * as spaces.
 */
fun String?.fromStyleKey(): String? {
    return this
        ?.replace("icv_project_style_", "")
        ?.replace("__", "-")
        ?.replace("_", " ")
        ?.split(' ')
        ?.joinToString(" ") {
            it.replaceFirstChar { char ->
                char.uppercase()
            }
        }
}

fun String?.escapeCsv(): String {
    // Null is escaped as the empty string.
    return StringEscapeUtils.escapeCsv(this ?: "")
}

/**
 * getIdentifier returns 0 when no drawable has that name, which selects the fallback painter.
 */
@Composable
fun String?.drawableOrFallback(context: Context): Painter {
    val fallback = painterResource(AppResources.drawable.icv_missing_image)

    if (this == null) return fallback

    val resId = context.resources.getIdentifier(
        this,
        "drawable",
        context.packageName
    )
    val newlyLoadedPainter = if (resId != 0) painterResource(resId) else null

    return newlyLoadedPainter ?: fallback
}

fun String?.isNotNullOrEmpty() = this?.isNotEmpty() == true

/**
 * A comma is read as the decimal point: "1,5" gives 1.5, while "1.000,5" becomes "1.000.5" and
 * gives null.
 */
fun String.parseDecimal(): Double? = replace(",", ".").toDoubleOrNull()

/**
 * Dots are read as thousands separators: "1.234" gives 1234. Null, empty or non-integer text gives
 * 0.
 */
fun String?.parseGroupedInt(): Int {
    if (this.isNullOrEmpty()) {
        return 0
    }

    val sanitizedValue = replace(".", "")

    return sanitizedValue.toIntOrNull() ?: 0
}
