/*
 * Pairs a tool result with an optional list of card items of any type.
 */
package app.tool.ui

import app.tools.result.ToolResult

data class ToolMethodCalculateResult(val toolResult: ToolResult, val cardItems: List<*>?)
