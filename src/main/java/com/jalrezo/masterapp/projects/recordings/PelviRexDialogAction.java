/*
 * Navigation callback for the PelviRex dialog, with classId choosing the action. Case 0 opens the
 * smartref_measurements route and shows the select-gravity toolbar, giving it a classId 1 action.
 * Cases 1 to 3 and any other value pop the back stack and restore the close toolbar. Every case
 * returns Unit.
 */
package com.jalrezo.masterapp.projects.recordings;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PelviRexDialogAction implements Function0 {
    public final int classId;
    public final NavController navController;
    public final PelviRexDialogFragment fragment;

    /**
     * Both constructors fill the same three fields and differ only in parameter order.
     */
    public PelviRexDialogAction(NavController navController, PelviRexDialogFragment pelviRexDialogFragment, int i) {
        this.classId = i;
        this.navController = navController;
        this.fragment = pelviRexDialogFragment;
    }

    public PelviRexDialogAction(PelviRexDialogFragment pelviRexDialogFragment, NavController navController, int i) {
        this.classId = i;
        this.fragment = pelviRexDialogFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                NavController navController = this.navController;
                PelviRexDialogFragment pelviRexDialogFragment = this.fragment;
                navController.navigate("smartref_measurements");
                // The toolbar's action is a new classId 1 instance that shares this controller and
                // fragment, so triggering it pops the back stack and restores the close toolbar.
                pelviRexDialogFragment.showSelectGravityToolbar(new PelviRexDialogAction(navController, pelviRexDialogFragment, 1), false);
                return unit;
            case 1:
                NavController navController2 = this.navController;
                PelviRexDialogFragment pelviRexDialogFragment2 = this.fragment;
                navController2.popBackStack();
                pelviRexDialogFragment2.setupCloseToolbar();
                return unit;
            case 2:
                NavController navController3 = this.navController;
                PelviRexDialogFragment pelviRexDialogFragment3 = this.fragment;
                navController3.popBackStack();
                pelviRexDialogFragment3.setupCloseToolbar();
                return unit;
            // Cases 3 and default reset the toolbar before popping. Cases 1 and 2 pop
            // after.
            case 3:
                PelviRexDialogFragment pelviRexDialogFragment4 = this.fragment;
                NavController navController4 = this.navController;
                pelviRexDialogFragment4.setupCloseToolbar();
                navController4.popBackStack();
                return unit;
            // Any classId other than 0 to 3 ends up here and behaves exactly like case 3.
            default:
                PelviRexDialogFragment pelviRexDialogFragment5 = this.fragment;
                NavController navController5 = this.navController;
                pelviRexDialogFragment5.setupCloseToolbar();
                navController5.popBackStack();
                return unit;
        }
    }
}
