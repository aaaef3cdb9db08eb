package app.devices

import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment

/**
 * Supplies the activity's view model store, creation extras or factory, or the fragment itself.
 */
class ViewModelSourceLambda(
    private val fs: AddDeviceFragment,
    private val idx: Int
) : () -> Any {

    /**
     * For idx 0 to 2 the value comes from the host activity through requireActivity, which throws
     * if the fragment is not attached. Any other idx returns the fragment itself.
     */
    override operator fun invoke(): Any {
        return when (idx) {
            0 -> fs.requireActivity().viewModelStore
            1 -> fs.requireActivity().defaultViewModelCreationExtras
            2 -> fs.requireActivity().defaultViewModelProviderFactory
            else -> fs
        }
    }
}
