/*
 * Lazily supplies one piece of the host activity's ViewModel setup chosen by ID: 0 gives the
 * store, 1 the creation extras, and any other value the factory.
 */
package app.archive

class ActivityViewModelProvider<T>(val activity: ArchivedObjectsFragment<*, *>, val ID: Int) :
    Function0<T> {
    override fun invoke(): T {
        @Suppress("UNCHECKED_CAST")
        return when(ID) {
            0 -> activity.requireActivity().viewModelStore
            1 -> activity.requireActivity().defaultViewModelCreationExtras
            else -> activity.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
