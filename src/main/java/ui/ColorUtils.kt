package ui

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.util.UnderlineClickableSpan

/**
 * Text helpers of the connect screen: turns named parts of a text view's text into links.
 */
object ColorUtils {

    /**
     * Each pair's text is looked up in the view's text and, where found, made a link that calls
     * the pair's listener. Texts that are not found are left plain.
     */
    @JvmStatic
    fun applyLinks(textView: TextView, underlined: Boolean, vararg links: Pair<String, View.OnClickListener>) {
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        for (link in links) {
            val start = text.indexOf(link.first)
            if (start < 0) continue
            spannable.setSpan(UnderlineClickableSpan(underlined, link), start, start + link.first.length, 33)
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
