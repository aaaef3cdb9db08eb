package connection

/** A command needs a connected instrument, and none of the asked group is connected. */
class NotConnectedException : Exception()
