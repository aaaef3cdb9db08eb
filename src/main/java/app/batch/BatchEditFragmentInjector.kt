package app.batch

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface BatchEditFragmentInjector
