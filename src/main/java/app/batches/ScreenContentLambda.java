/*
 * Packs four captured values and an id into one Function2 whose invoke composes one of three
 * screens. Id 0 keeps a remembered open flag, coroutine scope and dismiss task across
 * recompositions and hands the remaining values to a ComposableBlock. Id 1 shows the unit
 * selection screen for an instrument, preferring its last used unit. Any other id turns the
 * project list into AP device types and shows the device list with remembered navigation
 * callbacks. Each body first checks the changed flags and skips itself when the composer allows
 * it.
 */
package app.batches;

import P2.M_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.x;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.x0_2;

import app.addbatch.BarcodeViewModel;
import app.brewing.DeviceTypeLookup;
import app.brewing.SetupUnits;
import app.styles.navigation.StyleFragmentTask;
import app.styles.navigation.UiCallbackHandler;
import app.connection.ConnectionInfo;
import app.devices.ui.InstrumentScreensKt;
import app.data.model.InstrumentEntity;
import app.units.SetupUnit;

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.enums.DeviceType;
import com.jalrezo.masterapp.projects.recordings.PelviRexAction;
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment;
import com.jalrezo.masterapp.projects.recordings.composables.DeviceListKt;

import kotlin.Unit;

import j9.y_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.s_2;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body in invoke: 0 and 1 have their own bodies, and every other value runs the
     * device-list body.
     */
    public final int id;
    /**
     * The four captured values change type with id: for 0 they are the context holder, the close
     * callback, the BarcodeViewModel and the select callback; for 1 the instrument, its
     * SetupUnits, the ConnectionInfo and the unit callback; otherwise the navigator, the
     * PelviRexDialogFragment, the project-list state and the recordings state. A mismatch shows up
     * only as a ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments are stored in order as first to fourth, with the id last.
     */
    public ScreenContentLambda(Object o, Object o1, Object o2, Object o3, int i1) {
        this.id = i1;
        this.first = o;
        this.second = o1;
        this.third = o2;
        this.fourth = o3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skipCheck;
                    // Skip when the composer reports nothing has changed
                    if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        HiltContextWrapperHolder context = (HiltContextWrapperHolder) this.first;
                        // The LiveData built on context.state is passed along with its current
                        // value as the starting value.
                        LiveData liveData = x0_2.f(context.state);
                        b0_2 showModal$delegate = y_2.t(liveData, liveData.getValue(), composer, 0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Slot reads here are positional: the open flag, the scope and the dismiss
                        // task must keep this order, and each group start must stay paired with
                        // its end, or recomposition reads a value from the wrong slot.
                        composerImpl.startReplaceGroup(-1634669053);
                        Object rememberedValue = composerImpl.rememberedValue();
                        W_2 empty = Composer.Companion.getEmpty();
                        // The empty marker means this slot was never filled, so the open flag is
                        // created once with Boolean.FALSE and the same holder is reused on later
                        // recompositions.
                        if (rememberedValue == empty) {
                            rememberedValue = androidx.compose.runtime.d_2.M(Boolean.FALSE, W_2.f);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        State queuedMenuPositionState = (b0_2) rememberedValue;
                        composerImpl.endReplaceGroup();
                        // The scope holder sits outside any replace group and is created only
                        // once, so the dismiss task keeps getting the same scope while this call
                        // stays in the composition.
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (rememberedValue2 == empty) {
                            kotlinx.coroutines.internal.ContextScope scope = androidx.compose.runtime.d_2.A(composerImpl);
                            x scopeHolder = new x(scope);
                            composerImpl.updateRememberedValue(scopeHolder);
                            rememberedValue2 = scopeHolder;
                        }
                        kotlinx.coroutines.internal.ContextScope animationScope = ((x) rememberedValue2).a;
                        boolean isMenuOpen = (Boolean) queuedMenuPositionState.getValue();
                        composerImpl.startReplaceGroup(-1634663102);
                        // The non-short-circuit | makes both changed calls run so each records its
                        // argument; the dismiss task is rebuilt when the scope or the holder
                        // differs from last time, or when the slot is still empty.
                        boolean changedAnim = composerImpl.changed(animationScope) | composerImpl.changed(context);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        if (changedAnim || rememberedValue3 == empty) {
                            rememberedValue3 = new StyleFragmentTask(1, animationScope, queuedMenuPositionState, context);
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedValue3;
                        composerImpl.endReplaceGroup();
                        androidx.compose.ui.BiasAlignment alignment = Q0.b_2.e;
                        BarcodeViewModel viewModel = (BarcodeViewModel) this.third;
                        kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) this.second;
                        kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.fourth;
                        // isMenuOpen is read from the remembered State in this body, so a change
                        // to that flag recomposes it; the other captured values reach the content
                        // only through the ComposableBlock.
                        C0.j_2.a(isMenuOpen, onDismiss, null, null, alignment, null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.b(41472315,
                                        new ComposableBlock(showModal$delegate, onClose, viewModel, onSelect, 0),
                                        composerImpl),
                                composerImpl, 1597440, 44);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skipCheck;
                    // Worked case: changed bits 2 give 2 & 3 = 2, so the body is skipped if the
                    // composer is skipping; bits 0, 1 or 3 always run it.
                    if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        InstrumentEntity selectedInstrument = (InstrumentEntity) this.first;
                        // Title and warning come from the instrument's type, not from the unit
                        // list.
                        int unitTitle = selectedInstrument.type.getSetupUnitFormTitle();
                        Integer alert = selectedInstrument.type.getUnitAlertWarning();
                        SetupUnit lastUsed = ((ConnectionInfo) this.third).lastUsedUnit;
                        SetupUnits setupUnits = (SetupUnits) this.second;
                        // Falls back to the first available unit when none was used before
                        InstrumentScreensKt.UnitSelectionScreen(unitTitle, alert, setupUnits,
                                lastUsed == null ? (SetupUnit) s_2.p0(setupUnits.units) : lastUsed,
                                (kotlin.jvm.functions.Function1) this.fourth, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skipCheck;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        // A null project list yields an empty device list instead of failing;
                        // otherwise each project's deviceType number is mapped with fromType, and
                        // numbers for which fromType returns null are dropped.
                        List projects = (List) ((b0_2) this.third).getValue();
                        List list;
                        if (projects != null) {
                            Iterable iterable = (Iterable) projects;
                            ArrayList deviceTypes = new ArrayList<>();
                            for (ProjectDataWithProject item : (Iterable<ProjectDataWithProject>) iterable) {
                                DeviceTypeLookup companion = DeviceType.Companion;
                                int typeId = item.project.deviceType;
                                companion.getClass();
                                DeviceType deviceType = DeviceTypeLookup.fromType(typeId);
                                if (deviceType != null) {
                                    deviceTypes.add(deviceType);
                                }
                            }
                            // Worked case: three projects whose numbers map to an AP type, to null
                            // and to a non-AP type leave only the AP type in list, after passing
                            // through s_2.b0.
                            Iterable distinctTypes = (Iterable) s_2.b0(deviceTypes);
                            ArrayList apDevices = new ArrayList<>();
                            list = apDevices;
                            for (Object element : distinctTypes) {
                                if (((DeviceType) element).isApDevice()) {
                                    apDevices.add(element);
                                }
                            }
                        } else {
                            list = kotlin.collections.EmptyList.INSTANCE;
                        }
                        List recordings = (List) ((b0_2) this.fourth).getValue();
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-1260622465);
                        // The choose callback is remembered and rebuilt only when the navigator or
                        // the dialog fragment changes, so otherwise DeviceList gets the same
                        // instance across recompositions.
                        M_2 navigator = (M_2) this.first;
                        boolean changedNavigator = composerImpl.changed(navigator);
                        PelviRexDialogFragment fragment = (PelviRexDialogFragment) this.second;
                        boolean changed = changedNavigator | composerImpl.changed(fragment);
                        Object rememberedValue = composerImpl.rememberedValue();
                        W_2 empty = Composer.Companion.getEmpty();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new PelviRexAction(navigator, fragment, 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        kotlin.jvm.functions.Function0 onChoose = (kotlin.jvm.functions.Function0) rememberedValue;
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(-1260612790);
                        // Same keys as above but in a separate group, so the open-device handler
                        // is renewed together with the choose callback.
                        boolean changed2 = composerImpl.changed(navigator) | composerImpl.changed(fragment);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new UiCallbackHandler(17, navigator, fragment);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        kotlin.jvm.functions.Function1 onOpenDevice = (kotlin.jvm.functions.Function1) rememberedValue2;
                        composerImpl.endReplaceGroup();
                        DeviceListKt.DeviceList(list, recordings, onChoose, onOpenDevice, composerImpl, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
