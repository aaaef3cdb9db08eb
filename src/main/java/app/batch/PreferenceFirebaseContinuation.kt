package app.batch

/** The fragment component as the injector of BatchNotesFragment; its base casts the component to this. */
interface PreferenceFirebaseContinuation
