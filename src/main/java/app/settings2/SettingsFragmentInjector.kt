package app.settings2

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface SettingsFragmentInjector
