/*
 * Composes the smartref_by_ap link row. Unless the pass can be skipped, it reads the title string
 * and, in a replace group, keeps one DeviceMeasureClickAction with kind 1 in the composer's
 * remembered slot. It rebuilds that handler when the fragment or context instance differs from the
 * previous composition or the slot is empty. Because kind 1 is not 0, the click opens the
 * refractometer quick guide, and DensityMeterButtonContent differs only in its string and kind 0.
 */
package app.devices3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.components2.ExternalLinkRowKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SmartRefButtonContent implements Function2 {
    public final ManageDevicesComposeFragment fragment;
    public final Context context;

    public SmartRefButtonContent(ManageDevicesComposeFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the low two bits of the flags matter: 2 with a skipping composer leaves the row as
        // already composed, and any other value redraws it.
        ComposerImpl skippingComposer;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(R.string.smartref_by_ap, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-12813654);
            ManageDevicesComposeFragment fragment = this.fragment;
            boolean fragmentChanged = composerImpl.changedInstance(fragment);
            Context context = this.context;
            // Both changedInstance calls always run because | does not short-circuit, so the
            // context is checked on each pass.
            boolean changed = fragmentChanged | composerImpl.changedInstance(context);
            // Remembered click handler, recreated when its inputs change
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The new handler captures the current fragment and context and is kept until one
                // of them changes.
                remembered = new DeviceMeasureClickAction(fragment, context, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            ExternalLinkRowKt.ExternalLinkRow(title, onClick, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
