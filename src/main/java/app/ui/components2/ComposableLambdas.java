/*
 * Holds three ComposableLambdaImpl singletons, built once in the static initializer around the
 * slider bodies held by SliderLambdas. Each gets its own fixed integer key and false for the
 * tracked argument, so every reader of these fields shares the same three instances.
 */
package app.ui.components2;

public abstract class ComposableLambdas
{
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaOne;
    
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaTwo;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaThree; 
    static {
    	lambdaOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(3807430, false, SliderLambdas.sliderThumb);
       lambdaTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(1586372556, false, SliderLambdas.sliderTrack);
       lambdaThree = new androidx.compose.runtime.internal.ComposableLambdaImpl(698335019, false, SliderLambdas.sliderOverlay);
    }
    
}
