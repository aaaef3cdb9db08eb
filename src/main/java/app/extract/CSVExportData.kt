package app.extract

/**
 * Plain holder for one CSV file: its name, header cells and row cells.
 */
public data class CSVExportData(
    val filename: String,
    val header: List<String>,
    val rows: List<List<String>>
)
