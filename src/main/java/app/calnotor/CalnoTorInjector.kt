package app.calnotor

/** The fragment component as the injector of CalnoTorFragment; its base casts the component to this. */
interface CalnoTorInjector
