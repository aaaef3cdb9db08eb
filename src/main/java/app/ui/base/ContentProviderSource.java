/*
 * Exposes a BaseViewModelFragment2 to callers through a single getter.
 */
package app.ui.base;

public interface ContentProviderSource {
    BaseViewModelFragment2 getProvider();
}
