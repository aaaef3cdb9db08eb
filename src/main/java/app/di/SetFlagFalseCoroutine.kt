/*
 * Saves false through the activity repository's saveBoolean.
 */
package app.di

import com.jalrezo.masterapp.MainActivity

suspend fun MainActivity.setFlagFalseCoroutine() {
    dataStoreRepository.saveBoolean(false)
}
