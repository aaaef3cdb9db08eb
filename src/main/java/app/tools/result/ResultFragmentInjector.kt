package app.tools.result

/** The fragment component as the injector of ToolsResultFragment; its base casts the component to this. */
interface ResultFragmentInjector
