package tds.extract.ui

/** The fragment component as the injector of ToolTdsToExtractFragment; its base casts the component to this. */
interface ExtractFragmentInjector
