/*
 * An immutable value holding one includeFontPadding flag, on which equality, hashing and the text
 * form all depend; both the shared instance b and the no-argument constructor leave the flag
 * false.
 */
package text.style;

/**
 * Paragraph styling configuration that is specific to the platform.
 */
public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle b = new PlatformParagraphStyle(false);

    public final boolean includeFontPadding;

    public PlatformParagraphStyle() {
        includeFontPadding = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlatformParagraphStyle)) return false;
        boolean includeFontPadding2 = ((PlatformParagraphStyle) o).includeFontPadding;
        return includeFontPadding == includeFontPadding2;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) adds 0, so the hash is just the flag's hash times 31; for example,
        // false gives 1237 times 31, which is 38347.
        int result = Boolean.hashCode(includeFontPadding) * 31;
        return Integer.hashCode(0) + result;
    }

    @Override
    public final String toString() {
        // The emojiSupportMatch part of the text is fixed, since no field holds that value.
        return com.google.android.gms.internal.mlkit_vision_barcode.b_2.n(
                new StringBuilder("PlatformParagraphStyle(includeFontPadding="),
                includeFontPadding, ", emojiSupportMatch=EmojiSupportMatch.Default)");
    }

    public PlatformParagraphStyle(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }
}
