/*
 * Continuation for DeviceViewModel.checkin that keeps its owning view model. On resume it stores
 * the resumed value, marks its state and calls checkin again with itself as the continuation.
 */
package app.device;

public final class InjectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DeviceViewModel viewModel;
    public Object label;
    public final DeviceViewModel owner;
    public int result;

    public InjectContinuation(DeviceViewModel deviceViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = deviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so 1
        // becomes 0x80000001.
        this.result |= Integer.MIN_VALUE;
        return DeviceViewModel.checkin(this.owner, this);
    }
}
