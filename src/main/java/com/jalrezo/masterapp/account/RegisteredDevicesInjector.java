/*
 * Single-method interface that receives a RegisteredDevicesFragment for injection.
 */
package com.jalrezo.masterapp.account;

public interface RegisteredDevicesInjector {
   void injectRegisteredDevicesFragment(RegisteredDevicesFragment fragment);
}
