package app.ui.components2;

/**
 * Built once at class load, so every use shares these three wrappers.
 */
public abstract class ComposableLambdas
{
    public static final L0.a_2 lambdaOne;
    
    public static final L0.a_2 lambdaTwo;

    public static final L0.a_2 lambdaThree; 
    static {
    	lambdaOne = new L0.a_2(SliderLambdas.sliderThumb, 3807430, false);
       lambdaTwo = new L0.a_2(SliderLambdas.sliderTrack, 1586372556, false);
       lambdaThree = new L0.a_2(SliderLambdas.sliderOverlay, 698335019, false);
    }
    
}
