package com.jalrezo.masterapp.account

/** How the user signed in. */
enum class LoginProvider {
    email,
    google,
    apple,
    microsoft,
    github,
    phone,
}
