/*
 * Observer that passes every value it receives to a target chosen at construction. Kind 0, kind 1
 * and any other value call setValue on their target's type, while kind 2 offers the value to a
 * ChannelSink.
 */
package app.ui.observers;

import streams.ChannelSink;
import streams.Sink;

import androidx.camera.view.c_2;
import androidx.compose.runtime.b0_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.k_2;

public final class ValueForwarder implements Observer {

    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of DisposableAction's argument
     * order.
     */
    public ValueForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onChanged( Object obj) {
        switch (kind) {
            case 0: {
                ((b0_2) target).setValue(obj);
                return;
            }
            case 1: {
                ((c_2) target).setValue(obj);
                return;
            }
            case 2: {
                ((ChannelSink) (Sink) target).offer(obj);
                return;
            }
            default: {
                ((k_2) target).setValue(obj);
            }
        }
    }
}
