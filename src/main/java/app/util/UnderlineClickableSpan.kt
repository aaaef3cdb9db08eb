/*
 * A clickable text span drawn in the link colour, underlined on request, that forwards clicks to
 * the View.OnClickListener held as the second value of the pair.
 */
package app.util

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class UnderlineClickableSpan(
    private val underlined: Boolean,
    private val listener: Pair<*, *>
) : ClickableSpan() {
    override fun onClick(view: View) {
        val textView = view as TextView
        val spannableString: Spannable = textView.text as Spannable
        // The casts require a TextView whose text is Spannable. Moving the selection to 0 clears
        // the highlight the click left, and then the listener is called.
        Selection.setSelection(spannableString, 0)
        view.invalidate()
        (listener.second as View.OnClickListener).onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textPaint.linkColor
        textPaint.isUnderlineText = underlined
    }
}
