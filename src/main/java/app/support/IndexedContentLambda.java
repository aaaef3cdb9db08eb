/*
 * Carries an index, an untyped payload, a flag word and a selector. When invoked with a Composer
 * and an Integer, it dispatches to one composable that takes the index and the payload cast to the
 * type that branch needs. The kind must match the payload, since a mismatch throws
 * ClassCastException at the cast. Four branches pass adjusted flags and return Unit. Kind 3
 * instead forwards the raw flags and the changed value and returns the callee's result.
 */
package app.support;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.Unit;

import app.collections.persistent.SettingsValue;

import app.ui.instrument.InstrumentCardsKt;

import app.promotion.AppsPromotionKt;

import app.measure.ui.AdditionalValuesScreenKt;

import com.jalrezo.masterapp.account.RegisteredDevicesKt;
import com.jalrezo.masterapp.account.RegisteredDevicesViewModel;
import com.jalrezo.masterapp.enums.InstrumentType;

import projectdata.CheckedProjectDataList;

public final class IndexedContentLambda implements functions.SuspendFunction {
    public final int kind;
    public final int index;
    public final Object payload;
    public final int flags;

    /**
     * Index comes first here. The constructor at the end takes the payload first but fills the
     * same fields, so both build identical objects.
     */
    public IndexedContentLambda(int index, Object payload, int flags, int k) {
        this.kind = k;
        this.index = index;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // As in each Unit-returning branch, bit 0 is set on the stored flags before
                // updateChangedFlags, so flags 2 reach it as 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContactSupportKt.photoPicker(
                        (CheckedProjectDataList) this.payload,
                        this.index,
                        (androidx.compose.runtime.Composer) composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdditionalValuesScreenKt.maxValueAlert(
                        (MutableState) this.payload,
                        this.index,
                        (androidx.compose.runtime.Composer) composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                InstrumentCardsKt.instrumentCard(
                        this.index, (InstrumentType) this.payload, (androidx.compose.runtime.Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                composer = (Composer) composer;
                // This branch makes no updateChangedFlags call. The stored flags go through
                // unchanged alongside the incoming changed value, and whatever
                // invokeRegisteredDevicesScreen returns is returned as is.
                int changedValue = ((Integer) changed).intValue();
                return RegisteredDevicesKt.invokeRegisteredDevicesScreen(
                        (RegisteredDevicesViewModel) this.payload, this.index, this.flags, (Composer) composer, changedValue);
            }
            // Any kind other than 0 to 3, including negatives, lands here and needs a
            // SettingsValue payload.
            default: {
                composer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppsPromotionKt.SectionRow(
                        this.index, (SettingsValue) this.payload, (androidx.compose.runtime.Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public IndexedContentLambda(Object payload, int index, int flags, int k) {
        this.kind = k;
        this.payload = payload;
        this.index = index;
        this.flags = flags;
    }
}
