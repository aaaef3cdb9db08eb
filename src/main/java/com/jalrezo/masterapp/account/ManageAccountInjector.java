/*
 * Empty interface; HiltManageAccountFragment casts its generated component to it.
 */
package com.jalrezo.masterapp.account;

public interface ManageAccountInjector {
}
