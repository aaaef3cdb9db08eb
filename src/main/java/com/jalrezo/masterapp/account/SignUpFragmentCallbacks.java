/*
 * Empty interface that declares no members for its implementers.
 */
package com.jalrezo.masterapp.account;

public interface SignUpFragmentCallbacks {
}
