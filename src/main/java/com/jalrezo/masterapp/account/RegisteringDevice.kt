/*
 * AccountState variant holding one loading flag, compared by value.
 */
package com.jalrezo.masterapp.account

data class RegisteringDevice(
    val loading: Boolean
): AccountState
