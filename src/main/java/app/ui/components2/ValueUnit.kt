/*
 * Holds four optional texts: two lines plus a large value and its secondary text.
 */
package app.ui.components2

data class ValueUnit(val firstLine: String?, val secondLine: String?,val large: String?, val largeSecondary: String?)
