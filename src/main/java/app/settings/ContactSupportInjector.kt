package app.settings

/** The fragment component as the injector of ContactSupportFragment; its base casts the component to this. */
interface ContactSupportInjector
