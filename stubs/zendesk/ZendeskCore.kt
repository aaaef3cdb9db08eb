// Stand-in for the Zendesk SDK core (zendesk.core): it holds the identity that the app sets before
// it talks to the support desk.
package zendesk.core

interface Identity

class AnonymousIdentity private constructor(val name: String?, val email: String?) : Identity {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        fun withNameIdentifier(name: String?) = apply { this.name = name }
        fun withEmailIdentifier(email: String?) = apply { this.email = email }
        fun build(): Identity = AnonymousIdentity(name, email)
    }
}

enum class Zendesk {
    INSTANCE;

    var identity: Identity? = null
        private set

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
