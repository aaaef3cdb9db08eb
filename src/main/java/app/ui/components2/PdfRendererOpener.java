/*
 * Coroutine body that opens a file as a PdfRenderer and publishes it to a produce-state scope.
 * invoke builds a fresh instance through create, bound to the given continuation, and runs
 * invokeSuspend on it once. Opening the file contains no suspending call, so the work finishes
 * within that call. Any error from opening the file or building the renderer propagates out of
 * invokeSuspend unwrapped.
 */
package app.ui.components2;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PdfRendererOpener extends SuspendLambda implements Function2 {
    public final androidx.compose.runtime.ProduceStateScope rendererState;
    public final File file;

    public PdfRendererOpener(File file, androidx.compose.runtime.ProduceStateScope rendererState, Continuation continuation) {
        super(2, continuation);
        this.rendererState = rendererState;
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows the failure if the coroutine was resumed with an error result, before the
            // file is touched.
            ResultKt.throwOnFailure(obj);
            // Setting the scope's value is what makes the renderer visible to readers of the
            // produced state.
            this.rendererState.setValue(new PdfRenderer(ParcelFileDescriptor.open(this.file, 268435456)));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PdfRendererOpener pdfOpener = new PdfRendererOpener(this.file, this.rendererState, continuation);
        return pdfOpener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PdfRendererOpener) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions from opening the file without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
