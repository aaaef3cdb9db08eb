package app.batches

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface BatchesFragmentInjector
