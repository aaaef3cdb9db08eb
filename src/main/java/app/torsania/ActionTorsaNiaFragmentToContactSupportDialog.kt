/*
 * Navigation action to the contact-support dialog. Each read of arguments builds a new Bundle
 * holding the nullable subject under "subject".
 */
package app.torsania

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionTorsaNiaFragmentToContactSupportDialog(
  val subject: String?
) : NavDirections {
  override val actionId: Int = R.id.action_torsaNiaFragment_to_contactSupportDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("subject", this.subject)
      return result
    }
}
