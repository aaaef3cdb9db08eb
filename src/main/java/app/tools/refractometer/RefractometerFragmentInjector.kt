package app.tools.refractometer

/** The fragment component as the injector of ToolRefractometerBrixCorrectionFragment; its base casts the component to this. */
interface RefractometerFragmentInjector
