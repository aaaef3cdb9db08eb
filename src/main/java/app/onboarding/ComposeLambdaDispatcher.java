/*
 * Stores two objects, one flag word and an index, and on invoke(composer, int) dispatches to one
 * of thirty composable calls chosen by index. Fragment-backed branches treat extra as the
 * receiving fragment and pass arg as the single data argument. Top-level calls take extra first
 * and arg second, with branch 11 as the one reversed case. Most branches set the low bit of the
 * flags, run them through updateChangedFlags and return unit. Branches 17, 28 and default instead
 * pass the raw flags and the incoming int along and return the callee's result.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.b0_2;

import androidx.compose.runtime.i0_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.context.DeviceRepository;

import app.collections.persistent.SettingsValue;

import app.data.model.RecipeWithStyle;

import app.devices.ui.InstrumentScreensKt;

import app.devices.ui.InstrumentsSettingsViewModel;

import app.extract.MinMax;

import app.fermentation.FermentationSelectorKt;

import app.functions.Callback2;

import app.functions.Function0;

import app.functions.Function2;

import app.functions.SuspendFunction3;

import app.instruments.ui.InstrumentSectionKt;

import app.main.MainScreenKt;

import app.measure.ui.MeasurementContent;

import app.measure.ui.RecordingScreenKt;

import app.measure.viewmodel.MeasureViewModel;

import app.pickers.TimePickerModel;

import app.settings.about.AboutScreenKt;

import app.settings.about.AboutViewModel;

import app.styles.model.StylesViewModel;

import app.styles.navigation.StylesNavigationKt;

import app.support.ContactSupportKt;

import app.support3.SupportRequestSender;

import app.ui.Unit;

import app.ui.components.ContentCardComponents;

import app.ui.components2.BeerColorSliders;

import app.ui.components2.InstrumentStatusKt;

import app.ui.settings.SmartRefSettingsKt;

import app.ui.settings.SmartRefSettingsViewModel;

import app.ui.widgets.AppUtils;

import app.ui.wine.WineStandardKt;

import app.ui.wine.WineStandardViewModel;

import app.viewmodel.FermentationViewModel;

import com.jalrezo.masterapp.data.model.local.Style;

import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment;

import com.jalrezo.masterapp.enums.JalreZoApp;

import com.jalrezo.masterapp.enums.ColorUnit;

import com.jalrezo.masterapp.enums.FermentationEnum;

import com.jalrezo.masterapp.enums.InstrumentConnectionState;

import com.jalrezo.masterapp.enums.UnitEnum;

import com.jalrezo.masterapp.onboarding.OnboardingFragment;

import com.jalrezo.masterapp.projects.add.AddBatchFragment;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenKt2;

import com.jalrezo.masterapp.styles.ChooseStyleFragment;

import com.jalrezo.masterapp.styles.ChooseStyleGroupFragment;

import java.util.List;

public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Second argument of the call in most branches; in branch 11 it is the first argument and
     * holds the DeviceRepository.
     */
    public final Object arg;
    /**
     * Most branches OR this with 1 and pass it through updateChangedFlags, so 4 arrives as 5.
     * Branches 17, 28 and default pass it unchanged as an ordinary int argument.
     */
    public final int flags;
    /**
     * Values 0 to 28 each have their own branch, and every other value, negatives included, goes
     * to the default recordingsSection call.
     */
    public final int index;
    /**
     * The receiver fragment in the fragment-method branches, otherwise the first argument of the
     * static call, except in branch 11 where it comes second.
     */
    public final Object extra;

    /**
     * Fixes index at 11 and stores the repository in arg and the callback in extra, so branch 11
     * hands them to InstrumentImage in that function's order.
     */
    public ComposeLambdaDispatcher(DeviceRepository deviceRepository, Function0 function0, int i) {
        this.index = 11;
        this.arg = deviceRepository;
        this.extra = function0;
        this.flags = i;
    }

    /**
     * The objects are swapped on storage: the first goes to extra and the second to arg. Callers
     * therefore list the receiver or leading argument first, then the data argument, then flags,
     * then index.
     */
    public ComposeLambdaDispatcher(Object obj, Object obj2, int i, int i2) {
        this.index = i2;
        this.arg = obj2;
        this.extra = obj;
        this.flags = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.arg;
        int i = this.index;
        Object obj4 = this.extra;
        int i2 = this.flags;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The next line is only a type check. The Integer's value is unused in this
                // branch, yet a non-Integer second argument throws ClassCastException and null
                // throws NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((OnboardingFragment) obj4).appList((DeviceRepository) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((OnboardingFragment) obj4).appItem((JalreZoApp) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Branches 2 and 3 share the style chooser fragment: branch 2 renders the whole List
            // held in arg, and branch 3 renders a single Style.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = ChooseStyleFragment.DEFAULT_STATE;
                ((ChooseStyleFragment) obj4).styleList((List) obj3, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i4 = ChooseStyleFragment.DEFAULT_STATE;
                ((ChooseStyleFragment) obj4).styleItem((Style) obj3, composer4, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Branch 4 uses a different fragment class, even though arg is again a Style as in
            // branch 3.
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i5 = ChooseStyleGroupFragment.DEFAULT_STYLE_GROUP;
                ((ChooseStyleGroupFragment) obj4).renderStyleCard((Style) obj3, composer5, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // From here on most branches call top-level composables with extra first and arg
            // second.
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContactSupportKt.contactSupportScreen((SupportRequestSender) obj4, (String) obj3, composer6, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContactSupportKt.describeRequestField((b0_2) obj4, (Function0) obj3, composer7, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i6 = AddBatchFragment.ZERO_INDEX;
                ((AddBatchFragment) obj4).ProjectImageCard((String) obj3, composer8, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i7 = AddBatchFragment.ZERO_INDEX;
                ((AddBatchFragment) obj4).DeviceGroupSelector((i0_2) obj3, composer9, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flag word is computed before the call here, but the value passed on is the
                // same as in the other branches.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ContentCardComponents.ContentCard((Callback2) obj4, (SettingsValue) obj3, composer10, updateChangedFlags);
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i8 = BatchDetailFragment.defaultIndex;
                ((BatchDetailFragment) obj4).batchDetailsContent((RecipeWithStyle) obj3, composer11, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Reached through the three-argument constructor; arg precedes extra here, the reverse
            // of the neighbouring static branches.
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                InstrumentSectionKt.InstrumentImage((DeviceRepository) obj3, (Function0) obj4, composer12, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i9 = AddDeviceFragment.stable;
                ((AddDeviceFragment) obj4).deviceForm((DeviceRepository) obj3, composer13, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i10 = AssociateInstrumentFragment.defaultIndex;
                ((AssociateInstrumentFragment) obj4).addDeviceButton((Function0) obj3, composer14, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Branches 14, 16 and 23 take extra as a state or enum value rather than a fragment,
            // yet keep extra in first position.
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                InstrumentScreensKt.connectionStatus((InstrumentConnectionState) obj4, (String) obj3, composer15, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                InstrumentScreensKt.instrumentScreen((InstrumentsSettingsViewModel) obj4, (Function0) obj3, composer16, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                MeasurementContent.unitPicker((i0_2) obj4, (UnitEnum) obj3, composer17, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // Like 28 and default, this branch forwards the incoming int and the raw flags and
            // returns the callee's result instead of unit.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return RecordingScreenKt.recordingScreenContainerRestart((MeasureViewModel) obj4, (SuspendFunction3) obj3, i2, composer18, intValue);
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                AboutScreenKt.AboutScreenWithViewModel((AboutViewModel) obj4, (Function0) obj3, composer19, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                FermentationSelectorKt.fermentationSelector((FermentationEnum) obj4, (DeviceRepository) obj3, composer20, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                WineStandardKt.WineStandardScreen((WineStandardViewModel) obj4, (Function0) obj3, composer21, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 21:
                // Branches 21, 22 and 27 hold a Function2 in extra; it is passed on to the screen
                // and is never called by this dispatcher.
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                MainScreenKt.MainScreen((Function2) obj4, (FermentationViewModel) obj3, composer22, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).getClass();
                StylesNavigationKt.StylesNavigationHost((Function2) obj4, (StylesViewModel) obj3, composer23, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).getClass();
                InstrumentStatusKt.PendingBadge((InstrumentConnectionState) obj4, (DeviceRepository) obj3, composer24, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                BeerColorSliders.ColorRangeSlider((MinMax) obj4, (ColorUnit) obj3, composer25, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                BeerColorSliders.ColorRangeBar((b0_2) obj4, (MinMax) obj3, composer26, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppUtils.TimePickerDialog((TimePickerModel) obj4, (Function0) obj3, composer27, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).getClass();
                SmartRefSettingsKt.SmartRefSettingsScreen((Function2) obj4, (SmartRefSettingsViewModel) obj3, composer28, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            // The Function0 in extra and the Function2 in arg both go to the footer unchanged,
            // together with the raw flags.
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return RecordingsScreenKt2.recordingsFooter((Function0) obj4, (Function2) obj3, i2, composer29, intValue2);
            // Also reached for any index above 28 or below 0. recordingsSection receives the
            // String in arg, the raw flags and the incoming int.
            default:
                Composer composer30 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return RecordingsScreenKt2.recordingsSection((Function2) obj4, (String) obj3, i2, composer30, intValue3);
        }
    }
}
