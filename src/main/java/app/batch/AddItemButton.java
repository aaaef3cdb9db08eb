/*
 * Renders an add-circle icon for the batch detail screen, but only while itemsState holds a
 * non-empty collection. Each invocation either skips its group or reads the state, loads the
 * drawable, remembers a click action bound to the fragment, wraps that action into a modifier and
 * draws the icon tinted with the topNavigationBarButton color. The click action is a
 * BatchDetailActionLambda of kind 4, rebuilt only when a different fragment instance is seen.
 */
package app.batch;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.Collection;

public final class AddItemButton implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.b0_2 itemsState;
    public final BatchDetailFragment fragment;

    public AddItemButton(androidx.compose.runtime.b0_2 mutableState, BatchDetailFragment fragment) {
        this.itemsState = mutableState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;

        // When the low two bits of the changed mask equal 2 and the composer is skipping, nothing
        // is read or emitted and the group is skipped to its end.
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            // The state value must be a Collection or null; null and empty both leave the slot
            // blank.
            Collection collection = (Collection) this.itemsState.getValue();
            // The add button is only shown once there are items
            if (collection != null && !collection.isEmpty()) {
                androidx.compose.ui.graphics.painter.Painter addCircleOutline = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.icv_baseline_add_circle_outline_24, composer, 6);
                androidx.compose.ui.Modifier size = androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, 30);
                composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(928750204);
                // The remembered action is replaced only when the fragment instance differs from
                // the last composition or nothing has been stored yet, so recompositions reuse one
                // object.
                boolean fragmentChanged = composerImpl.changedInstance(this.fragment);
                Object action = composerImpl.rememberedValue();

                if (fragmentChanged || action == Composer.Companion.getEmpty()) {
                    action = new BatchDetailActionLambda(this.fragment, 4);
                    composerImpl.updateRememberedValue(action);
                }

                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) action;

                composerImpl.endReplaceGroup();
                androidx.compose.ui.Modifier clickable = androidx.compose.foundation.a_2.f(size, false, null, onClick, 7);

                int blendMode = 5;
                // The tint color is read from the topNavigationBarButton color resource through
                // the composer on every pass that draws the icon.
                long color = kotlin.collections.A_2.c(composerImpl, R.color.topNavigationBarButton);
                // From SDK 29 the platform filter comes from BlendModeColorFilterHelper. Older versions get a
                // PorterDuffColorFilter built from the same color and blend mode, so the tint is
                // the same on both paths.
                X0.l_2 colorFilter = new X0.l_2(color, blendMode,
                        Build.VERSION.SDK_INT >= 29 ? X0.m_2.a.a(color, blendMode)
                        : new PorterDuffColorFilter(w3.g_2.X(color), D9.d_2.E(blendMode)));

                a.a_2.j(addCircleOutline, "", clickable, colorFilter, composerImpl, 48, 56);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
