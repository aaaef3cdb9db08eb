package app.settings.about

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface AboutFragmentInjector
