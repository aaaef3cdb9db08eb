package com.jalrezo.masterapp.account

import android.app.AlertDialog
import android.net.Uri
import android.util.Base64
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.jalrezo.masterapp.R
import java.io.InputStream

/** Title and message of an info alert. */
class MessageInfo(@StringRes val title: Int, @StringRes val message: Int)

/** The info shown when no picture was picked: the avatar screen's own title and description. */
fun defaultMessageInfo() = MessageInfo(R.string.set_avatar_title, R.string.set_avatar_description)

/** Fills the info alert that showMessageInfoAlert shows. */
class MessageInfoAlertBuilder(private val builder: AlertDialog.Builder) {
    fun setInfoModel(info: MessageInfo) {
        builder.setTitle(info.title).setMessage(info.message)
    }

    fun setDismissButton(text: String) {
        builder.setPositiveButton(text, null)
    }

    fun setCancelable(onCancel: () -> Unit) {
        builder.setCancelable(true).setOnCancelListener { onCancel() }
    }
}

/** Shows an info alert with one dismiss button; a detached fragment shows nothing. */
fun Fragment.showMessageInfoAlert(configure: (MessageInfoAlertBuilder) -> Unit) {
    val c = context ?: return
    val builder = AlertDialog.Builder(c)
    configure(MessageInfoAlertBuilder(builder))
    builder.show()
}

/** The picked image's bytes as Base64 without line breaks; [uri] names the source it was read from. */
@Suppress("UNUSED_PARAMETER")
fun imageToBase64(stream: InputStream, uri: Uri): String =
    Base64.encodeToString(stream.readBytes(), Base64.NO_WRAP)
