package app.units.ui

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface UnitsFragmentInjector
