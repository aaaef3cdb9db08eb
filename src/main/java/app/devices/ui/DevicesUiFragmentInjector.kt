package app.devices.ui

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface DevicesUiFragmentInjector
