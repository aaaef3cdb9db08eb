/*
 * Compose callback that takes a composer and flags; its kind picks the target. Kind 0 reruns
 * AppTheme2.ThemeContent, and any other kind calls RegisteredDevicesKt.invokeContinueButton with
 * the same captured fields.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.account.RegisteredDevicesKt;

import kotlin.Unit;
import app.ui.f_2;

import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final boolean content;
    public final int kind;
    public final boolean changed;
    public final f_2 dark;
    public final int dynamic;

    /**
     * Fields are stored by position: AppTheme2 passes darkTheme as content, dynamicColors as
     * changed, its content lambda as dark and its changed flags as dynamic.
     */
    public ThemeLambda(boolean content, boolean changed, f_2 dark, int dynamic, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
        this.dark = dark;
        this.dynamic = dynamic;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) obj;
                // dynamic | 1 sets bit 0 before updateChangedFlags; in ThemeContent a set bit 0
                // keeps the 0x93 skip check from matching.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.dynamic | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl themeContent = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.dark;
                AppTheme2.ThemeContent(this.content, this.changed, themeContent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) obj;
                // For non-zero kinds, dark must be a Function0 and obj2 an Integer, or the casts
                // throw ClassCastException.
                final int flags = (Integer) obj2;
                return RegisteredDevicesKt.invokeContinueButton(this.content, this.changed, (kotlin.jvm.functions.Function0) this.dark, this.dynamic, composer, flags);
            }
        }
    }
}
