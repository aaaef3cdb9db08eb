package app.ui.chart;

public abstract class DefaultStateKeys {
    /**
     * Built once at class load, so every reader shares this same key object.
     */
    public static final L0.a_2 defaultStateKey = new L0.a_2(ScanTimeoutTask.INSTANCE, 127448943, false);
}
