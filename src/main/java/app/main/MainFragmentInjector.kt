package app.main

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface MainFragmentInjector
