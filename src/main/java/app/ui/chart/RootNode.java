package app.ui.chart;

import P2.E_2;

public final class RootNode extends E_2 implements P2.e_2 {
    public final O1.r_2 stateHolder;
    public final L0.a_2 defaultFlowKey;

    public RootNode(BaseFragment graphNavigator) {
        super(graphNavigator);
        L0.a_2 stateKey = DefaultFlowKeys.defaultFlowKey;
        // Each RootNode gets its own holder but shares DefaultFlowKeys.defaultFlowKey.
        O1.r_2 stateHolder = new O1.r_2(7);
        this.stateHolder = stateHolder;
        this.defaultFlowKey = stateKey;
    }
}
