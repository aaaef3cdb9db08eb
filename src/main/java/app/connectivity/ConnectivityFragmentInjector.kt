package app.connectivity

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface ConnectivityFragmentInjector
