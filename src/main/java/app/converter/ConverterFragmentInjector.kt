package app.converter

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface ConverterFragmentInjector
