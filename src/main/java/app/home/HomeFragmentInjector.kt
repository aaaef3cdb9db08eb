package app.home

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface HomeFragmentInjector
