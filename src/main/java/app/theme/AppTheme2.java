/*
 * Chooses a color scheme for the app and passes it, with AppTypography.typography and the caller's
 * content, to MaterialThemeKt.a inside a Compose restart group. ThemeContent first works out which
 * parameters changed and skips the body when nothing did. Otherwise it settles darkTheme and
 * dynamicColors and builds the scheme in one of three ways: from system color resources on API 34
 * and up, from a TonalPalette on API 31 to 33, or from one of two static schemes. On recomposition
 * the registered ThemeLambda calls ThemeContent again with the captured arguments.
 */
package app.theme;

import androidx.compose.material3.TonalPalette;
import androidx.compose.material3.MaterialThemeKt;
import A0.k0_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import A0.q2_2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class AppTheme2 {

    /**
     * Static fallback, chosen when dynamic colors are off or the device is below API 31 and
     * darkTheme is false; every color argument is 0L.
     */
    public static final ColorScheme lightColorScheme = ColorSchemeKt.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);
    /**
     * Dark counterpart of lightColorScheme, built the same way through ColorSchemeKt.b and chosen
     * when the fallback applies with darkTheme true.
     */
    public static final ColorScheme darkColorScheme = ColorSchemeKt.b(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);

    /**
     * Composable entry point; changed carries the caller's flags, with bit 0 alone and then three
     * bits per parameter, and it is handed back unchanged through ThemeLambda on recomposition.
     */
    public static final void ThemeContent(boolean darkTheme, boolean dynamicColors, androidx.compose.runtime.internal.ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This key opens a restart group that endRestartGroup must close on every path, including
        // the skip path.
        composerImpl.startRestartGroup(46351544);
        // When bits 1-2 of changed are both clear, darkTheme's bit 1 is set; 0x30 always sets bits
        // 4-5 for dynamicColors. Example: changed 0 gives 0x32.
        int dirty = ((changed & 6) == 0 ? changed | 2 : changed) | 0x30;
        // changedInstance is asked only when bits 7-8 of changed say nothing about content; it
        // adds 256 for a different instance and 128 otherwise.
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // 0x93 keeps bits 0, 1, 4 and 7, and matching 146 needs bit 0 clear and bits 1, 4 and 7
        // set. With changed 0 and the same content, dirty is 0x32 | 128 = 0xB2, and 0xB2 & 0x93 =
        // 0x92 = 146, so the body is skipped while the composer is skipping.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.M();
            int dirtyWithDefaults;
            // With bit 0 of changed set and composerImpl.w() false, the passed darkTheme and
            // dynamicColors are kept; otherwise both are overwritten below.
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.skipToGroupEnd();
                // Both branches clear bits 1-3, darkTheme's flags, before the flags are passed on.
                dirtyWithDefaults = dirty & ~0xe;
            } else {
                // defaults: follow the system night mode, no dynamic colors
                if ((((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32) {
                    // uiMode & 0x30 keeps the Configuration.UI_MODE_NIGHT_MASK bits, and 32 is
                    // UI_MODE_NIGHT_YES; e.g. uiMode 0x21 gives 0x20 and a dark theme, while 0x11
                    // gives 0x10 and a light one.
                    darkTheme = true;
                } else {
                    darkTheme = false;
                }
                dirtyWithDefaults = dirty & ~0xe;
                // After this branch the selection below always takes a static scheme, since
                // dynamicColors is false.
                dynamicColors = false;
            }
            composerImpl.q();
            // This replace group wraps the scheme selection and is closed by endReplaceGroup
            // before the scheme is used.
            composerImpl.startReplaceGroup(-100703563);
            ColorScheme colorScheme;
            // Dynamic colors below SDK 31 fall through to the same static pair as dynamicColors
            // false; e.g. API 30 with darkTheme true yields darkColorScheme.
            if (dynamicColors) {
                int sdk = Build.VERSION.SDK_INT;
                // dynamic colors need API 31
                if (sdk >= 31) {
                    // This Context, read from the composer, is the one passed to every resolver.a
                    // and q2_2.l call below.
                    Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                    k0_2 resolver = k0_2.a;
                    if (darkTheme) {
                        // The role-named android.R.color.system_* resources used here exist only
                        // from API 34, so older devices take the palette branch.
                        if (sdk >= 34) {
                            long primary = resolver.a(context, android.R.color.system_primary_dark);
                            long onPrimary = resolver.a(context, android.R.color.system_on_primary_dark);
                            long primaryContainer = resolver.a(context, android.R.color.system_primary_container_dark);
                            long onPrimaryContainer = resolver.a(context, android.R.color.system_on_primary_container_dark);
                            // Inverse roles read the opposite mode's resources: inversePrimary,
                            // inverseSurface and inverseOnSurface use _light variants in this dark
                            // branch.
                            long inversePrimary = resolver.a(context, android.R.color.system_primary_light);
                            long secondary = resolver.a(context, android.R.color.system_secondary_dark);
                            long onSecondary = resolver.a(context, android.R.color.system_on_secondary_dark);
                            long secondaryContainer = resolver.a(context, android.R.color.system_secondary_container_dark);
                            long onSecondaryContainer = resolver.a(context, android.R.color.system_on_secondary_container_dark);
                            long tertiary = resolver.a(context, android.R.color.system_tertiary_dark);
                            long onTertiary = resolver.a(context, android.R.color.system_on_tertiary_dark);
                            long tertiaryContainer = resolver.a(context, android.R.color.system_tertiary_container_dark);
                            long onTertiaryContainer = resolver.a(context, android.R.color.system_on_tertiary_container_dark);
                            long background = resolver.a(context, android.R.color.system_background_dark);
                            long onBackground = resolver.a(context, android.R.color.system_on_background_dark);
                            long surface = resolver.a(context, android.R.color.system_surface_dark);
                            long onSurface = resolver.a(context, android.R.color.system_on_surface_dark);
                            long surfaceVariant = resolver.a(context, android.R.color.system_surface_variant_dark);
                            long onSurfaceVariant = resolver.a(context, android.R.color.system_on_surface_variant_dark);
                            long inverseSurface = resolver.a(context, android.R.color.system_surface_light);
                            long inverseOnSurface = resolver.a(context, android.R.color.system_on_surface_light);
                            long outline = resolver.a(context, android.R.color.system_outline_dark);
                            long outlineVariant = resolver.a(context, android.R.color.system_outline_variant_dark);
                            long surfaceBright = resolver.a(context, android.R.color.system_surface_bright_dark);
                            long surfaceDim = resolver.a(context, android.R.color.system_surface_dim_dark);
                            long surfaceContainer = resolver.a(context, android.R.color.system_surface_container_dark);
                            long surfaceContainerHigh = resolver.a(context, android.R.color.system_surface_container_high_dark);
                            long surfaceContainerHighest = resolver.a(context, android.R.color.system_surface_container_highest_dark);
                            long surfaceContainerLow = resolver.a(context, android.R.color.system_surface_container_low_dark);
                            long surfaceContainerLowest = resolver.a(context, android.R.color.system_surface_container_lowest_dark);
                            // Arguments are positional. Primary is resolved a second time for the
                            // slot after onSurfaceVariant, and surfaceDim, though read earlier,
                            // goes last, so reordering any of them silently swaps colors.
                            colorScheme = ColorSchemeKt.b(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                    secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                    tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                    surfaceVariant, onSurfaceVariant, resolver.a(context, android.R.color.system_primary_dark),
                                    inverseSurface, inverseOnSurface, outline, outlineVariant, 0L, surfaceBright,
                                    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                    surfaceContainerLowest, surfaceDim, 331350016, 0);
                        } else {
                            // before API 34 the colors come from the tonal palette
                            TonalPalette palette = q2_2.l(context);
                            // Palette fields fill the same positional slots. palette.x repeats in
                            // the twentieth slot, as primary does on API 34. palette.s fills the
                            // background, surface and surfaceDim slots, and palette.g fills
                            // onBackground, onSurface and inverseSurface.
                            colorScheme = ColorSchemeKt.b(palette.x, palette.A, palette.z, palette.w, palette.y, palette.E,
                                    palette.H, palette.G, palette.D, palette.L, palette.O, palette.N, palette.K, palette.s,
                                    palette.g, palette.s, palette.g, palette.l, palette.i, palette.x, palette.g, palette.o,
                                    palette.j, palette.l, palette.u, palette.m, palette.q, palette.p, palette.n, palette.r,
                                    palette.t, palette.s, 62914560, 0);
                        }
                    } else if (sdk >= 34) {
                        // Light mode on API 34 and up mirrors the dark branch with _light
                        // resources; the inverse roles again take the _dark variants.
                        long primary = resolver.a(context, android.R.color.system_primary_light);
                        long onPrimary = resolver.a(context, android.R.color.system_on_primary_light);
                        long primaryContainer = resolver.a(context, android.R.color.system_primary_container_light);
                        long onPrimaryContainer = resolver.a(context, android.R.color.system_on_primary_container_light);
                        long inversePrimary = resolver.a(context, android.R.color.system_primary_dark);
                        long secondary = resolver.a(context, android.R.color.system_secondary_light);
                        long onSecondary = resolver.a(context, android.R.color.system_on_secondary_light);
                        long secondaryContainer = resolver.a(context, android.R.color.system_secondary_container_light);
                        long onSecondaryContainer = resolver.a(context, android.R.color.system_on_secondary_container_light);
                        long tertiary = resolver.a(context, android.R.color.system_tertiary_light);
                        long onTertiary = resolver.a(context, android.R.color.system_on_tertiary_light);
                        long tertiaryContainer = resolver.a(context, android.R.color.system_tertiary_container_light);
                        long onTertiaryContainer = resolver.a(context, android.R.color.system_on_tertiary_container_light);
                        long background = resolver.a(context, android.R.color.system_background_light);
                        long onBackground = resolver.a(context, android.R.color.system_on_background_light);
                        long surface = resolver.a(context, android.R.color.system_surface_light);
                        long onSurface = resolver.a(context, android.R.color.system_on_surface_light);
                        long surfaceVariant = resolver.a(context, android.R.color.system_surface_variant_light);
                        long onSurfaceVariant = resolver.a(context, android.R.color.system_on_surface_variant_light);
                        long inverseSurface = resolver.a(context, android.R.color.system_surface_dark);
                        long inverseOnSurface = resolver.a(context, android.R.color.system_on_surface_dark);
                        long outline = resolver.a(context, android.R.color.system_outline_light);
                        long outlineVariant = resolver.a(context, android.R.color.system_outline_variant_light);
                        long surfaceBright = resolver.a(context, android.R.color.system_surface_bright_light);
                        long surfaceDim = resolver.a(context, android.R.color.system_surface_dim_light);
                        long surfaceContainer = resolver.a(context, android.R.color.system_surface_container_light);
                        long surfaceContainerHigh = resolver.a(context, android.R.color.system_surface_container_high_light);
                        long surfaceContainerHighest = resolver.a(context, android.R.color.system_surface_container_highest_light);
                        long surfaceContainerLow = resolver.a(context, android.R.color.system_surface_container_low_light);
                        long surfaceContainerLowest = resolver.a(context, android.R.color.system_surface_container_lowest_light);
                        // Same positional layout as the dark API 34 call, ending with surfaceDim,
                        // but passed to ColorSchemeKt.e.
                        colorScheme = ColorSchemeKt.e(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                surfaceVariant, onSurfaceVariant, resolver.a(context, android.R.color.system_primary_light),
                                inverseSurface, inverseOnSurface, outline, outlineVariant, 0L, surfaceBright,
                                surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                surfaceContainerLowest, surfaceDim, 331350016, 0);
                    } else {
                        // before API 34 the colors come from the tonal palette
                        TonalPalette palette = q2_2.l(context);
                        // In this light palette call palette.y fills the first and twentieth
                        // slots. palette.b fills background, surface and surfaceBright, and
                        // palette.r fills both onBackground and onSurface.
                        colorScheme = ColorSchemeKt.e(palette.y, palette.v, palette.w, palette.B, palette.x, palette.F,
                                palette.C, palette.D, palette.I, palette.M, palette.J, palette.K, palette.P, palette.b,
                                palette.r, palette.b, palette.r, palette.g, palette.l, palette.y, palette.o, palette.d,
                                palette.k, palette.i, palette.u, palette.b, palette.e, palette.f, palette.g, palette.c,
                                palette.a, palette.h, 62914560, 0);
                    }
                } else {
                    // Reached when dynamic colors are requested below API 31.
                    colorScheme = darkTheme ? darkColorScheme : lightColorScheme;
                }
            } else {
                colorScheme = darkTheme ? darkColorScheme : lightColorScheme;
            }
            composerImpl.endReplaceGroup();
            // Content's flag bits 7-9 move to bits 10-12, and 0x180 is added; e.g. a different
            // content (256) gives 0x800 | 0x180 = 0x980.
            MaterialThemeKt.a(colorScheme, null, AppTypography.typography, content, composerImpl, dirtyWithDefaults << 3 & 0x1c00 | 0x180, 2);
        }
        // A scope may or may not come back here; only when one does is a ThemeLambda of kind 0
        // registered to call ThemeContent again.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The captured darkTheme and dynamicColors are the values after defaulting, and
            // changed is the caller's original flags, not dirty.
            endRestartGroup.updateScope(new ThemeLambda(darkTheme, dynamicColors, content, changed, 0));
        }
    }
}
