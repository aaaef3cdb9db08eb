package app.di

import com.jalrezo.masterapp.MainActivity

/**
 * Saves false through the activity's data store repository.
 */
suspend fun resumeActivity(activity: MainActivity) {
    // Returns only after saveBoolean returns, in the caller's coroutine.
    activity.dataStoreRepository.saveBoolean(false)
}
