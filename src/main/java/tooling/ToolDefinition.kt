package tooling

import app.tool.ui.ToolItem

/** A tool with its tabs, in the order they are offered. */
interface ToolDefinition {
    val tabs: List<ToolItem>
}
