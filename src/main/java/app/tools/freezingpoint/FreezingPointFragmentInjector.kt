package app.tools.freezingpoint

/** The fragment component as the injector of FreezingPointNaClFragment; its base casts the component to this. */
interface FreezingPointFragmentInjector
