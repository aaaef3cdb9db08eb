/*
 * Saves the given string through the activity repository's saveString.
 */
package app.di

import com.jalrezo.masterapp.MainActivity

suspend fun MainActivity.setStringCoroutine(str: String) {
    dataStoreRepository.saveString(str)
}
