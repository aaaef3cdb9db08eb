package app.connection

/** The fragment component as the injector of ConnectFragment; its base casts the component to this. */
interface ConnectionFragmentInjector
