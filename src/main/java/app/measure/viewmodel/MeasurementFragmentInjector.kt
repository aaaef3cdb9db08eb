package app.measure.viewmodel

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface MeasurementFragmentInjector
