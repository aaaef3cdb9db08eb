package app.di

import android.content.Context

/**
 * The text of an asset, or null when it is missing or unreadable (the piece of util/CommonUtils.kt
 * that the start-up work needs).
 */
internal fun readAssetText(c: Context, fileName: String): String? {
    // Bytes decode as UTF-8 and the stream is closed either way.
    return runCatching {
        c.assets.open(fileName).use { input ->
            input.readBytes().decodeToString()
        }
    }.getOrNull()
}
