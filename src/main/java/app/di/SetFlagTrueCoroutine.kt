/*
 * Saves true through the activity repository's saveBoolean.
 */
package app.di

import com.jalrezo.masterapp.MainActivity

suspend fun MainActivity.setFlagTrueCoroutine() {
    dataStoreRepository.saveBoolean(true)
}
