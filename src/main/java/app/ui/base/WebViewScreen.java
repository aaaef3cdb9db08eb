/*
 * Composable that shows a WebView through AndroidView and, when showLoading is set, draws a
 * loading indicator after it. It first builds a dirty-flag word recording which arguments changed,
 * and skips the body when every argument is reported unchanged. Otherwise it remembers a factory
 * callback and an update callback, so AndroidView receives new ones only when their inputs change.
 * Before returning, it registers a WebViewLambda with the restart scope so Compose can call it
 * again with the same arguments.
 */
package app.ui.base;

import android.webkit.WebViewClient;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.ScopeUpdateScope;

import app.context.ElementModifier;
import app.context.EmptyModifier;

import app.ui.components2.LoadingIndicatorKt;

import callbacks.Callback1;

import com.jalrezo.masterapp.AppResources;

public abstract class WebViewScreen {

    /**
     * Each argument owns a slot of bits in changed and the dirty word: source at bits 1 to 3,
     * showLoading at 4, webViewClient at 7, modifier at 10, visible at 13 and backgroundColor at
     * 16. Bit 32 of defaults means backgroundColor was not supplied.
     */
    public static final void showWebView(String source, boolean showLoading, WebViewClient webViewClient, ElementModifier modifier, boolean visible, int backgroundColor, Composer composer, int changed, int defaults) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(863436534);
        // Records which arguments changed so the body can be skipped when nothing did.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(source) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty = dirty | (composerImpl.g(showLoading) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(webViewClient) ? 256 : 128;
        }
        // The modifier slot is always marked with 3072, so the modifier never prevents skipping.
        int dirtyWithModifier = dirty | 3072;
        if ((changed & 24576) == 0) {
            dirtyWithModifier |= composerImpl.g(visible) ? 16384 : 8192;
        }
        int flags = dirtyWithModifier;
        if ((196608 & changed) == 0) {
            // A colour left to its default is marked unchanged (65536) without being compared.
            flags |= ((defaults & 32) == 0 && composerImpl.changed(backgroundColor)) ? 131072 : 65536;
        }
        ElementModifier resolvedModifier;
        // Skipping needs every slot's unchanged bit set and bit 0 clear: 2+16+128+1024+8192+65536
        // = 74898, the only value the mask 74899 may leave.
        if ((74899 & flags) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            composerImpl.M();
            if ((changed & 1) == 0 || composerImpl.w()) {
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                if ((32 & defaults) != 0) {
                    // Masking with -458753 clears bits 16 to 18 (458752), dropping the colour's
                    // change record because the value was just replaced.
                    backgroundColor = AppResources.color.backgroundScreen;
                    flags &= -458753;
                }
                resolvedModifier = emptyModifier;
            } else {
                composerImpl.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    flags &= -458753;
                }
                resolvedModifier = modifier;
            }
            composerImpl.q();
            composerImpl.startReplaceGroup(590638478);
            // True only when visible was reported changed, that is 16384 within the bits 13 to 15
            // held by 57344.
            boolean visibleChanged = (57344 & flags) == 16384;
            boolean factoryInvalid = ((458752 & flags ^ 196608) > 131072 && composerImpl.changed(backgroundColor) || (196608 & flags) == 131072) | visibleChanged | composerImpl.changedInstance(webViewClient);
            Object factory = composerImpl.rememberedValue();
            W_2 empty = Composer.Companion.getEmpty();
            // The factory is rebuilt when the colour, visible or the client changed, or when
            // nothing has been remembered yet, so AndroidView receives a factory carrying the
            // current settings.
            if (factoryInvalid || factory == empty) {
                factory = new WebViewFactory(visible, backgroundColor, webViewClient);
                composerImpl.updateRememberedValue(factory);
            }
            Callback1 factoryCallback = (Callback1) factory;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(590655429);
            boolean sourceChanged = (flags & 14) == 4;
            Object update = composerImpl.rememberedValue();
            // A new update callback bound to source is made only when source was reported changed
            // (flags & 14 equals 4) or when nothing has been remembered yet.
            if (sourceChanged || update == empty) {
                update = new StringArgLambda(source, 0);
                composerImpl.updateRememberedValue(update);
            }
            Callback1 updateCallback = (Callback1) update;
            composerImpl.endReplaceGroup();
            // Shifting right by 6 moves the modifier slot from bits 10 to 12 to bits 4 to 6, the
            // position of AndroidView's second argument; with 3072 this gives 48.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.a(factoryCallback, resolvedModifier, updateCallback, composerImpl, (flags >> 6) & 112);
            if (showLoading) {
                LoadingIndicatorKt.LoadingIndicator(null, 0.0f, false, composerImpl, 0, 7);
            }
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart callback carries the resolved modifier and the caller's original changed
            // word; WebViewLambda adds bit 0 when it runs.
            scope.updateScope(new WebViewLambda(source, showLoading, webViewClient, resolvedModifier, visible, backgroundColor, changed, defaults));
        }
    }
}
