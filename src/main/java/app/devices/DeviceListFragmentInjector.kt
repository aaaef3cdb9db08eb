package app.devices

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface DeviceListFragmentInjector
