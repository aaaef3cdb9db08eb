package app.ui.chart;

import P2.E_2;

/**
 * The five node fields start null; PageNodeBuilder.a copies them in afterwards.
 */
public final class PageNode extends E_2 {
    public final L0.a_2 layoutState;
    public ua.k_2 startNode;
    public ua.k_2 endNode;
    public ua.k_2 topNode;
    public ua.k_2 bottomNode;
    public ua.k_2 centerNode;

    public PageNode(EncryptionKeyContinuation navGraph, L0.a_2 layoutState) {
        super(navGraph);
        this.layoutState = layoutState;
    }
}
