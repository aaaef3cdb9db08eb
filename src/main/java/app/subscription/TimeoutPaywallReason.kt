package app.subscription

/**
 * The purchase dialog opened from the measure screen once the free connections are used up. It
 * may be closed; the other texts keep the base defaults.
 */
internal class TimeoutPaywallReason : PaywallReason({ "" }, { "" }) {

    override val isCloseable: Boolean
        get() = true
}
