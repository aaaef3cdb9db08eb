/*
 * Restart callback shared by two composables; which constructor is used decides kind. The String
 * constructor sets kind 0 and re-runs WebViewScreen.showWebView, while the TiltColor constructor
 * sets kind 1 and re-runs recomposeRoundInstrumentImage. Both kinds reuse the same fields. content
 * holds the String or the TiltColor, client holds the WebViewClient or the
 * EncryptionKeyContinuation, and each branch casts them back to the types its constructor stored.
 */
package app.ui.base;

import android.webkit.WebViewClient;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.context.ElementModifier;
import app.ui.components2.EncryptionKeyContinuation;

import app.ui.components2.InstrumentImageKt;
import com.jalrezo.masterapp.enums.TiltColor;

import callbacks.Callback2;

public final class WebViewLambda implements Callback2 {

    public final int kind;

    /**
     * For kind 0 this holds the background colour that showWebView received, not a flag word.
     */
    public final int flags;
    /**
     * For kind 0 this is showWebView's showLoading argument.
     */
    public final boolean enabled;

    public final Object content;
    public final ElementModifier modifier;
    public final boolean visible;
    public final Object client;

    public final int changedFlags;

    /**
     * For kind 0 this is showWebView's defaults mask, passed through unchanged.
     */
    public final int extraFlags;

    public WebViewLambda(int i, boolean z, TiltColor tiltColor, ElementModifier modifier, boolean z2, EncryptionKeyContinuation EncryptionKeyContinuation, int i2, int i3) {
        this.kind = 1;
        this.flags = i;
        this.enabled = z;
        this.content = tiltColor;
        this.modifier = modifier;
        this.visible = z2;
        this.client = EncryptionKeyContinuation;
        this.changedFlags = i2;
        this.extraFlags = i3;
    }


    public WebViewLambda(String str, boolean z, WebViewClient webViewClient, ElementModifier modifier, boolean z2, int i, int i2, int i3) {
        this.kind = 0;
        this.content = str;
        this.enabled = z;
        this.client = webViewClient;
        this.modifier = modifier;
        this.visible = z2;
        this.flags = i;
        this.changedFlags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the saved flags. showWebView tests that bit to choose between its
                // defaults branch and keeping the stored modifier and colour.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = (String) content;
                WebViewClient webViewClient = (WebViewClient) client;
                int i = this.flags;
                int i2 = extraFlags;
                WebViewScreen.showWebView(str, this.enabled, webViewClient, modifier, visible, i, composer, iUpdateChangedFlags, i2);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1 forwards the raw flags and the caller's Integer, and returns that function's
            // result rather than Unit.
            default: {
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i3 = this.changedFlags;
                int i4 = extraFlags;
                return InstrumentImageKt.recomposeRoundInstrumentImage(this.flags, this.enabled, (TiltColor) this.content, modifier, this.visible, (EncryptionKeyContinuation) client, i3, i4, composer, iIntValue);
            }
        }
    }
}
