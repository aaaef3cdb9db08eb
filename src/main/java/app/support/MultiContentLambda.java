/*
 * Holds up to four untyped arguments, a flag word and a selector. When invoked with a Composer and
 * an Integer, it renders one of eleven composables with those arguments cast to the types the
 * chosen branch expects. Kinds 0 to 9 each pick a call, and any other value renders the feed-list
 * Screen. The slots have no fixed role: whether first, second, third or callback becomes a
 * handler, a state or plain data differs per kind. A constructor call must therefore put each
 * value in the slot that kind reads. Every branch returns Unit.
 */
package app.support;

import app.addbatch.BarcodeViewModel;
import app.batches.BatchListViewModel;
import app.batches.BatchScreensKt;
import app.context.UiContext;
import app.data.model.InstrumentEntity;
import app.feed3.FeedListViewModel;
import app.measure.ui.AdditionalValuesScreenKt;
import app.measure.ui.HasViewModel;
import app.measure.viewmodel.InputableCustomValue;
import app.ui.Unit;
import app.ui.components2.DateRangeKt;
import app.ui.components2.EmptyStateKt;
import app.ui.components2.FormComponents;
import app.ui.components2.TextStyleProvider;
import app.ui.ScreenUtilsKt;
import app.extract.MinMax;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.jalrezo.masterapp.MainComposablesKt;
import com.jalrezo.masterapp.projects.detail.instrumentAssociation.AssociateInstrumentFragment;
import com.jalrezo.masterapp.projects.recordings.composables.DeviceListKt;
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment;

import header.HeaderStyle;

import java.util.Date;
import java.util.List;

public final class MultiContentLambda implements functions.SuspendFunction {
    public final int kind;
    /**
     * The three data slots and callback are cast per branch. In kind 5 callback holds a MinMax and
     * in kind 9 third holds a Callback2, so the field name does not fix the type.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object callback;
    public final int flags;

    /**
     * Arguments map positionally to first, second, third and callback. The constructor at the end
     * swaps the last two parameters but still stores c in third and the function in callback.
     */
    public MultiContentLambda(Object a, Object b, Object c, Object callback, int flags, int k) {
        this.kind = k;
        this.first = a;
        this.second = b;
        this.third = c;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The default label is written first but is only taken when kind matches none of 0 to 9.
        // Label order in a Java switch does not change which case matches.
        switch (this.kind) {
            default:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    // Bit 0 of the stored flags is set before updateChangedFlags in every branch,
                    // so flags 8 reach it as 9.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // In this branch callback is the Function0 and third the Callback2, following
                    // Screen's parameter order after the context and the view model.
                    functions.Function0 onClick = (functions.Function0) this.callback;
                    functions.Callback2 onChange = (functions.Callback2) this.third;
                    ScreenUtilsKt.Screen(
                            (UiContext) this.first,
                            (FeedListViewModel) this.second,
                            onClick,
                            onChange,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 0:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // contactForm takes the three slots in order, each as a MutableState, plus
                    // callback as its Function0. Any other type in these slots fails at the cast.
                    ContactSupportKt.contactForm(
                            (MutableState) this.first,
                            (MutableState) this.second,
                            (MutableState) this.third,
                            (functions.Function0) this.callback,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Here callback is passed before third, the reverse of field order, because
                    // BatchScreen takes the Function0 ahead of the Callback2.
                    BatchScreensKt.BatchScreen(
                            (BatchListViewModel) this.first,
                            (BarcodeViewModel) this.second,
                            (functions.Function0) this.callback,
                            (functions.Callback2) this.third,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // For TopBar both callback and third must be Function0 instances. first is
                    // cast to String and second to HeaderStyle.
                    MainComposablesKt.TopBar(
                            (String) this.first,
                            (HeaderStyle) this.second,
                            (functions.Function0) this.callback,
                            (functions.Function0) this.third,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    int defaultIndex = AssociateInstrumentFragment.defaultIndex;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    functions.Function0 onClick = (functions.Function0) this.callback;
                    // The call goes to an instance method on the AssociateInstrumentFragment held
                    // in first. That method takes the adjusted flags as its first argument, not
                    // its last.
                    UiContext context = (UiContext) this.third;
                    ((AssociateInstrumentFragment) this.first).instrumentItem(
                            updateChangedFlags,
                            context,
                            (androidx.compose.runtime.Composer) composer,
                            (InstrumentEntity) this.second,
                            onClick);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // third carries an i0_2 value here and is handed to valueRow after the
                    // HasViewModel from first and the InputableCustomValue from second.
                    i0_2 state = (i0_2) this.third;
                    functions.Function0 onClick = (functions.Function0) this.callback;
                    HasViewModel hasViewModel = (HasViewModel) this.first;
                    InputableCustomValue value = (InputableCustomValue) this.second;
                    AdditionalValuesScreenKt.valueRow(
                            hasViewModel, value, state, onClick, (androidx.compose.runtime.Composer) composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    int stable = AddRecipeFragment.stable;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // In this branch callback holds a MinMax, not a function, and third holds an
                    // e0_2. LabeledFloatInput is an instance method on the AddRecipeFragment in
                    // first and takes second as its String argument.
                    e0_2 environment = (e0_2) this.third;
                    MinMax minMax = (MinMax) this.callback;
                    String string = (String) this.second;
                    ((AddRecipeFragment) this.first).LabeledFloatInput(
                            string, environment, minMax, (androidx.compose.runtime.Composer) composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // EmptyState receives the two strings from first and second, then the context
                    // from third and the Function0 from callback.
                    UiContext context = (UiContext) this.third;
                    functions.Function0 onClick = (functions.Function0) this.callback;
                    EmptyStateKt.EmptyState(
                            (String) this.first,
                            (String) this.second,
                            context,
                            onClick,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // For TextInputField, callback must be a Callback2, while first is a
                    // MutableState and second a String.
                    TextStyleProvider textStyleProvider = (TextStyleProvider) this.third;
                    functions.Callback2 onChange = (functions.Callback2) this.callback;
                    FormComponents.TextInputField(
                            (MutableState) this.first,
                            (String) this.second,
                            textStyleProvider,
                            onChange,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // DateRangeRow receives two Dates, second before third, then callback cast to
                    // Callback2.
                    Date date = (Date) this.third;
                    functions.Callback2 onChange = (functions.Callback2) this.callback;
                    DateRangeKt.DateRangeRow(
                            (UiContext) this.first,
                            (Date) this.second,
                            date,
                            onChange,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    composer = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changed).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    functions.Function0 onClick = (functions.Function0) this.callback;
                    functions.Callback2 onChange = (functions.Callback2) this.third;
                    // DeviceList takes the two lists in first-then-second order, then callback as
                    // Function0 and third as Callback2. These are the same slot roles as in the
                    // default branch.
                    List list2 = (List) this.second;
                    DeviceListKt.DeviceList(
                            (List) this.first,
                            list2,
                            onClick,
                            onChange,
                            (androidx.compose.runtime.Composer) composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This overload types callback as Function0 and takes it in third position, but it assigns
     * fields by name. An object built either way reads the same in invoke.
     */
    public MultiContentLambda(Object a, Object b, functions.Function0 callback, Object c, int flags, int k) {
        this.kind = k;
        this.first = a;
        this.second = b;
        this.callback = callback;
        this.third = c;
        this.flags = flags;
    }
}
