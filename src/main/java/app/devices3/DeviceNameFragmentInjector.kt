package app.devices3

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface DeviceNameFragmentInjector
