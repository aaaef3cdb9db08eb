/*
 * Holds one untyped target, a changed-bits word and a selector. When invoked with a Composer and
 * an Integer, it renders the single composable that kind picks, casting target to the type that
 * composable takes. Kinds 0 to 16 each map to one screen, row or list, and any other value renders
 * the preferences screen. Most branches pass adjusted bits and return Unit. Kinds 7, 9 and 10
 * instead forward the raw bits with the incoming changed value and return whatever the callee
 * returns. A target whose runtime type does not match the kind throws ClassCastException.
 */
package composables.bridge;

import app.data.model.InstrumentEntity;
import app.data.model.RecipeEntity;
import app.data.model.RecipeWithStyle;
import app.device.DeviceViewModel;
import app.devices.AddDeviceViewModel;
import app.devices.ui.InstrumentScreensKt;
import app.extract.MinMax;
import app.measure.ui.RecordingScreenKt;
import app.measure.viewmodel.MeasureViewModel;
import app.recipe.RecipeCardItemsKt;
import app.tools.result.ToolScreenKt;
import app.ui.Unit;
import app.ui.components2.BeerColorSliders;
import app.ui.instrument.InstrumentCardsKt;
import app.units.UnitSelectorViewModel;
import app.units.ui.DisplayUnitsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.enums.InstrumentType;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import details.DetailsState;

import java.util.List;

import overview.OverviewScreenKt;

import overviewdata.OverviewState;

import preferences.PreferencesScreenKt;
import preferences.PreferencesState;

import screens.MainScreensKt;

import util.DelayedRunner;

public final class ScreenContentLambda implements functions.SuspendFunction {
    public final int kind;
    public final Object target;
    /**
     * These are the saved bits from the call site. Unit-returning branches set bit 0 before
     * updateChangedFlags, while kinds 7, 9 and 10 pass the bits unchanged.
     */
    public final int changedBits;

    public ScreenContentLambda(Object target, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedBits = changedBits;
    }

    /**
     * a is the Composer and b the changed value. Every branch casts b to Integer, so a null or
     * non-Integer b throws before anything is drawn.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int changedBits = this.changedBits;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    // For changedBits 2 the call sees updateChangedFlags(3). Every Unit-returning
                    // branch below repeats this step.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // ItemList takes the whole target as a List. Case 1 instead renders a single
                    // FetchFirmwareContinuation through ItemRow on the same holder class.
                    CheckBlacklistContinuation.ItemList((List) target, composer, updateChangedFlags);
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    CheckBlacklistContinuation.ItemRow((FetchFirmwareContinuation) target, composer, updateChangedFlags);
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // DeviceScreen here, and AddDeviceScreen in case 3, each take their view model
                    // as the whole target.
                    MainScreensKt.DeviceScreen((DeviceViewModel) target, composer, updateChangedFlags);
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    DelayedRunner.AddDeviceScreen((AddDeviceViewModel) target, composer, updateChangedFlags);
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int defaultIndex = AssociateInstrumentFragment.defaultIndex;
                    // The call in this branch is an instance method on the
                    // AssociateInstrumentFragment held in target, not a static function.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    ((AssociateInstrumentFragment) target).noDeviceMessage(composer, updateChangedFlags);
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    InstrumentScreensKt.instrumentMetadata((InstrumentEntity) target, composer, updateChangedFlags);
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    InstrumentScreensKt.tiltColorRow((TiltColor) target, composer, updateChangedFlags);
                    return unit;
                }
            case 7:
                {
                    androidx.compose.runtime.Composer composer = (Composer) a;
                    int changedValue = ((Integer) b).intValue();
                    // This branch skips updateChangedFlags. changedBits and the changed value go
                    // straight to recordingScreenRestart, and its result, not Unit, is returned.
                    return RecordingScreenKt.recordingScreenRestart((MeasureViewModel) target, changedBits, composer, changedValue);
                }
            case 8:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    InstrumentCardsKt.instrumentDescription((InstrumentType) target, composer, updateChangedFlags);
                    return unit;
                }
            case 9:
                {
                    androidx.compose.runtime.Composer composer = (Composer) a;
                    int changedValue = ((Integer) b).intValue();
                    // This follows the same pattern as case 7, with a RecipeEntity target. Case 10
                    // does the same with a RecipeWithStyle target and recipeCardImageUpdater.
                    return RecipeCardItemsKt.fermentationItemViewUpdater((RecipeEntity) target, changedBits, composer, changedValue);
                }
            case 10:
                {
                    androidx.compose.runtime.Composer composer = (Composer) a;
                    int changedValue = ((Integer) b).intValue();
                    return RecipeCardItemsKt.recipeCardImageUpdater((RecipeWithStyle) target, changedBits, composer, changedValue);
                }
            case 11:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // Here the target is itself a Callback2, handed to ToolList as its only data
                    // argument.
                    ToolScreenKt.ToolList((functions.Callback2) target, composer, updateChangedFlags);
                    return unit;
                }
            case 12:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // OverviewScreen here, DetailsScreen in case 14 and DisplayUnitsScreen in case
                    // 16 each take the whole target as their state or view model.
                    OverviewScreenKt.OverviewScreen((OverviewState) target, composer, updateChangedFlags);
                    return unit;
                }
            case 13:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // The MinMax target is the only argument RangeSliders receives besides the
                    // composer and the flags.
                    BeerColorSliders.RangeSliders((MinMax) target, composer, updateChangedFlags);
                    return unit;
                }
            case 14:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    MainScreensKt.DetailsScreen((DetailsState) target, composer, updateChangedFlags);
                    return unit;
                }
            case 15:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).intValue();
                    int defaultIndex = ManageDevicesComposeFragment.stable;
                    // Like case 4, this branch calls an instance method, here on a
                    // ManageDevicesComposeFragment held in target.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    ((ManageDevicesComposeFragment) target).instrumentRows(composer, updateChangedFlags);
                    return unit;
                }
            case 16:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    DisplayUnitsScreenKt.DisplayUnitsScreen((UnitSelectorViewModel) target, composer, updateChangedFlags);
                    return unit;
                }
            // Any kind outside 0 to 16, including negatives, reaches this branch and needs a
            // PreferencesState target.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                    ((Integer) b).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    PreferencesScreenKt.PreferencesScreen((PreferencesState) target, composer, updateChangedFlags);
                    return unit;
                }
        }
    }
}
