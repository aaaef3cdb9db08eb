/*
 * Marker interface implemented by the ContinueAction and LogoutAction singletons.
 */
package com.jalrezo.masterapp.account;

public interface AccountAction {
}
