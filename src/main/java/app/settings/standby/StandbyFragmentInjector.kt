package app.settings.standby

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface StandbyFragmentInjector
