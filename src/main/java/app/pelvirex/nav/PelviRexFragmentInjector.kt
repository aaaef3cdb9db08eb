package app.pelvirex.nav

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface PelviRexFragmentInjector
