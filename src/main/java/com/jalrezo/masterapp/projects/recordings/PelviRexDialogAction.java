package com.jalrezo.masterapp.projects.recordings;

import P2.M_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves several toolbar actions, and classId picks which branch invoke runs.
 */
public final class PelviRexDialogAction implements Function0 {
    public final int classId;
    public final M_2 navController;
    public final PelviRexDialogFragment fragment;

    public PelviRexDialogAction(M_2 navController, PelviRexDialogFragment pelviRexDialogFragment, int i) {
        this.classId = i;
        this.navController = navController;
        this.fragment = pelviRexDialogFragment;
    }

    /**
     * Works like the other constructor, with the arguments in a different order.
     */
    public PelviRexDialogAction(PelviRexDialogFragment pelviRexDialogFragment, M_2 navController, int i) {
        this.classId = i;
        this.fragment = pelviRexDialogFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Any classId other than 0 to 3 falls through to default, which does the same as case 3.
        switch (this.classId) {
            case 0:
                M_2 navController = this.navController;
                PelviRexDialogFragment pelviRexDialogFragment = this.fragment;
                navController.q("smartref_measurements", null);
                // The toolbar callback is a new action with classId 1, so triggering it runs case
                // 1 with the same controller and fragment.
                pelviRexDialogFragment.showSelectGravityToolbar(new PelviRexDialogAction(navController, pelviRexDialogFragment, 1), false);
                return unit;
            case 1:
                M_2 navController2 = this.navController;
                PelviRexDialogFragment pelviRexDialogFragment2 = this.fragment;
                navController2.s();
                pelviRexDialogFragment2.setupCloseToolbar();
                return unit;
            case 2:
                M_2 navController3 = this.navController;
                PelviRexDialogFragment pelviRexDialogFragment3 = this.fragment;
                navController3.s();
                pelviRexDialogFragment3.setupCloseToolbar();
                return unit;
            // Cases 3 and default reset the toolbar before calling s(). Cases 1 and 2 call it
            // after.
            case 3:
                PelviRexDialogFragment pelviRexDialogFragment4 = this.fragment;
                M_2 navController4 = this.navController;
                pelviRexDialogFragment4.setupCloseToolbar();
                navController4.s();
                return unit;
            default:
                PelviRexDialogFragment pelviRexDialogFragment5 = this.fragment;
                M_2 navController5 = this.navController;
                pelviRexDialogFragment5.setupCloseToolbar();
                navController5.s();
                return unit;
        }
    }
}
