/*
 * Click handler for the quick-guide rows. Invoking it asks ManageDevicesComposeFragment to show
 * the quick guide for one MeasureType and passes a QuickGuideCallback built from the same fragment
 * and context. Kind 0 selects densitymeter, and every other kind, including the 1 used by
 * SmartRefButtonContent, selects refractometer. The fields are set once in the constructor and
 * read only at click time.
 */
package app.devices3;

import android.content.Context;

import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceMeasureClickAction implements Function0 {
    public final int kind;
    public final ManageDevicesComposeFragment fragment;
    public final Context context;

    public DeviceMeasureClickAction(ManageDevicesComposeFragment fragment, Context context, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    MeasureType densitymeter = MeasureType.densitymeter;
                    Context context = this.context;
                    ManageDevicesComposeFragment fragment = this.fragment;
                    // The callback's kind mirrors this branch, 0 for densitymeter and 1 for
                    // refractometer, so the two must change together. Both branches return Unit.INSTANCE.
                    ManageDevicesComposeFragment.invokeQuickGuideForMeasure(fragment, densitymeter, new QuickGuideCallback(0, fragment, context));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 lands here, so an unexpected kind such as 2 still
                    // opens the refractometer guide rather than failing.
                    MeasureType refractometer = MeasureType.refractometer;
                    Context context = this.context;
                    ManageDevicesComposeFragment fragment = this.fragment;
                    ManageDevicesComposeFragment.invokeQuickGuideForMeasure(fragment, refractometer, new QuickGuideCallback(1, fragment, context));
                    return Unit.INSTANCE;
                }
        }
    }
}
