/*
 * Turns a comma-separated tag string into locales held in a LocaleListWrapper, and exposes indexed
 * access, size, equality, hashing and text through the wrapper's list; a shared EMPTY instance
 * stands for null or empty input.
 */
package app.async;

import android.os.LocaleList;

import java.util.Locale;

/**
 * An immutable list of locales, parsed from comma-separated language tags.
 */
public final class AppLocaleList {
    public final LocaleListWrapper locales;
    public static final AppLocaleList EMPTY;
    public static AppLocaleList forLanguageTags(String languageTags) {
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        }
        // The limit of -1 keeps trailing empty pieces, so "en,fr," gives three tags and three
        // locales, the last one built from an empty tag.
        String[] tags = languageTags.split(",", -1);
        Locale[] locales = new Locale[tags.length];
        for (int i = 0; i < locales.length; i++) {
            locales[i] = Locale.forLanguageTag(tags[i]);
        }
        return new AppLocaleList(new LocaleListWrapper(new LocaleList(locales)));
    }
    public AppLocaleList(LocaleListWrapper locales) {
        this.locales = locales;
    }
    public final Locale get(int index) {
        return locales.list.get(index);
    }
    public final int size() {
        return locales.list.size();
    }
    @Override
    public final boolean equals(Object other) {
        return (other instanceof AppLocaleList) && locales.equals(((AppLocaleList) other).locales);
    }
    @Override
    public final int hashCode() {
        // Hashes the wrapped list, while equals compares the wrappers themselves.
        return locales.list.hashCode();
    }
    @Override
    public final String toString() {
        return locales.list.toString();
    }

    static {
        // Builds EMPTY once at class load from a zero-length array.
        Locale[] localeArr = {};
        AppLocaleList appLocaleList = new AppLocaleList(new LocaleListWrapper(new LocaleList(localeArr)));
        EMPTY = appLocaleList;
    }
}
