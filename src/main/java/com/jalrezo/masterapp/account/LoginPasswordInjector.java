package com.jalrezo.masterapp.account;

/**
 * Declares no members; LoginPasswordFragment receives nothing from its component.
 */
public interface LoginPasswordInjector {
}
