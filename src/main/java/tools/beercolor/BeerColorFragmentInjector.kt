package tools.beercolor

/** The fragment component as the injector of ToolBeerColorConverterFragment; its base casts the component to this. */
interface BeerColorFragmentInjector
