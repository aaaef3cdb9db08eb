/*
 * Builds PageNode instances for a parent EncryptionKeyContinuation, addressed either by a c_2 node
 * type or by a string route. b creates the bare node from the parent and stateKey, and a takes the
 * superclass result, casts it to PageNode and copies the builder's five Function1 slots onto it,
 * so slots must be set before a is called.
 */
package app.ui.chart;

import P2.E_2;
import P2.F_2;

public final class PageNodeBuilder extends F_2 {
    public final EncryptionKeyContinuation parent;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl stateKey;
    public kotlin.jvm.functions.Function1 startNode;
    public kotlin.jvm.functions.Function1 endNode;
    public kotlin.jvm.functions.Function1 topNode;
    public kotlin.jvm.functions.Function1 bottomNode;
    public kotlin.jvm.functions.Function1 centerNode;

    public PageNodeBuilder(EncryptionKeyContinuation provider, Ba.c_2 nodeType, androidx.compose.runtime.internal.ComposableLambdaImpl defaultChildState) {
        super(provider, nodeType, kotlin.collections.v_2.a);
        this.parent = provider;
        this.stateKey = defaultChildState;
    }

    @Override
    public final E_2 a() {
        // The cast assumes the superclass hands back a PageNode such as b creates; any other E_2
        // throws ClassCastException.
        PageNode build = (PageNode) super.a();
        // Slots are copied by reference, so changing the builder afterwards does not affect an
        // already built node.
        build.startNode = this.startNode;
        build.endNode = this.endNode;
        build.topNode = this.topNode;
        build.bottomNode = this.bottomNode;
        build.centerNode = this.centerNode;
        return build;
    }

    @Override
    public final E_2 b() {
        return new PageNode(this.parent, this.stateKey);
    }

    public PageNodeBuilder(EncryptionKeyContinuation provider, String route, androidx.compose.runtime.internal.ComposableLambdaImpl defaultChildState) {
        // This overload passes -1 and the route where the other passes the node type and an empty
        // value.
        super(provider, -1, route);
        this.parent = provider;
        this.stateKey = defaultChildState;
    }
}
