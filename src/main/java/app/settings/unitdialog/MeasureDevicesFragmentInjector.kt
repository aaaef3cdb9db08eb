package app.settings.unitdialog

/** The fragment component as the injector of MeasureDevicesFragment; its base casts the component to this. */
interface MeasureDevicesFragmentInjector
