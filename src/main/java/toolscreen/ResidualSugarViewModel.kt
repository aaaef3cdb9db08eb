package toolscreen

/** The residual sugar tool's view model: its inputs, the calculation and the imported values. */
typealias ResidualSugarViewModel = app.tools.residualsugar.ResidualSugarTemperatureUpdater
