package app.devices3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.components2.ExternalLinkRowKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the snap41_by_ap link row. Its click runs ManageDevicesClickAction with kind 6; the Dma35 and
 * AllProducts rows use 5 and 7, so each row keeps its own kind.
 */
public final class Snap41ButtonContent implements Function2 {
    public final ManageDevicesComposeFragment fragment;

    public Snap41ButtonContent(ManageDevicesComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(R.string.snap41_by_ap, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-12785686);
            ManageDevicesComposeFragment fragment = this.fragment;
            // No context is captured, unlike the measure rows, so only the fragment is checked.
            boolean changed = composerImpl.changedInstance(fragment);
            // Remembered click handler, recreated when the fragment changes
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ManageDevicesClickAction(fragment, 6);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            ExternalLinkRowKt.ExternalLinkRow(title, onClick, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
