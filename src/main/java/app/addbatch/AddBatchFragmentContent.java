/*
 * Two-argument callback that re-runs one composable section of an AddBatchFragment with the
 * Composer passed as its first argument. $id picks BarcodeField or NotesField, and any other value
 * draws BatchDetails. The second argument is ignored. The flags stored at construction are reused
 * on every call.
 */
package app.addbatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.add.AddBatchFragment;

import kotlin.Unit;

public final class AddBatchFragmentContent implements kotlin.jvm.functions.Function2 {
    public final int $id;
    public final AddBatchFragment fragment;
    public final int $tmp0_rcvr;

    /**
     * Argument order differs from field order: i is kept as the flags value and i2 as the section
     * id.
     */
    public AddBatchFragmentContent(AddBatchFragment addBatchFragment, int i, int i2) {
        this.$id = i2;
        this.fragment = addBatchFragment;
        this.$tmp0_rcvr = i;
    }

    // Recomposes the fragment section selected by $id.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddBatchFragment addBatchFragment = this.fragment;
        Composer composer = (Composer) obj;
        int __r = this.$tmp0_rcvr;
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, so
                // stored flags of 6 become 7 before that call.
                addBatchFragment.BarcodeField(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            case 1:
                addBatchFragment.NotesField(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            // Every $id other than 0 and 1, negative ones included, draws BatchDetails.
            default:
                addBatchFragment.BatchDetails(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
        }
    }
}
