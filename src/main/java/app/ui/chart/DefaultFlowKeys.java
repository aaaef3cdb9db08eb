package app.ui.chart;

public abstract class DefaultFlowKeys {
    /**
     * Built once at class load; RootNode reads this same shared instance.
     */
    public static final L0.a_2 defaultFlowKey = new L0.a_2(CheckBlacklistContinuation.INSTANCE, -1092249270, false);
}
