package app.state

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.tool.ui.ToolItem

/** The texts of a tool's fields, by field; the screen redraws when one changes. */
typealias ResultStore = SnapshotStateMap<ToolItem, String>
