/*
 * Resumes handleOgAndFgForCheckedProjectDatas on recordingsRepository. Its public fields carry
 * values across a suspension, and invokeSuspend stores the resume result, marks the label and
 * calls the method again with itself as the continuation.
 */
package com.jalrezo.masterapp.projects.recordings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Holds the suspended state of {@link F#handleOgAndFgForCheckedProjectDatas}. */
public final class CheckedProjectDatasContinuation extends ContinuationImpl {
    public final F recordingsRepository;
    public int arbitraryInstructionIndex;
    public java.lang.Object checkDataList;
    public java.util.Iterator projectIdItr;
    public java.util.UUID projectOrDummy;
    public F projectRepository;
    public java.lang.Object rl;
    public java.lang.Object somethingToAdd;
    public java.lang.Object s3ProjectCache2;
    public Continuation spilledContinuation;
    public java.util.List tiltFileEntry;
    public int spilledIndex;

    public CheckedProjectDatasContinuation(Continuation completion, F recordingsRepository) {
        super(completion);
        this.recordingsRepository = recordingsRepository;
    }

    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // The resume value is placed in checkDataList before the method is re-entered.
        this.checkDataList = $result;
        // Only the sign bit is set and the lower 31 bits are kept, so a label of 3 becomes
        // -2147483645.
        this.arbitraryInstructionIndex |= Integer.MIN_VALUE;
        // The first argument is null, and whatever the method returns is passed straight back to
        // the caller.
        return this.recordingsRepository.handleOgAndFgForCheckedProjectDatas(null, this);
    }
}
