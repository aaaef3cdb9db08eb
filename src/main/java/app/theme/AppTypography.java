/*
 * Builds the app's single Typography once, at class initialization, from fifteen J_2 styles. The
 * styles differ only in the ColorHolder color and the FontStyleDefaults font they carry; every
 * other argument, including 16777181, is identical.
 */
package app.theme;

import androidx.compose.material3.Typography;

import D1.s_2;

import fonts.FontStyleDefaults;

import tokens.ColorHolder;

import text.style.J_2;

public abstract class AppTypography {
    public static final Typography typography;

    static {
        Object defaultStyle = J_2.d;
        // Reading these static fields first makes the ColorHolder and FontStyleDefaults classes
        // initialize before any style is built.
        long primary = ColorHolder.primary;
        long heading = ColorHolder.heading;
        long body = ColorHolder.body;
        long caption = ColorHolder.caption;
        long title = ColorHolder.title;
        long subtitle = ColorHolder.subtitle;
        long secondary = ColorHolder.secondary;
        long accent = ColorHolder.accent;
        s_2 fontRegular = FontStyleDefaults.regular;
        s_2 fontMedium = FontStyleDefaults.medium;
        s_2 fontSemibold = FontStyleDefaults.semibold;

        // Typography's constructor takes its fifteen styles by position, display through label.
        // The first three display slots all get primary with the regular font, and swapping two
        // lines swaps their roles.
        typography = new Typography(
                new J_2(0L, primary, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, primary, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, primary, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, heading, null, fontSemibold, null, 0L, 0, 0L, 16777181),
                new J_2(0L, subtitle, null, fontMedium, null, 0L, 0, 0L, 16777181),
                new J_2(0L, title, null, fontMedium, null, 0L, 0, 0L, 16777181),
                new J_2(0L, heading, null, fontSemibold, null, 0L, 0, 0L, 16777181),
                new J_2(0L, body, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, caption, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, accent, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, primary, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, secondary, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, accent, null, fontSemibold, null, 0L, 0, 0L, 16777181),
                new J_2(0L, primary, null, fontRegular, null, 0L, 0, 0L, 16777181),
                new J_2(0L, secondary, null, fontRegular, null, 0L, 0, 0L, 16777181)
        );
    }
}
