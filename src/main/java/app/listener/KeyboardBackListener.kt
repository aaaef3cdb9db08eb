package app.listener

/**
 * What a KeyboardEditText runs when the Back key closes its keyboard (the screen checks the value).
 */
fun interface KeyboardBackListener {
    fun run()
}
