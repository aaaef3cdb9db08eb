package app.ui.wine

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface WineFragmentInjector
