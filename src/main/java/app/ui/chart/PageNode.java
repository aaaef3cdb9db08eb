/*
 * A destination node extending E_2 that carries a composable layoutState plus five Function1
 * slots; PageNodeBuilder creates it and fills the slots after construction, so they are null until
 * then.
 */
package app.ui.chart;

import P2.E_2;

public final class PageNode extends E_2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl layoutState;
    public kotlin.jvm.functions.Function1 startNode;
    public kotlin.jvm.functions.Function1 endNode;
    public kotlin.jvm.functions.Function1 topNode;
    public kotlin.jvm.functions.Function1 bottomNode;
    public kotlin.jvm.functions.Function1 centerNode;

    public PageNode(EncryptionKeyContinuation navGraph, androidx.compose.runtime.internal.ComposableLambdaImpl layoutState) {
        super(navGraph);
        this.layoutState = layoutState;
    }
}
