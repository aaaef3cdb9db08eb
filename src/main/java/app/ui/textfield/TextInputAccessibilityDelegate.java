/*
 * Fills in a TextInputLayout's accessibility node from the layout's text, hint, placeholder, error
 * and counter state, and then lets the current end icon delegate add its own details. The node is
 * ordered after the prefix view when that view is visible, or after suffixTextView otherwise.
 * Event population also calls the super implementation first and then the end icon delegate.
 */
package app.ui.textfield;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import viewcompat.AccessibilityDelegateCompat;
import accessibility.AccessibilityNodeInfoCompat;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override // viewcompat.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        CharSequence text;
        super.onInitializeAccessibilityNodeInfo(view, info);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        String hintText = null;
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hintEnabled = textInputLayout.q1;

        boolean hasError = !TextUtils.isEmpty(error);
        // Either a non-empty error or a non-empty counter overflow description counts as an error
        // to report; when both are present, the error text wins.
        boolean showingError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        if (!hintEmpty) {
            hintText = hint.toString();
        }
        StartCompoundLayout startCompoundLayout = textInputLayout.b;
        View prefixView = startCompoundLayout.prefixTextView;
        AccessibilityNodeInfo nodeInfo = info.a;
        // Visibility 0 is View.VISIBLE.
        if (prefixView.getVisibility() == 0) {
            nodeInfo.setLabelFor(prefixView);
            nodeInfo.setTraversalAfter(prefixView);
        } else {
            nodeInfo.setTraversalAfter(startCompoundLayout.suffixTextView);
        }
        // The value passed to n is chosen in priority order: the typed text, then the hint, then
        // the placeholder. When the hint is used, q1 is false and a placeholder exists, the two
        // are joined; for example, hint Amount with placeholder 0.00 gives Amount, 0.00.
        if (!isEmpty) {
            info.n(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.n(hintText);
            if (!hintEnabled && placeholderText != null) {
                info.n(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.n(placeholderText);
        }
        // Below API 26, a non-empty text is joined in front of the hint and the result goes to n;
        // for example, text 42 with hint Age passes 42, Age.
        if (!TextUtils.isEmpty(hintText)) {
            if (Build.VERSION.SDK_INT >= 26) {
                info.l(hintText);
            } else {
                if (!isEmpty) {
                    hintText = text + ", " + hintText;
                }
                info.n(hintText);
            }
            // Whether the hint is showing equals whether the text is empty; API 26 and above set
            // this on the node, and older releases call h with 4.
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setShowingHintText(isEmpty);
            } else {
                info.h(4, isEmpty);
            }
        }
        // The max length is reported only when the current text length equals counterMaxLength,
        // and -1 otherwise. For example, a limit of 10 with 10 characters gives 10, 9 characters
        // give -1, and null text also gives -1.
        nodeInfo.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (showingError) {
            if (!hasError) {
                error = counterOverflowDescription;
            }
            nodeInfo.setError(error);
        }
        // When i0 holds an error view, setLabelFor points the node at it, replacing the prefix
        // view set earlier.
        AppCompatTextView appCompatTextView = textInputLayout.i0.errorView;
        if (appCompatTextView != null) {
            nodeInfo.setLabelFor(appCompatTextView);
        }
        textInputLayout.c.getEndIconDelegate().onInitializeAccessibilityNodeInfo(info);
    }

    @Override // viewcompat.AccessibilityDelegateCompat
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        this.textInputLayout.c.getEndIconDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
