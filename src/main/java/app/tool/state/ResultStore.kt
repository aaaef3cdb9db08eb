package app.tool.state

/** The texts of a tool's fields, by field. */
typealias ResultStore = app.state.ResultStore
