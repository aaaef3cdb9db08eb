package app.abv

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface AbvCalculationFragmentInjector
