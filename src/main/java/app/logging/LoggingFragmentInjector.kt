package app.logging

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface LoggingFragmentInjector
