/*
 * One style range row: title and unit string resources around a MinMax value.
 */
package app.styles.navigation

import androidx.annotation.StringRes
import app.extract.MinMax

public data class StyleDetailGridItem(
  @StringRes
  public val titleResId: Int,
  public val minMax: MinMax,
  @StringRes
  public val unitResId: Int
)
