/*
 * Keeps a single composable lambda around the shared download-icon content, built once when the
 * class initializes.
 */
package app.tool.ui;

public abstract class DownloadIconSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl downloadIconLambda;

    static {
        DownloadIconContent content = DownloadIconContent.INSTANCE;
        downloadIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-388863796, false, content);
    }
}
