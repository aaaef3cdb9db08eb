/*
 * One touch listener type for three owners, chosen by the id given at construction. Id 0 handles a
 * DropdownMenuEndIconDelegate's touch-up and never consumes the event. Id 1 hands events to a
 * GestureDetector. Other ids hand them to a MeasureAbvFragment's gestureDetector when one is set.
 */
package app.ui.textfield;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int $r8$classId;
    public final Object f$0;

    public TouchDispatchListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) obj;
                dropdownMenuEndIconDelegate.getClass();
                // Action 1 is MotionEvent.ACTION_UP; every other action falls through and returns
                // false.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - dropdownMenuEndIconDelegate.lastDropdownTouchTime;
                    boolean z = true;
                    // A touch-up 0 to 300 ms after the last dismiss or touch keeps the dirty flag
                    // set, while a longer gap, or a negative one, clears it first. For example, a
                    // dismiss at 1000 and a touch-up at 1200 give 200, so the flag stays set.
                    if (currentTimeMillis >= 0 && currentTimeMillis <= 300) {
                        z = false;
                    }
                    if (z) {
                        dropdownMenuEndIconDelegate.dropdownPopupDirty = false;
                    }
                    dropdownMenuEndIconDelegate.showHideDropdown();
                    // After showHideDropdown, the flag is set and the time is restamped, so the
                    // next touch is measured from now.
                    dropdownMenuEndIconDelegate.dropdownPopupDirty = true;
                    dropdownMenuEndIconDelegate.lastDropdownTouchTime = System.currentTimeMillis();
                    return false;
                }
                return false;
            case 1:
                return ((GestureDetector) obj).onTouchEvent(motionEvent);
            default:
                GestureDetector gestureDetector = ((MeasureAbvFragment) obj).gestureDetector;
                // A null detector returns false, so the event is not consumed.
                return gestureDetector != null && gestureDetector.onTouchEvent(motionEvent);
        }
    }
}
