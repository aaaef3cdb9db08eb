/*
 * Returns an activity-level view-model component chosen by index: 0 the store, 1 the default
 * creation extras, 2 the default factory; any other index returns the fragment itself.
 */
package app.settings.unitdialog

public class ViewModelStoreProvider(
    private val fragment: MeasurementUnitFragment,
    private val index: Int
) : () -> Any {
    public override fun invoke(): Any {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return fragment
                }
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
        return fragment.requireActivity().viewModelStore
    }
}
