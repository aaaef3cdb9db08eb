/*
 * No-argument callback bound to an AddBatchFragment, whose $id picks one of four actions when
 * invoked. The actions are: navigate with an AssociateInstrumentAction, navigate to the style-icon
 * dialog action, call loadBarcode(null) on the shared view model, or navigate with a
 * ScanBarcodeAction.
 */
package app.addbatch;

import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.add.AddBatchFragment;

import kotlin.Unit;

public final class AddBatchFragmentAction implements kotlin.jvm.functions.Function0 {
    public final int $id;
    public final AddBatchFragment fragment;

    public AddBatchFragmentAction(AddBatchFragment addBatchFragment, int i) {
        this.$id = i;
        this.fragment = addBatchFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AddBatchFragment addBatchFragment = this.fragment;
        switch (this.$id) {
            case 0:
                FragmentNavExtensionsKt.navigate(addBatchFragment, new AssociateInstrumentAction(null), null);
                return unit;
            case 1:
                FragmentNavExtensionsKt.navigate(addBatchFragment, new androidx.navigation.ActionOnlyNavDirections(R.id.action_addBatchFragment_to_chooseStyleIconDialog), null);
                return unit;
            case 2:
                // Unlike the other cases, this one does not navigate; it only asks the shared view
                // model to load with a null id.
                addBatchFragment.getSharedViewModel().loadBarcode(null);
                return unit;
            // Any $id other than 0, 1 or 2 lands here, including negative values.
            default:
                FragmentNavExtensionsKt.navigate(addBatchFragment, new ScanBarcodeAction(null), null);
                return unit;
        }
    }
}
