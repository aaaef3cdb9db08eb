package app.devices3;

import android.content.Context;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.p_2;

import app.feeddetail.ViewUtils;
import app.ui.components2.FormComponents;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import app.ui.C_2;
import ua.a_2;
import ua.n_2;

/**
 * Draws the easy_dens_by_ap link row. Its click opens the densitymeter quick guide through
 * DeviceMeasureClickAction kind 0.
 */
public final class DensityMeterButtonContent implements n_2 {
    public final ManageDevicesComposeFragment fragment;
    public final Context context;

    public DensityMeterButtonContent(ManageDevicesComposeFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        p_2 skippingComposer;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
            skippingComposer.K();
        } else {
            String title = ViewUtils.getString2(composer, R.string.easy_dens_by_ap);
            p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-12835351);
            ManageDevicesComposeFragment fragment = this.fragment;
            boolean fragmentChanged = composerImpl.h(fragment);
            Context context = this.context;
            // The non-short-circuit | makes h() run for both fragment and context on every pass,
            // even when the first call already reports a change.
            boolean changed = fragmentChanged | composerImpl.h(context);
            // Remembered click handler, recreated when its inputs change
            Object remembered = composerImpl.G();
            if (changed || remembered == l_2.a) {
                remembered = new DeviceMeasureClickAction(fragment, context, 0);
                composerImpl.a0(remembered);
            }
            a_2 onClick = (a_2) remembered;
            composerImpl.p(false);
            FormComponents.ExternalLinkRow(title, onClick, composerImpl, 0);
        }
        return C_2.a;
    }
}
