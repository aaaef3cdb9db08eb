/*
 * A ClickableSpan holding a Link target; its click handler does nothing with the target beyond
 * dereferencing it.
 */
package app.compose.text;

import android.text.style.ClickableSpan;
import android.view.View;

import text.style.Link;

public final class LinkSpan extends ClickableSpan {
    public final Link target;

    public LinkSpan(Link url) {
        this.target = url;
    }

    @Override
    public final void onClick(View widget) {
        this.target.getClass();
    }
}
