/*
 * Resumption state for PdfLoader.loadPdf: it saves the resumed result and hands control back to
 * loadPdf, passing itself as the continuation.
 */
package app.ui.components2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public PdfLoader savedLoader;
    public Object RequestAllowance;
    public int label;
    public final PdfLoader owner;

    public SuspendCallContinuation(PdfLoader pdfLoader, ContinuationImpl callback) {
        super(callback);
        this.owner = pdfLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.RequestAllowance = obj;
        // Marks the call as resumed before re-entering loadPdf
        this.label |= Integer.MIN_VALUE;
        // loadPdf gets null for its first argument and resumes from label.
        return this.owner.loadPdf(null, this);
    }
}
