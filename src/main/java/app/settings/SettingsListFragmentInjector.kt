package app.settings

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface SettingsListFragmentInjector
