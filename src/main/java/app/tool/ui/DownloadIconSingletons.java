package app.tool.ui;

public abstract class DownloadIconSingletons {

    public static final L0.a_2 downloadIconLambda;

    static {
        DownloadIconContent content = DownloadIconContent.INSTANCE;
        // Built once at class load and shared by every caller.
        downloadIconLambda = new L0.a_2(content, -388863796, false);
    }
}
