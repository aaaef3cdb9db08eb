/*
 * Handles taps on the entries of a popup that belongs to a BaseComposeFragment. The kind picks the
 * action: 0 calls onCreateClicked, 1 calls onArchiveClicked, 2 selects alphabetical ascending, 3
 * creation-date ascending, and any other value update-date ascending sorting on the view model's
 * sorting handler. Every branch ends with finalizeSortingUpdate on the same popup window, so that
 * call runs exactly once per tap whichever action was chosen.
 */
package app.ui.base;

import android.view.View;
import android.widget.PopupWindow;

import app.brewing.SortOptionState;

import com.jalrezo.masterapp.enums.SortOption;

public final class SortMenuClickListener implements View.OnClickListener {
    public final PopupWindow window;
    public final BaseComposeFragment handler;
    public final int kind;

    /**
     * The kind argument comes last here, but it is the value the switch in onClick reads.
     */
    public SortMenuClickListener(BaseComposeFragment baseComposeFragment, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.handler = baseComposeFragment;
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.window;
        BaseComposeFragment baseComposeFragment = this.handler;
        switch (kind) {
            case 0: {
                int i = BaseComposeFragment.$stable;
                baseComposeFragment.onCreateClicked();
                baseComposeFragment.finalizeSortingUpdate(popupWindow);
                return;
            }
            case 1: {
                int i2 = BaseComposeFragment.$stable;
                baseComposeFragment.onArchiveClicked();
                baseComposeFragment.finalizeSortingUpdate(popupWindow);
                return;
            }
            case 2: {
                int i3 = BaseComposeFragment.$stable;
                SortOptionState sortOptionStateSortingHandler = baseComposeFragment.getViewModel().getSortingHandler();
                // When the view model has no sorting handler, the selection is skipped but the
                // branch still reaches finalizeSortingUpdate.
                if (sortOptionStateSortingHandler != null) {
                    sortOptionStateSortingHandler.selectSort(SortOption.alphabeticallyAsc);
                }
                baseComposeFragment.finalizeSortingUpdate(popupWindow);
                return;
            }
            case 3: {
                int i4 = BaseComposeFragment.$stable;
                SortOptionState sortOptionStateSortingHandler2 = baseComposeFragment.getViewModel().getSortingHandler();
                if (sortOptionStateSortingHandler2 != null) {
                    sortOptionStateSortingHandler2.selectSort(SortOption.createdAtAsc);
                }
                baseComposeFragment.finalizeSortingUpdate(popupWindow);
                return;
            }
            // Reached for kind 4 and any other value outside 0 to 3.
            default: {
                int i5 = BaseComposeFragment.$stable;
                SortOptionState sortOptionStateSortingHandler3 = baseComposeFragment.getViewModel().getSortingHandler();
                if (sortOptionStateSortingHandler3 != null) {
                    sortOptionStateSortingHandler3.selectSort(SortOption.updatedAtAsc);
                }
                baseComposeFragment.finalizeSortingUpdate(popupWindow);
            }
        }
    }
}
