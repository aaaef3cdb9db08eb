package toolui

import app.tool.ui.InputScreenState

/** The selected tab of a tool screen. */
typealias ToolStateItem = InputScreenState
