/*
 * Turns a stored name back into a FermentationEnum with Enum.valueOf, mapping null to null; a name
 * that matches no constant makes valueOf throw IllegalArgumentException.
 */
package app.converters;

import com.jalrezo.masterapp.enums.FermentationEnum;

public final class FermentationConverter {
    public static FermentationEnum parseFermentation(String string) {
        if (string != null) {
            FermentationEnum value = FermentationEnum.valueOf(string);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
