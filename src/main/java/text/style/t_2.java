/*
 * Holds two static values and the merge function a for s_2 styles, which lays the set arguments
 * over an existing style. An argument counts as unset when it is Integer.MIN_VALUE for the three
 * modes, 0 for option, null for the specs and the platform style, or, for unitValue, a value for
 * which w3.g_2.E returns true.
 */
package text.style;

public abstract class t_2 {
    public static final int b;
    public static final long a;

    static {
        b = 0;
        K1.o_2[] types = K1.n_2.b;
        // b is always 0, and a is copied from K1.n_2.c during class initialization.
        a = K1.n_2.c;
    }

    /**
     * Returns {@code style} itself when no argument overrides one of its values, otherwise a new style in
     * which every set argument replaces the matching value and every unset one keeps the style's value.
     */
    public static final s_2 a(s_2 style, int firstMode, int secondMode, long unitValue, J1.p_2 firstSpec,
            PlatformParagraphStyle platformStyle, J1.g_2 secondSpec, int option, int thirdMode, J1.q_2 thirdSpec) {
        // Each mode is compared through its own J1 helper and each spec with equals, so an
        // argument equal to the current value still counts as no change and the same object is
        // returned.
        if ((J1.i_2.a(firstMode, Integer.MIN_VALUE) || J1.i_2.a(firstMode, style.a))
                && ((w3.g_2.E(unitValue) || K1.n_2.a(unitValue, style.c))
                && ((firstSpec == null || firstSpec.equals(style.d))
                && (J1.k_2.a(secondMode, Integer.MIN_VALUE) || J1.k_2.a(secondMode, style.b))
                && (platformStyle == null || platformStyle.equals(style.e))
                && (secondSpec == null || secondSpec.equals(style.f))
                && (option == 0 || option == style.g)
                && (J1.d_2.a(thirdMode, Integer.MIN_VALUE) || J1.d_2.a(thirdMode, style.h))
                && (thirdSpec == null || thirdSpec.equals(style.i))))) {
            return style;
        }
        long mergedUnitValue = w3.g_2.E(unitValue) ? style.c : unitValue;
        J1.p_2 mergedFirstSpec = firstSpec == null ? style.d : firstSpec;
        int mergedFirstMode = J1.i_2.a(firstMode, Integer.MIN_VALUE) ? style.a : firstMode;
        int mergedSecondMode = J1.k_2.a(secondMode, Integer.MIN_VALUE) ? style.b : secondMode;
        PlatformParagraphStyle currentPlatformStyle = style.e;
        // This works like the other fields: the argument wins unless it is null, so a null
        // argument over a null style gives null.
        PlatformParagraphStyle mergedPlatformStyle = currentPlatformStyle != null && platformStyle == null
                ? currentPlatformStyle : platformStyle;
        J1.g_2 mergedSecondSpec = secondSpec == null ? style.f : secondSpec;
        // For example, option 0 keeps style.g, while option 3 replaces it with 3.
        int mergedOption = option == 0 ? style.g : option;
        int mergedThirdMode = J1.d_2.a(thirdMode, Integer.MIN_VALUE) ? style.h : thirdMode;
        J1.q_2 mergedThirdSpec = thirdSpec == null ? style.i : thirdSpec;
        return new s_2(mergedFirstMode, mergedSecondMode, mergedUnitValue, mergedFirstSpec, mergedPlatformStyle,
                mergedSecondSpec, mergedOption, mergedThirdMode, mergedThirdSpec);
    }
}
