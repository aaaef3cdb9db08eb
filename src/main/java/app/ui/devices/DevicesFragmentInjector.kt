package app.ui.devices

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface DevicesFragmentInjector
