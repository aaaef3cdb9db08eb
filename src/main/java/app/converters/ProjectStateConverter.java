package app.converters;

import com.jalrezo.masterapp.enums.ProjectState;

/**
 * Reads a project's state from its stored name. The column is NOT NULL, so a null text gives null
 * only for a row that breaks the schema.
 */
public final class ProjectStateConverter {
    public static ProjectState toProjectState(String string) {
        return string != null ? ProjectState.valueOf(string) : null;
    }

    public static ProjectState parseProjectState(String string) {
        return toProjectState(string);
    }
}
