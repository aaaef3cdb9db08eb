/*
 * Carries one export's file name, header cells and row cells, all as strings.
 */
package app.extract

public data class CsvExportData(
    val fileName: String,
    val headers: List<String>,
    val rows: List<List<String>>
)
