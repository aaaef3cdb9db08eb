package app.ui.chart;

import P2.E_2;
import P2.F_2;

public final class PageNodeBuilder extends F_2 {
    public final EncryptionKeyContinuation parent;
    public final L0.a_2 stateKey;
    public ua.k_2 startNode;
    public ua.k_2 endNode;
    public ua.k_2 topNode;
    public ua.k_2 bottomNode;
    public ua.k_2 centerNode;

    public PageNodeBuilder(EncryptionKeyContinuation provider, Ba.c_2 nodeType, L0.a_2 defaultChildState) {
        super(provider, nodeType, kotlin.collections.v_2.a);
        this.parent = provider;
        this.stateKey = defaultChildState;
    }

    /**
     * The cast assumes super.a() returns the node made by b(), which is always a PageNode, then
     * copies all five node fields onto it.
     */
    @Override
    public final E_2 a() {
        PageNode build = (PageNode) super.a();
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

    /**
     * Route variant: passes -1 as the id together with the route string.
     */
    public PageNodeBuilder(EncryptionKeyContinuation provider, String route, L0.a_2 defaultChildState) {
        super(provider, -1, route);
        this.parent = provider;
        this.stateKey = defaultChildState;
    }
}
