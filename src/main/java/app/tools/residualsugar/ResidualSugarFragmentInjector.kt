package app.tools.residualsugar

/** The fragment component as the injector of ToolResidualSugarFragment; its base casts the component to this. */
interface ResidualSugarFragmentInjector
