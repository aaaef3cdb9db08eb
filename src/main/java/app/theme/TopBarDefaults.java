/*
 * Builds the top app bar colors from app color resources. Any slot that comes back unspecified
 * takes its value from a default TopAppBarColors derived from the current ColorScheme. The
 * defaults are built only when that scheme object has none yet.
 */
package app.theme;

import androidx.compose.material3.TopAppBarColors;
import A0.K5_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import D0.y_2;

import X0.u_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.collections.A_2;

public abstract class TopBarDefaults {

    public static final TopAppBarColors topBarColors(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This replace group is closed just before returning, after every color read.
        composerImpl.startReplaceGroup(-853929198);
        float barDimension = K5_2.a;

        long containerColor = A_2.c(composerImpl, R.color.topNavigationBarBackground);
        long actionIconColor = A_2.c(composerImpl, R.color.topNavigationBarButton);
        long titleColor = A_2.c(composerImpl, R.color.topNavigationBarTitle);
        // actionIconColor and actionColor read the same topNavigationBarButton resource, so the
        // action icon and action slots share one color.
        long actionColor = A_2.c(composerImpl, R.color.topNavigationBarButton);
        // The navigation icon color comes from u_2.g rather than from a resource.
        long navigationIconColor = u_2.g;

        ColorScheme colorScheme = (ColorScheme) composerImpl.k(ColorSchemeKt.a);
        TopAppBarColors defaults = colorScheme.N;
        if (defaults == null) {
            float tokenDimension = y_2.a;
            long defaultContainer = ColorSchemeKt.c(colorScheme, 35);
            long defaultNavigationIcon = ColorSchemeKt.c(colorScheme, y_2.e);
            long defaultActionIcon = ColorSchemeKt.c(colorScheme, y_2.d);
            long defaultTitle = ColorSchemeKt.c(colorScheme, y_2.b);
            long defaultAction = ColorSchemeKt.c(colorScheme, y_2.f);
            // Constructor order is container, navigation icon, action icon, title, action,
            // matching fields a through e read below.
            defaults = new TopAppBarColors(defaultContainer, defaultNavigationIcon, defaultActionIcon, defaultTitle, defaultAction);
            // cached on the color scheme for later calls
            colorScheme.N = defaults;
        }
        // 16L is the unspecified color; those slots take the defaults
        long container = containerColor == 16L ? defaults.a : containerColor;
        long navigationIcon = navigationIconColor == 16L ? defaults.b : navigationIconColor;
        long actionIcon = actionIconColor == 16L ? defaults.c : actionIconColor;
        // Example: if the title resource yields 16L, title becomes defaults.d; any other value is
        // used as is.
        long title = titleColor == 16L ? defaults.d : titleColor;
        long action = actionColor == 16L ? defaults.e : actionColor;
        TopAppBarColors result = new TopAppBarColors(container, navigationIcon, actionIcon, title, action);
        composerImpl.endReplaceGroup();
        return result;
    }
}
