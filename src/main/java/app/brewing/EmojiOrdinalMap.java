/*
 * Builds, once at class load, a table that gives each EmojiEnum ordinal a case number. emoji0
 * through emoji6 map to 1 through 7, so each case number is one more than the digit in the
 * constant's name.
 */
package app.brewing;

import com.jalrezo.masterapp.enums.EmojiEnum;

/** Ordinal-to-case table used by switch statements over {@link EmojiEnum}. */
public abstract class EmojiOrdinalMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$EmojiEnum;

    static {
        // Slots for constants not listed here stay 0, which matches no case.
        int[] emojis = new int[EmojiEnum.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is caught and the remaining
        // stores still run.
        try {
            emojis[EmojiEnum.emoji0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            emojis[EmojiEnum.emoji1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            emojis[EmojiEnum.emoji2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            emojis[EmojiEnum.emoji3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            emojis[EmojiEnum.emoji4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            emojis[EmojiEnum.emoji5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            emojis[EmojiEnum.emoji6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$EmojiEnum = emojis;
    }
}
