/*
 * AccountState variant holding one device name, compared by value.
 */
package com.jalrezo.masterapp.account

data class CouldNotDelete(
    val deviceName: String
): AccountState
