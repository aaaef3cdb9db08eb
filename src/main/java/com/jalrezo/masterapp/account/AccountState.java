/*
 * Marker interface implemented by CouldNotLoadState, CouldNotRegisterDeviceState and LogoutState.
 */
package com.jalrezo.masterapp.account;

public interface AccountState {
}
