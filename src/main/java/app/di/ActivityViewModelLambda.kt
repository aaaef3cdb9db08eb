/*
 * Returns one of the activity's three view-model sources, chosen by index, for callers that take a
 * lambda.
 */
package app.di

import com.jalrezo.masterapp.MainActivity

// Lambda for getting a viewmodel factory, store or extras.
class ActivityViewModelLambda(
    val activity: MainActivity,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // The sources repeat every three indices: 0, 3, 6 and 9 give the provider factory, 1, 4, 7
        // and 10 the store, and 2, 5, 8 or any other index the creation extras.
        return when (index) {
            0 -> activity.getDefaultViewModelProviderFactory()
            1 -> activity.getViewModelStore()
            2 -> activity.getDefaultViewModelCreationExtras()
            3 -> activity.getDefaultViewModelProviderFactory()
            4 -> activity.getViewModelStore()
            5 -> activity.getDefaultViewModelCreationExtras()
            6 -> activity.getDefaultViewModelProviderFactory()
            7 -> activity.getViewModelStore()
            8 -> activity.getDefaultViewModelCreationExtras()
            9 -> activity.getDefaultViewModelProviderFactory()
            10 -> activity.getViewModelStore()
            else -> activity.getDefaultViewModelCreationExtras()
        }
    }
}
