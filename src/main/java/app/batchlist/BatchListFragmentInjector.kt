package app.batchlist

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface BatchListFragmentInjector
