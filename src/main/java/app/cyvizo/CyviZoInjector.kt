package app.cyvizo

/** The fragment component as the injector of ToolCyviZoFragment; its base casts the component to this. */
interface CyviZoInjector
