package app.batch;

/**
 * Holds the shared composable lambda for the batch detail screen.
 */
public abstract class BatchDetailComposables {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final L0.a_2 detailLambda = new L0.a_2(BatchDetailLambda.INSTANCE, 545049106, false);
}
