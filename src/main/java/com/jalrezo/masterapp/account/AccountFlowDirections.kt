/*
 * Supplies the account flow's navigation actions, each as a factory that wraps one navigation
 * action id in an ActionOnlyNavDirections carrying no arguments.
 */
package com.jalrezo.masterapp.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/**
 * The private constructor stops instances, so callers use only the companion's factories.
 */
public class AccountFlowDirections private constructor() {
  public companion object {
    public fun actionGlobalRegisteredDevicesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_registeredDevicesFragment)

    public fun actionRegisterNameFragmentToSetAvatarFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerNameFragment_to_setAvatarFragment)

    public fun actionRegisterEmailFragmentToLoginPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerEmailFragment_to_loginPasswordFragment)
  }
}
