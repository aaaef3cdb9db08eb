package app.tools.beerabv

/** The fragment component as the injector of ToolBeerAbvFragment; its base casts the component to this. */
interface BeerAbvFragmentInjector
