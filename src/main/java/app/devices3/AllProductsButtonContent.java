package app.devices3;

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
 * Draws the all_products_by_ap link row. Its click runs ProductLinkAction with kind 7; the Dma35
 * and Snap41 rows use 5 and 6, so each row keeps its own kind.
 */
public final class AllProductsButtonContent implements n_2 {
    public final ManageDevicesComposeFragment fragment;

    public AllProductsButtonContent(ManageDevicesComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        p_2 skippingComposer;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
            skippingComposer.K();
        } else {
            String title = ViewUtils.getString2(composer, R.string.all_products_by_ap);
            p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-12777942);
            ManageDevicesComposeFragment fragment = this.fragment;
            // No context is captured, unlike the measure rows, so only the fragment is checked.
            boolean changed = composerImpl.h(fragment);
            // Remembered click handler, recreated when the fragment changes
            Object remembered = composerImpl.G();
            if (changed || remembered == l_2.a) {
                remembered = new ProductLinkAction(fragment, 7);
                composerImpl.a0(remembered);
            }
            a_2 onClick = (a_2) remembered;
            composerImpl.p(false);
            FormComponents.ExternalLinkRow(title, onClick, composerImpl, 0);
        }
        return C_2.a;
    }
}
