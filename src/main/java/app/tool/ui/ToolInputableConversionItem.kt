package app.tool.ui

/**
 * Pairs an inputable item with its entered text.
 */
data class ToolInputableConversionItem(val item: ToolInputable, val value: String)
