package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Cells in two columns of equal width, row by row in list order. */
@Composable
fun ItemGrid(modifier: Modifier?, properties: List<@Composable () -> Unit>) {
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        properties.chunked(2).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { cell ->
                    Box(modifier = Modifier.weight(1f).padding(8.dp)) { cell() }
                }
                // A last row with one cell keeps that cell at half the width.
                if (row.size == 1) Box(modifier = Modifier.weight(1f)) {}
            }
        }
    }
}
