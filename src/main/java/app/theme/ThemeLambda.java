package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import com.jalrezo.masterapp.account.RegisteredDevicesKt;

import app.ui.C_2;
import app.ui.f_2;

import ua.n_2;

/**
 * Restart lambda for two composables, chosen by kind: 0 re-runs AppTheme2.ThemeContent, any other
 * value calls invokeContinueButton.
 */
public final class ThemeLambda implements n_2 {
    public final boolean content;
    public final int kind;
    public final boolean changed;
    public final f_2 dark;
    public final int dynamic;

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
                // Setting bit 0 makes ThemeContent keep the stored darkTheme and dynamicColors
                // instead of deriving them again.
                int updatedFlags = w0_2.updateChangedFlags(this.dynamic | 1);
                L0.a_2 themeContent = (L0.a_2) this.dark;
                AppTheme2.ThemeContent(this.content, this.changed, themeContent, composer, updatedFlags);
                return C_2.a;
            }
            default: {
                final Composer composer = (Composer) obj;
                // Only this branch reads obj2; case 0 ignores it.
                final int flags = (Integer) obj2;
                return RegisteredDevicesKt.invokeContinueButton(this.content, this.changed, (ua.a_2) this.dark, this.dynamic, composer, flags);
            }
        }
    }
}
