package app.measure

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface MeasureFragmentInjector
