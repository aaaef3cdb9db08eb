package app.support3

import android.net.Uri

/**
 * What the contact form sends: the sender, the request text, whether logs and the diagnostic
 * block go with it, and the photos picked.
 */
data class ContactSupportRequest(
    val name: String,
    val email: String,
    val subject: String,
    val description: String,
    val includeLogs: Boolean,
    val attachments: List<Uri>,
)
