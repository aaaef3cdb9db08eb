/*
 * Each instance holds three captured arguments plus a saved change mask, and invoke casts them to
 * the types the selected composable expects, so kind must agree with what was stored or the call
 * fails with ClassCastException. Sixteen kinds have their own branch and every other kind falls to
 * the default, which calls addDeviceButton on a ManageDevicesComposeFragment. Most branches set
 * the lowest bit of the saved flags and normalize them with updateChangedFlags before calling;
 * kind 15 forwards the raw flags and current mask to a helper and returns its result. Field names
 * do not fix argument order: several branches pass them in a different sequence.
 */
package app.styles.navigation;

import A0.M1;

import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components2.ContentViewersKt;
import app.ui.components2.PdfLoader;

import com.jalrezo.masterapp.account.RegisteredDevicesKt;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;
import com.jalrezo.masterapp.styles.StyleDetailFragment;
import com.jalrezo.masterapp.tools.definitions.Tool;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes one of several composables, selected by kind.
 */
public final class MultiComposableLambda implements Function2 {

    /**
     * Third captured argument; its type depends on kind, for example a String for kind 0 and a
     * Function1 for kind 1.
     */
    public final Object secondArg;

    /**
     * Change mask saved at creation and reused on every restart.
     */
    public final int flags;
    /**
     * Second captured argument, typed by kind.
     */
    public final Object firstArg;
    /**
     * A receiver fragment for kind 0 and the default branch, otherwise an argument of the called
     * function, though not always in its first position.
     */
    public final Object target;

    public final int kind;

    /**
     * General constructor; flags comes first here, unlike the fixed-kind constructors, where it
     * comes last.
     */
    public MultiComposableLambda(int flags, int kind, Object target, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    /**
     * Fixes kind 7. firstArg stays a String and target a Modifier, as ToolSection expects.
     */
    public MultiComposableLambda(String firstArg, androidx.compose.ui.Modifier target, app.collections.persistent.SettingsValue secondArg, int flags) {
        this.kind = 7;
        this.flags = flags;
        this.firstArg = firstArg;
        this.target = target;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind 13 with the PdfLoader in secondArg and the String in firstArg; PdfUrlViewer takes
     * modifier, loader, then string, so secondArg is passed before firstArg.
     */
    public MultiComposableLambda(androidx.compose.ui.Modifier target, PdfLoader secondArg, String firstArg, int flags) {
        this.kind = 13;
        this.firstArg = firstArg;
        this.flags = flags;
        this.target = target;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        // Read only by kind 15.
        int changed = (int) changedArg;
        switch (kind) {
            case 0:
                // OR-ing 1 forces the restarted call to run; saved flags 0 become 1, and
                // updateChangedFlags then adjusts them for the restart.
                int flags0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((StyleDetailFragment) target).labeledText((String) firstArg, (String) secondArg, composer, flags0);
                return unitValue;

            case 1:
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.batches.BatchScreensKt.BatchList((List) target, (app.addbatch.BarcodeViewModel) firstArg, (kotlin.jvm.functions.Function1) secondArg, composer, flags1);
                return unitValue;

            case 2:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.tool.ui.ToolScreenKt.TabSelector((app.tool.ui.InputScreenState) target, (List) firstArg, (kotlin.jvm.functions.Function1) secondArg, composer, flags2);
                return unitValue;

            case 3:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.projects.alcohol.ComposablesKt.RecordingDetailScreen((UUID) target, (app.projects.alcohol.RecordingDetailState) firstArg, (kotlin.jvm.functions.Function0) secondArg, composer, flags3);
                return unitValue;

            case 4:
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.ui.widgets.AppUtils.ImportCalculateSection((app.tools.freezingpoint.FreezingPointViewModel) target, (kotlin.jvm.functions.Function1) firstArg, (kotlin.jvm.functions.Function1) secondArg, composer, flags4);
                return unitValue;

            case 5:
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // InstrumentItem takes the mask first and the entity fourth, so argument order
                // here differs from field order.
                app.instruments.ui.InstrumentSectionKt.InstrumentItem(flags5, (androidx.compose.ui.Modifier) firstArg, composer, (app.data.model.InstrumentEntity) target, (kotlin.jvm.functions.Function0) secondArg);
                return unitValue;

            case 6:
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.instruments.ui.InstrumentSectionKt.InstrumentCard((kotlin.jvm.functions.Function0) target, (androidx.compose.ui.Modifier) firstArg, (app.collections.persistent.SettingsValue) secondArg, composer, flags6);
                return unitValue;

            case 7:
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.tools.residualsugar.ToolSectionKt.ToolSection((String) firstArg, (androidx.compose.ui.Modifier) target, (app.collections.persistent.SettingsValue) secondArg, composer, flags7);
                return unitValue;

            case 8:
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.measure.ui.TypeScreens.typeItem((app.measure.ui.HasViewModel) target, (app.measure.viewmodel.SelectableRecordingLabel) firstArg, (kotlin.jvm.functions.Function0) secondArg, composer, flags8);
                return unitValue;

            case 9:
                int flags9 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.zalranex.ui.ZalraNexScreenKt.ZalraNexScreen((UUID) target, (app.zalranex.ui.ZalraNexViewModel) firstArg, (kotlin.jvm.functions.Function0) secondArg, composer, flags9);
                return unitValue;

            case 10:
                int flags10 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.tools.result.ToolScreenKt.ToolItem((Tool) target, (androidx.compose.ui.Modifier) firstArg, (kotlin.jvm.functions.Function1) secondArg, composer, flags10);
                return unitValue;

            case 11:
                int flags11 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Passes target, firstArg and secondArg in field order with the mask last.
                E.j_2.c((M1) target, (kotlin.jvm.functions.Function1) firstArg, (kotlin.jvm.functions.Function0) secondArg, composer, flags11);
                return unitValue;

            case 12:
                int flags12 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.ui.components2.BeerColorSliders.ColorSlider((e0_2) target, (app.extract.MinMax) firstArg, (ColorUnit) secondArg, composer, flags12);
                return unitValue;

            case 13:
                int flags13 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // secondArg precedes firstArg here, matching the layout the kind 13 constructor
                // sets up.
                ContentViewersKt.PdfUrlViewer((androidx.compose.ui.Modifier) target, (PdfLoader) secondArg, (String) firstArg, composer, flags13);
                return unitValue;

            case 14:
                int flags14 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ContentViewersKt.PdfFileViewer((androidx.compose.ui.Modifier) target, (File) firstArg, (kotlin.jvm.functions.Function1) secondArg, composer, flags14);
                return unitValue;

            case 15:
                // Stored flags go out unmodified together with the current change mask, and the
                // helper's return value becomes the result of invoke.
                return RegisteredDevicesKt.invokeRegisteredDevicesList((androidx.compose.ui.Modifier) target, (List) firstArg, (kotlin.jvm.functions.Function1) secondArg, flags, composer, changed);

            // Any kind above 15, or below 0, lands here and treats target as a
            // ManageDevicesComposeFragment.
            default:
                int flags15 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((ManageDevicesComposeFragment) target).addDeviceButton((String) firstArg, (kotlin.jvm.functions.Function0) secondArg, composer, flags15);
                return unitValue;
        }
    }
}
