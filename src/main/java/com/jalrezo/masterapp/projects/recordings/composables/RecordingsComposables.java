/*
 * Builds the two ComposableLambdaImpl wrappers around the RecordingsComposableContent singletons,
 * once, when the class loads.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

public abstract class RecordingsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl altContentLambda;

    static {
        RecordingsComposableContent recordingsComposableContent = RecordingsComposableContent.defaultContent;
        // The integer is this lambda's key, and false creates it untracked. The two lambdas use
        // different keys.
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(76627978, false, recordingsComposableContent);
        RecordingsComposableContent recordingsComposableContent2 = RecordingsComposableContent.alternateContent;
        // Wraps alternateContent, so this lambda draws the drop-up arrow.
        altContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1155036667, false, recordingsComposableContent2);
    }
}
