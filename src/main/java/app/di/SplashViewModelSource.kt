/*
 * Hands out SplashActivity's view-model parts by index: 0 gives the factory, 1 the store, and any
 * other index the creation extras.
 */
package app.di

import com.jalrezo.masterapp.SplashActivity

class SplashViewModelSource(
    val activity: SplashActivity,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when(index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
