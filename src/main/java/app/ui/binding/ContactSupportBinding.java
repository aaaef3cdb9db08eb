/*
 * Turns the flags of a StatsModel into the visibility of a support panel's icons, text views and
 * sections. setVariable and the onChange handlers only OR bits into dirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits in one step, reads
 * the model's observables and re-registers them in slots 0 to 5. It then sets only the views whose
 * inputs changed. Bits 0x1 to 0x80 come from outside; bits from 0x100 up are added to the local
 * copy during the pass and decide which deeper observables are read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.AppResources;
import androidx.databinding.ObservableBoolean;
import app.stats.StatsModel;

public final class ContactSupportBinding extends QuadTextBinding {

    /**
     * Maps the contactSupportButton id to entry 12 of the 13-entry array that mapBindings fills,
     * so that view is found by its id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.id.contactSupportButton, 12);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x80 before any
     * pass runs. Bits 0x1 to 0x20 mark the observables in slots 0 to 5, with 0x10 also set when
     * the model is replaced; 0x40 marks the model's field 30 and 0x80 a full rebind.
     */
    public long dirtyFlags = -1;

    public final android.widget.ImageView iconTop;

    public final android.widget.ImageView iconBottom;

    public final android.widget.TextView textMessage;

    public final android.widget.LinearLayout layoutSection1;

    public final android.widget.LinearLayout layoutSection2;

    public final android.widget.LinearLayout layoutSection3;

    public final android.widget.LinearLayout layoutSection4;
    
    public final android.widget.LinearLayout layoutTop;

    public ContactSupportBinding(@Nullable View view) {

        // mapBindings walks the inflated tree into 13 entries and uses sViewsWithIds for the one
        // view that is found by id.
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private ContactSupportBinding(View view, Object[] objArray) {
        // Entries 12, 10, 9 and 8 go to the parent binding's TextView fields; the rest are stored
        // below.
        super(null, view, ((android.widget.TextView) objArray[12]), ((android.widget.TextView) objArray[10]), ((android.widget.TextView) objArray[9]), ((android.widget.TextView) objArray[8]));
        // Each setTag(null) removes the tag that mapBindings used to locate that view.
        this.subtitleView.setTag(null);
        ((android.widget.RelativeLayout) objArray[0]).setTag(null);
        this.iconTop = ((android.widget.ImageView) objArray[1]);
        this.iconTop.setTag(null);
        this.layoutTop = ((android.widget.LinearLayout) objArray[11]);
        this.layoutTop.setTag(null);
        this.iconBottom = ((android.widget.ImageView) objArray[2]);
        this.iconBottom.setTag(null);
        this.textMessage = ((android.widget.TextView) objArray[3]);
        this.textMessage.setTag(null);
        this.layoutSection1 = ((android.widget.LinearLayout) objArray[4]);
        this.layoutSection1.setTag(null);
        this.layoutSection2 = ((android.widget.LinearLayout) objArray[5]);
        this.layoutSection2.setTag(null);
        this.layoutSection3 = ((android.widget.LinearLayout) objArray[6]);
        this.layoutSection3.setTag(null);
        this.layoutSection4 = ((android.widget.LinearLayout) objArray[7]);
        this.layoutSection4.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that gates a view setter in executeBindings, so the
                // next pass recomputes and sets every view.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit still waits for executeBindings. Unlike the include-based
            // bindings in this package, there are no child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable 137 is accepted; any other id returns false, so the caller knows this
        // layout does not take it.
        if (137 == variableId) {
            StatsModel viewModel = (StatsModel) variable;
            // Registering in slot 4 routes the model's own notifications to onFieldChange case 4
            // and drops the listener on any previous model.
            updateRegistration(4, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // 0x10 is in every read mask, so a new model refreshes every view.
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(137);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration, and each slot sets its own dirty bit. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactGone((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMeasureReversed((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMeasurePositive((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMeasureGraph((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((StatsModel) object, fieldId);
            case 5 :
                return onChangeViewModelContactHighlighted((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactGone(MutableLiveData ViewModelContactGone, int fieldId) {
        // Field 0 is the whole-value notification that the LiveData and ObservableBoolean changes
        // arrive as. Returning true lets the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasureReversed(ObservableBoolean ViewModelMeasureReversed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurePositive(ObservableBoolean ViewModelMeasurePositive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasureGraph(ObservableBoolean ViewModelMeasureGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(StatsModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactHighlighted(ObservableBoolean ViewModelContactHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive during the pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatsModel viewModel = this.viewModel;
        int valueVisibility = 0;
        boolean contactButtonVisible;
        boolean notContactButtonVisible;
        boolean measureGraph;
        int messageVisibility;

        // 0xff covers all external bits; when none is set, every derived value falls back to false
        // or 0.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.contactButtonVisible
                contactButtonVisible = (viewModel != null) ? viewModel.contactButtonVisible : false;
                notContactButtonVisible = !contactButtonVisible;
            }
            else {
                contactButtonVisible = false;
                notContactButtonVisible = false;
            }
            // Mask 0xbf is every external bit except 0x40, because field 30 affects only the
            // icons.
            if ((dirtyFlags & 0xbfL) != 0) {
                // read viewModel.measureGraph
                ObservableBoolean viewModelMeasureGraph = (viewModel != null) ? viewModel.measureGraph : null;
                // Re-registering slot 3 on each read moves the listener when the model now holds a
                // different ObservableBoolean, and removes it when the value is null.
                updateRegistration(3, viewModelMeasureGraph);
                measureGraph = (viewModelMeasureGraph != null) ? viewModelMeasureGraph.get() : false;
                if ((dirtyFlags & 0xbfL) != 0) {
                    if (measureGraph) {
                            // 0x200 (graph on) is tested later in mask 0x2200, where it opens the
                            // read of the contactGone LiveData.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x99L) != 0) {
                    // When the graph is on, 0x2000 also opens mask 0x2200, for passes where mask
                    // 0x99 matched.
                    dirtyFlags |= measureGraph ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x98L) != 0) {
                    if ((dirtyFlags & 0x98L) != 0) {
                        dirtyFlags |= !measureGraph ? 0x80000L : 0x40000L;
                    }
                    // read viewModel.measureGraph.value ? (View.GONE) : (View.VISIBLE)
                    messageVisibility = measureGraph ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                else {
                    messageVisibility = 0;
                }
            }
            else {
                measureGraph = false;
                messageVisibility = 0;
            }
        }
        else {
            contactButtonVisible = false;
            notContactButtonVisible = false;
            measureGraph = false;
            messageVisibility = 0;
        }

        boolean contactGone;
        boolean graphAndNotContactGone;
        // contactGone is read, and slot 0 re-registered, only when this pass found measureGraph
        // true (0x200 or 0x2000). Otherwise contactGone counts as false.
        if ((dirtyFlags & 0x2200L) != 0) {
            // read viewModel.contactGone
            LiveData viewModelContactGone = (viewModel != null) ? viewModel.contactGone : null;
            // Slot 0 uses updateLiveDataRegistration, so the LiveData is observed with the
            // binding's lifecycle owner.
            updateLiveDataRegistration(0, viewModelContactGone);
            // read safeUnbox(viewModel.contactGone.getValue())
            contactGone = safeUnbox(viewModelContactGone != null ? (Boolean) viewModelContactGone.getValue() : null);
            if ((dirtyFlags & 0x200L) != 0) {
                graphAndNotContactGone = !contactGone;
            }
            else {
                graphAndNotContactGone = false;
            }
        }
        else {
            graphAndNotContactGone = false;
            contactGone = false;
        }

        // graphAndNotContactGone ends as measureGraph && !contactGone. Its bits 0x8000 and
        // 0x200000 then open the measureReversed read at mask 0x208000.
        if ((dirtyFlags & 0xbfL) != 0) {
            // measureGraph && !contactGone
            if (!measureGraph) {
                graphAndNotContactGone = false;
            }
            if ((dirtyFlags & 0xbfL) != 0) {
                if (graphAndNotContactGone) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9bL) != 0) {
                dirtyFlags |= graphAndNotContactGone ? 0x200000L : 0x100000L;
            }
        }
        else {
            graphAndNotContactGone = false;
        }

        int section1Visibility;
        // Section 1 shows only when measureGraph and contactGone are both true, because
        // contactGone is forced to false when the graph is off. Example: graph true and
        // contactGone true give VISIBLE; graph false gives GONE whatever the LiveData holds.
        if ((dirtyFlags & 0x99L) != 0) {
            // measureGraph && contactGone
            if (!measureGraph) {
                contactGone = false;
            }
            if ((dirtyFlags & 0x99L) != 0) {
                dirtyFlags |= contactGone ? 0x800L : 0x400L;
            }
            section1Visibility = !contactGone ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            section1Visibility = 0;
        }

        boolean measureReversed;
        boolean reversedStep;
        // measureReversed is read, and slot 1 registered, only when graphAndNotContactGone was
        // true in this pass.
        if ((dirtyFlags & 0x208000L) != 0) {
            // read viewModel.measureReversed
            ObservableBoolean viewModelMeasureReversed = (viewModel != null) ? viewModel.measureReversed : null;
            updateRegistration(1, viewModelMeasureReversed);
            measureReversed = (viewModelMeasureReversed != null) ? viewModelMeasureReversed.get() : false;
            if ((dirtyFlags & 0x8000L) != 0) {
                reversedStep = !measureReversed;
            }
            else {
                reversedStep = false;
            }
        }
        else {
            measureReversed = false;
            reversedStep = false;
        }

        // reversedStep ends as measureGraph && !contactGone && !measureReversed. When true, it
        // sets 0x8000000, which opens the contactHighlighted read, and 0x20000000, which opens the
        // measurePositive read.
        if ((dirtyFlags & 0xbfL) != 0) {
            // measureGraph && !contactGone && !measureReversed
            if (!graphAndNotContactGone) {
                reversedStep = false;
            }
            if ((dirtyFlags & 0xbbL) != 0) {
                if (reversedStep) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x9fL) != 0) {
                if (reversedStep) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            reversedStep = false;
        }

        int subtitleVisibility;
        // The subtitle and section 4 show only for measureGraph && !contactGone &&
        // measureReversed.
        if ((dirtyFlags & 0x9bL) != 0) {
            // measureGraph && !contactGone && measureReversed
            if (!graphAndNotContactGone) {
                measureReversed = false;
            }
            if ((dirtyFlags & 0x9bL) != 0) {
                dirtyFlags |= measureReversed ? 0x800000L : 0x400000L;
            }
            subtitleVisibility = !measureReversed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            subtitleVisibility = 0;
        }

        boolean measurePositive;
        // measurePositive and contactHighlighted are read, and slots 2 and 5 registered, only when
        // reversedStep was true.
        if ((dirtyFlags & 0x20000000L) != 0) {
            // read viewModel.measurePositive
            ObservableBoolean viewModelMeasurePositive = (viewModel != null) ? viewModel.measurePositive : null;
            updateRegistration(2, viewModelMeasurePositive);
            measurePositive = (viewModelMeasurePositive != null) ? viewModelMeasurePositive.get() : false;
        }
        else {
            measurePositive = false;
        }

        boolean contactHighlighted;
        if ((dirtyFlags & 0x8000000L) != 0) {
            // read viewModel.contactHighlighted
            ObservableBoolean viewModelContactHighlighted = (viewModel != null) ? viewModel.contactHighlighted : null;
            updateRegistration(5, viewModelContactHighlighted);
            contactHighlighted = (viewModelContactHighlighted != null) ? viewModelContactHighlighted.get() : false;
        }
        else {
            contactHighlighted = false;
        }

        int topVisibility;
        // The top layout and section 2 show for reversedStep && contactHighlighted. Trace: graph
        // true, contactGone false, reversed false and highlighted true give reversedStep true and
        // VISIBLE. With reversed true instead, the top views are GONE while the subtitle is
        // VISIBLE.
        if ((dirtyFlags & 0xbbL) != 0) {
            if (!reversedStep) {
                contactHighlighted = false;
            }
            if ((dirtyFlags & 0xbbL) != 0) {
                dirtyFlags |= contactHighlighted ? 0x2000000L : 0x1000000L;
            }
            topVisibility = !contactHighlighted ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            topVisibility = 0;
        }

        // valueVisibility starts at 0, which equals View.VISIBLE. It is computed only under mask
        // 0x9f, the same mask that gates its setters.
        if ((dirtyFlags & 0x9fL) != 0) {
            if (!reversedStep) {
                measurePositive = false;
            }
            if ((dirtyFlags & 0x9fL) != 0) {
                dirtyFlags |= measurePositive ? 0x20000L : 0x10000L;
            }
            valueVisibility = measurePositive ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x9bL) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
            this.layoutSection4.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The two icons are exclusive: iconTop shows when contactButtonVisible is false and
            // iconBottom when it is true.
            AppUtils.setVisibleOrGone(this.iconTop, notContactButtonVisible);
            AppUtils.setVisibleOrGone(this.iconBottom, contactButtonVisible);
        }
        if ((dirtyFlags & 0xbbL) != 0) {
            this.layoutTop.setVisibility(topVisibility);
            this.layoutSection2.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.textMessage.setVisibility(messageVisibility);
            this.unitView.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            this.layoutSection1.setVisibility(section1Visibility);
        }
        if ((dirtyFlags & 0x9fL) != 0) {
            this.layoutSection3.setVisibility(valueVisibility);
            this.valueView.setVisibility(valueVisibility);
        }
    }

}
