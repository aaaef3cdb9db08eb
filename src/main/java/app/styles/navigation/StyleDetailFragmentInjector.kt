package app.styles.navigation

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface StyleDetailFragmentInjector
