/*
 * Suspends while the style repository inserts the whole given list.
 */
package app.di

import app.styles.Style
import com.jalrezo.masterapp.MasterApp

internal suspend fun insertStylesCoroutine(app: MasterApp, styles: ArrayList<Style>) {
    app.styleRepository.insert(styles)
}
