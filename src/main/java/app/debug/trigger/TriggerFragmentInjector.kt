package app.debug.trigger

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface TriggerFragmentInjector
