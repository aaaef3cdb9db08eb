/*
 * Callbacks that report billing readiness, failures, completed purchases and cancellations.
 */
package com.jalrezo.homebrew.iap

interface IAPManagerInterface {
    fun ready()
    fun error()
    fun purchased()
    fun cancelled()
}
