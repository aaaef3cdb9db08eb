package app.archive

class ActivityViewModelProvider(val activity: ArchivedObjectsFragment<*, *>, val ID: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        // 0 gives the store, 1 the creation extras, and any other ID the factory.
        return when(ID) {
            0 -> activity.requireActivity().viewModelStore
            1 -> activity.requireActivity().defaultViewModelCreationExtras
            else -> activity.requireActivity().defaultViewModelProviderFactory
        }
    }
}
