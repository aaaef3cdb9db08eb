// Stand-in for the Firebase SDK parts the legacy app calls: Analytics and Crashlytics keep what
// they are given in memory and in the log; Timestamp is a point in time.
package com.google.firebase

import java.util.Date

class Timestamp(val seconds: Long, val nanoseconds: Int) {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate(): Date = Date(seconds * 1000 + nanoseconds / 1_000_000)
}
