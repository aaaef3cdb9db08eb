/*
 * Tags a Bluetooth characteristic as read, notify, command or undefined.
 */
package com.jalrezo.homebrew.bluetooth.services

enum class CharacteristicType {
    READ, NOTIFY, CMD, UNDEFINED
}
