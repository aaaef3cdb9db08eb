/*
 * Holds two object arguments and two int flag words for a composable call; invoke(composer, int)
 * dispatches on index to one of seven composable functions, handing them the Composer it receives.
 * Most branches use the incoming int only for a type check and pass one stored flag word through
 * updateChangedFlags with the low bit set. Branch 4 instead passes the raw stored values and the
 * incoming int to its callee and returns that callee's result.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.context.DeviceRepository;

import app.extract.ReadingBase;

import app.feed2.ProjectsNavigator;

import app.functions.Function0;

import app.functions.Function2;

import app.promotion.AppsPromotionKt;

import app.tilt.TiltColorMapper;

import app.ui.Unit;

import app.ui.components2.AppText;

import app.ui.components2.MeasureResultCard;

import com.jalrezo.masterapp.enums.JalreZoApp;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenKt2;

import java.util.ArrayList;

import util.CommonUtils;

public final class ComposeLambda2Dispatcher implements Function2 {
    public final Object arg;
    /**
     * In branch 0 this is fetchFirmware's leading int. In branches 1 to 3, 5 and default it is
     * ORed with 1 before updateChangedFlags, so 6 becomes 7 while 7 stays 7.
     */
    public final int flags;
    public final int index;
    public final Object extra;
    /**
     * Passed as the last argument in most branches, but in branch 0 it is the word that is ORed
     * with 1 and sent through updateChangedFlags.
     */
    public final int otherFlags;

    /**
     * Parameter order is flags, otherFlags, index, then arg and extra. The objects are cast per
     * branch, so a pairing that does not match the index fails with ClassCastException only when
     * invoke runs.
     */
    public ComposeLambda2Dispatcher(int i, int i2, int i3, Object obj, Object obj2) {
        this.index = i3;
        this.arg = obj;
        this.extra = obj2;
        this.flags = i;
        this.otherFlags = i2;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        int i2 = this.flags;
        int i3 = this.otherFlags;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FetchFirmwareContinuation.fetchFirmware(this.flags, (String) this.arg, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MeasureResultCard.showMeasureResult((ReadingBase) this.arg, (Function0) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppText.Body((String) this.arg, (DeviceRepository) this.extra, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                TiltColorMapper.ColorLegend((DeviceRepository) this.arg, (ArrayList) this.extra, composer4, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                DeviceRepository deviceRepository = (DeviceRepository) this.arg;
                Function0 function0 = (Function0) this.extra;
                int i5 = this.flags;
                int i6 = this.otherFlags;
                // Unlike its siblings, this branch forwards both flag words raw plus the incoming
                // int, and returns the callee's value.
                return RecordingsScreenKt2.recordingsList(deviceRepository, function0, i5, i6, composer5, intValue);
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommonUtils.showCloseableDialog((ProjectsNavigator) this.arg, (Function0) this.extra, composer6, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return unit;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppsPromotionKt.AppsPromotionSection((JalreZoApp) this.arg, (DeviceRepository) this.extra, composer7, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return unit;
        }
    }

    /**
     * Shortcut for branch 0: index is always 0, so invoke always reaches fetchFirmware with this
     * string and callback.
     */
    public ComposeLambda2Dispatcher(int i, int i2, String str, Function0 function0) {
        this.index = 0;
        this.flags = i;
        this.arg = str;
        this.extra = function0;
        this.otherFlags = i2;
    }
}
