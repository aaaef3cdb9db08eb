/*
 * CommandQueue.next() returns the first HIGH element, else the first MED, else the first LOW.
 */
package com.jalrezo.homebrew.bluetooth.services

enum class CommandQueuePriority {
    LOW, MED, HIGH
}
