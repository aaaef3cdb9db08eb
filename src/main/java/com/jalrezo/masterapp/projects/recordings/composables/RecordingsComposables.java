package com.jalrezo.masterapp.projects.recordings.composables;

public abstract class RecordingsComposables {
    public static final L0.a_2 contentLambda;
    public static final L0.a_2 altContentLambda;

    static {
        RecordingsComposableContent recordingsComposableContent = RecordingsComposableContent.defaultContent;
        // Both are built once at class load and then reused, each with its own fixed int key.
        contentLambda = new L0.a_2(recordingsComposableContent, 76627978, false);
        RecordingsComposableContent recordingsComposableContent2 = RecordingsComposableContent.alternateContent;
        altContentLambda = new L0.a_2(recordingsComposableContent2, -1155036667, false);
    }
}
