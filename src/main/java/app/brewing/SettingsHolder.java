package app.brewing;

public abstract class SettingsHolder {
    /**
     * Built once at class initialization and shared by every reader.
     */
    public static final L0.a_2 settings = new L0.a_2(ColorImpressionTitleLambda.INSTANCE, 898749147, false);
}
