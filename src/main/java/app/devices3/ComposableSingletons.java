package app.devices3;

/**
 * Built once when the class initializes, and every reader shares this single content instance.
 */
public abstract class ComposableSingletons {
    public static final L0.a_2 content;

    static {
        SingletonContent instance = SingletonContent.INSTANCE;
        content = new L0.a_2(instance, 603428397, false);
    }
}
