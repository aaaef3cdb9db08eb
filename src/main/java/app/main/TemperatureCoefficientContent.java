/*
 * Builds Compose content: invoke receives the Composer and a changed-flags int, reads the
 * fermentation and temperature States, and emits up to two SettingsLinkRows. The alcohol
 * calculation row appears only when a fermentation is set, its text taken from
 * FermentationMethodsFactory.calculate; the temperature coefficient row appears only when a
 * temperature value is present. Both rows wrap the same onValueChange callback in a remembered
 * RowClickAction.
 */
package app.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import app.capture.CaptureUtils;
import app.settings.SettingsRowsKt;
import app.ui.components2.FormComponentsKt;
import app.viewmodel.FermentationViewModel;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;

import fermentation.FermentationMethodsFactory;
import formatting.NumberFormatter;
import kotlin.Unit;
import measurement3.Measurement2;
import navigation.RowClickAction;
import kotlin.jvm.functions.Function2;

public final class TemperatureCoefficientContent implements Function2 {
    public final State $fermentationState;
    public final Function2 $onValueChange;
    public final State $temperatureState;
    public final FermentationViewModel $viewModel;

    public TemperatureCoefficientContent(State fermentationState, FermentationViewModel viewModel, Function2 onValueChange, State temperatureState) {
        this.$fermentationState = fermentationState;
        this.$viewModel = viewModel;
        this.$onValueChange = onValueChange;
        this.$temperatureState = temperatureState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        FermentationEnum fermentation;
        Float temperature;
        // Composes the rows unless the composer may skip this group
        if ((((Number) o1).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            fermentation = (FermentationEnum) this.$fermentationState.getValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This group brackets the fermentation branch and is closed at the endReplaceGroup
            // after it whether or not the row was emitted, keeping the slot structure balanced.
            composerImpl.startReplaceGroup(986593339);
            // Sentinel that rememberedValue returns when nothing has been stored yet, used below
            // to detect first composition.
            Object empty = Composer.Companion.getEmpty();
            if (fermentation != null) {
                Measurement2 measurement = this.$viewModel.getMeasureUnitsFactory().createForMeasureType(MeasureType.densitymeter);
                String title = StringResources_androidKt.stringResource(R.string.alcohol_calculation, composerImpl, 0);
                FermentationMethodsFactory fermentationMethodsFactory = this.$viewModel.getFermentationMethodsFactory();
                String alcoholCalulationText = fermentationMethodsFactory.calculate(measurement, measurement, fermentation).getAlcoholCalulationText();
                composerImpl.startReplaceGroup(1609441463);
                // A new RowClickAction is made only on first composition or when onValueChange is
                // a different instance; otherwise the remembered one is reused, so the row
                // receives the same click lambda across recompositions.
                boolean changed = composerImpl.changed(this.$onValueChange);
                final Function2 onValueChange = this.$onValueChange;
                Object cached = composerImpl.rememberedValue();
                if (changed || cached == empty) {
                    // The two rows wrap the same onValueChange with different ints, 3 here and 4
                    // for the coefficient row.
                    cached = new RowClickAction(onValueChange, 3);
                    composerImpl.updateRememberedValue(cached);
                }
                composerImpl.endReplaceGroup();
                SettingsRowsKt.SettingsLinkRow(title, alcoholCalulationText, (kotlin.jvm.functions.Function0) cached, composerImpl, 0, 0);
                FormComponentsKt.VerticalSpacer(composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            temperature = (Float) this.$temperatureState.getValue();
            // Unlike the fermentation row, this branch has no surrounding replace group; only its
            // remember call has one.
            if (temperature != null) {
                final float temperatureValue = temperature.floatValue();
                String coefficientTitle = StringResources_androidKt.stringResource(R.string.temperature_coefficient, composerImpl, 0);
                // The second format argument comes from getNumAlphaDigits in the app config.
                String coefficientText = NumberFormatter.format(temperatureValue, CaptureUtils.getAppConfig(JalreZoApp.Companion).getNumAlphaDigits(), null, false, 30);
                composerImpl.startReplaceGroup(1609455034);
                boolean coefficientChanged = composerImpl.changed(this.$onValueChange);
                final Function2 coefficientAction = this.$onValueChange;
                Object cachedCoefficient = composerImpl.rememberedValue();
                if (coefficientChanged || cachedCoefficient == empty) {
                    cachedCoefficient = new RowClickAction(coefficientAction, 4);
                    composerImpl.updateRememberedValue(cachedCoefficient);
                }
                composerImpl.endReplaceGroup();
                SettingsRowsKt.SettingsLinkRow(coefficientTitle, coefficientText, (kotlin.jvm.functions.Function0) cachedCoefficient, composerImpl, 0, 0);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
