package app.intent

import kotlin.random.Random

// Random value in the range [65536, Int.MAX_VALUE]
val randomRequestCode: () -> Int = { Random.Default.nextInt(2147418112) + 65536 }
