package app.ui.components2;

/**
 * Wraps the two shared PreviewLambda instances once at class load.
 */
public abstract class PreviewLambdas
{
    public static final L0.a_2 lambdaOne;

    public static final L0.a_2 lambdaTwo;

    static {
        lambdaOne = new L0.a_2(PreviewLambda.zero, 317923727, false);

        lambdaTwo = new L0.a_2(PreviewLambda.one, -316698710, false);

    }
}
