/*
 * Navigation request for the loading screen with optional text, which is placed in the Bundle
 * under "text" even when it is null.
 */
package com.jalrezo.masterapp

import androidx.navigation.NavDirections
import android.os.Bundle

public class ActionGlobalLoading(
  public val text: String?,
) : NavDirections {
  public override val actionId: Int = AppResources.id.action_global_loading

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("text", this.text)
      return result
    }

  public override fun toString(): String = "ActionGlobalLoading(text=${text})"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionGlobalLoading) return false
    if (this.text != other.text) return false
    return true
  }

  /**
   * A null text hashes to 0, consistent with equals, which treats two null texts as equal.
   */
  public override fun hashCode(): Int = text?.hashCode() ?: 0
}
