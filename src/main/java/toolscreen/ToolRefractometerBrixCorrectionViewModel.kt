package toolscreen

/** The refractometer correction tool's view model. */
typealias ToolRefractometerBrixCorrectionViewModel = app.tools.refractometer.RefractometerViewModel
