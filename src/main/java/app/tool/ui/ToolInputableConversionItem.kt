/*
 * Pairs a tool input item with a text value stored for that item.
 */
package app.tool.ui

data class ToolInputableConversionItem(val item: ToolItem, val importedValue: String)
