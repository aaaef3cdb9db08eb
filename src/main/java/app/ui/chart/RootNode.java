/*
 * A destination node marked as a floating window, built on a BaseFragment navigator; each instance
 * gets its own r_2 created with 7, while all share DefaultFlowKeys' single composable lambda.
 */
package app.ui.chart;

import P2.E_2;

public final class RootNode extends E_2 implements androidx.navigation.FloatingWindow {
    public final O1.r_2 stateHolder;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl defaultFlowKey;

    public RootNode(BaseFragment graphNavigator) {
        super(graphNavigator);
        androidx.compose.runtime.internal.ComposableLambdaImpl stateKey = DefaultFlowKeys.defaultFlowKey;
        O1.r_2 stateHolder = new O1.r_2(7);
        this.stateHolder = stateHolder;
        this.defaultFlowKey = stateKey;
    }
}
