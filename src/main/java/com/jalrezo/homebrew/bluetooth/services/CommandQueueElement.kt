/*
 * Pairs a Command with its queue priority, an optional GATT characteristic and an optional
 * CommandType.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGattCharacteristic

@JvmSuppressWildcards
class CommandQueueElement (var characteristic: BluetoothGattCharacteristic?, var priority: CommandQueuePriority, var command: Command, var type: CommandType? = null)
