/*
 * Resolves one unit or flag setting from a MutablePreferences snapshot and a pro flag, picking the
 * setting by the variant number. invoke makes a fresh instance with the same variant, stores the
 * snapshot and flag in it and runs invokeSuspend immediately, so each call works on its own copy.
 * Variants 0, 2, 3 and 4 return a UnitEnum read from definedUnit, definedUnitRefractiveIndex,
 * secondaryDensityUnit and secondaryRefractiveUnit. Variant 1 and any other value return a Boolean
 * built from higherResolutionEnabled or showConfirmSmartRefSettings. Unresolvable or disallowed
 * stored names fall back to an app default or to UnitEnum.none.
 */
package analytics;

import app.capture.CaptureUtils;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.enums.UnitEnum;

public final class UnitPreferenceResolver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public androidx.datastore.preferences.core.MutablePreferences preferences;
    /**
     * Copied from invoke's second argument. Each variant uses it to gate pro-only results.
     */
    public boolean proEnabled;
    /**
     * Chooses the setting. It is fixed per instance and copied into each instance that invoke
     * creates, except that any value above 4 or below 0 is copied as 5.
     */
    public final int variant;

    public UnitPreferenceResolver(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final int variant = this.variant;
        final androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) p1;

        // Unboxed before the switch, so a null or non-Boolean second argument throws for every
        // variant.
        final boolean booleanValue = (Boolean) p2;

        switch (variant) {
            case 0: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final UnitPreferenceResolver unitPreferenceResolver = new UnitPreferenceResolver(3, continuation, variant);
                unitPreferenceResolver.preferences = prefs;
                unitPreferenceResolver.proEnabled = booleanValue;
                return unitPreferenceResolver.invokeSuspend(kotlin.Unit.INSTANCE);
            }

            case 1: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final UnitPreferenceResolver unitPreferenceResolver = new UnitPreferenceResolver(3, continuation, variant);
                unitPreferenceResolver.preferences = prefs;
                unitPreferenceResolver.proEnabled = booleanValue;
                return unitPreferenceResolver.invokeSuspend(kotlin.Unit.INSTANCE);
            }

            case 2: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final UnitPreferenceResolver unitPreferenceResolver = new UnitPreferenceResolver(3, continuation, variant);
                unitPreferenceResolver.preferences = prefs;
                unitPreferenceResolver.proEnabled = booleanValue;
                return unitPreferenceResolver.invokeSuspend(kotlin.Unit.INSTANCE);
            }

            case 3: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final UnitPreferenceResolver unitPreferenceResolver = new UnitPreferenceResolver(3, continuation, variant);
                unitPreferenceResolver.preferences = prefs;
                unitPreferenceResolver.proEnabled = booleanValue;
                return unitPreferenceResolver.invokeSuspend(kotlin.Unit.INSTANCE);
            }

            case 4: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final UnitPreferenceResolver unitPreferenceResolver = new UnitPreferenceResolver(3, continuation, variant);
                unitPreferenceResolver.preferences = prefs;
                unitPreferenceResolver.proEnabled = booleanValue;
                return unitPreferenceResolver.invokeSuspend(kotlin.Unit.INSTANCE);
            }

            // Out-of-range variants are normalised to 5 here, and invokeSuspend treats 5 like any
            // other value outside 0 to 4.
            default: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final UnitPreferenceResolver unitPreferenceResolver = new UnitPreferenceResolver(3, continuation, 5);
                unitPreferenceResolver.preferences = prefs;
                unitPreferenceResolver.proEnabled = booleanValue;
                return unitPreferenceResolver.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final int variant = this.variant;
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (variant) {
            case 0: {
                // Each branch first rethrows a failed Result. invoke always supplies Unit, so this
                // matters only when the instance is resumed with a failure.
                kotlin.ResultKt.throwOnFailure(obj);
                final androidx.datastore.preferences.core.MutablePreferences preferences = this.preferences;
                final boolean proEnabled = this.proEnabled;
                // The default unit is fetched from app config before the stored name is read, so
                // the config lookup runs on every call.
                final UnitEnum defaultUnit = CaptureUtils.getAppConfig(JalreZoApp.Companion).getDefaultUnit();
                final String name = (String) preferences.get(PreferenceKeys.definedUnit);
                UnitEnum unitEnum;
                // Example: a stored name for a pro unit with proEnabled false returns defaultUnit,
                // while the same name with proEnabled true returns that unit. An unrecognised name
                // or no entry returns defaultUnit.
                if (name != null) {
                    unitEnum = UnitEnum.Companion.findUnitEnum(name);
                    if (unitEnum == null) {
                        return defaultUnit;
                    }
                    if (unitEnum.isPro()) {
                        if (proEnabled) {
                            return unitEnum;
                        }

                        return defaultUnit;
                    }
                    return unitEnum;
                }
                return defaultUnit;
            }

            case 1: {
                kotlin.ResultKt.throwOnFailure(obj);
                final androidx.datastore.preferences.core.MutablePreferences preferences = this.preferences;
                final boolean proEnabled = this.proEnabled;
                // A missing higherResolutionEnabled entry counts as off. The result is true only
                // when pro is on and the entry is explicitly true, so pro on with no entry gives
                // false.
                final Boolean higherResolutionEnabled = (Boolean) preferences.get(PreferenceKeys.higherResolutionEnabled);
                boolean disabled;
                if (higherResolutionEnabled == null) {
                    disabled = true;
                }
                else {
                    disabled = !higherResolutionEnabled.booleanValue();
                }
                return proEnabled && !disabled;
            }

            case 2: {
                kotlin.ResultKt.throwOnFailure(obj);
                final androidx.datastore.preferences.core.MutablePreferences preferences = this.preferences;
                final boolean proEnabled = this.proEnabled;
                // Starts from the app's default refractive unit and replaces it only if the stored
                // name passes every check below.
                UnitEnum unitEnum = CaptureUtils.getAppConfig(JalreZoApp.Companion).getDefaultRefractiveUnit();
                final String name = (String) preferences.get(PreferenceKeys.definedUnitRefractiveIndex);
                if (name != null) {
                    final UnitEnum refractiveUnit = UnitEnum.Companion.findUnitEnum(name);
                    // A stored unit is kept only if it resolves, is not pro-only or pro is on, and
                    // isSunsettedCoffeePetcareUnit() is false. For example, a sunsetted non-pro
                    // unit still gives the default.
                    if (refractiveUnit != null && (!refractiveUnit.isPro() || proEnabled) && !refractiveUnit.isSunsettedCoffeePetcareUnit()) {
                        unitEnum = refractiveUnit;
                    }
                }
                return unitEnum;
            }

            case 3: {
                kotlin.ResultKt.throwOnFailure(obj);
                final androidx.datastore.preferences.core.MutablePreferences preferences = this.preferences;
                final boolean proEnabled = this.proEnabled;
                UnitEnum unitEnum = UnitEnum.none;
                // Without pro the stored secondary density unit is not even read, and the result
                // is UnitEnum.none.
                if (!proEnabled) {
                    return unitEnum;
                }

                final String name = (String) preferences.get(PreferenceKeys.secondaryDensityUnit);
                if (name != null) {
                    unitEnum = UnitEnum.Companion.findUnitEnum(name);
                    if (unitEnum != null) {
                        return unitEnum;
                    }
                }
                // Missing or unrecognised names also map to UnitEnum.none, never to a default
                // unit.
                return UnitEnum.none;
            }

            case 4: {
                kotlin.ResultKt.throwOnFailure(obj);
                final androidx.datastore.preferences.core.MutablePreferences preferences = this.preferences;
                final boolean proEnabled = this.proEnabled;
                // Same pro gate as variant 3: with no pro there is no lookup, and the result is
                // UnitEnum.none.
                if (!proEnabled) {
                    return UnitEnum.none;
                }
                final String name = (String) preferences.get(PreferenceKeys.secondaryRefractiveUnit);
                UnitEnum unitEnum;
                if (name != null) {
                    final UnitEnum refractiveUnit = UnitEnum.Companion.findUnitEnum(name);
                    unitEnum = refractiveUnit;
                    if (refractiveUnit == null) {
                        unitEnum = UnitEnum.none;
                    }
                }
                else {
                    unitEnum = UnitEnum.none;
                }
                // Checked after the fallback to none, so whether an empty choice is replaced by
                // the default refractive unit depends on what none reports here. A stored
                // sunsetted unit is always replaced.
                if (unitEnum.isSunsettedCoffeePetcareUnit()) {
                    return CaptureUtils.getAppConfig(JalreZoApp.Companion).getDefaultRefractiveUnit();
                }

                return unitEnum;
            }

            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                final androidx.datastore.preferences.core.MutablePreferences preferences = this.preferences;
                final boolean proEnabled = this.proEnabled;
                final Boolean showConfirm = (Boolean) preferences.get(PreferenceKeys.showConfirmSmartRefSettings);

                // Both conditions must hold: a missing showConfirmSmartRefSettings entry counts as
                // false, and pro must be on. For example, an entry of true with pro off gives
                // false.
                return (showConfirm != null && showConfirm.booleanValue()) && proEnabled;
            }
        }
    }
}
