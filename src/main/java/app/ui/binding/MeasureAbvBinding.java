/*
 * Binds a measurement layout to an AbvMeasureViewModel, whose observable flags decide which texts,
 * measurement lines, plain panels and included sub-layouts are visible, and which strings the
 * value and hint texts show. setVariable and onFieldChange record what changed as dirty bits and
 * request a rebind. executeBindings then reads and clears those bits, re-reads only the
 * observables they touch, and combines the results into visibility booleans. It writes the
 * affected views and finally runs the three included bindings' own passes. Listeners are
 * registered during executeBindings, so they follow whichever view model is current.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;
import measurement2.AbvMeasureViewModel;

public final class MeasureAbvBinding extends FragmentMeasureAbvBinding {

    /**
     * Fifteen mapped slots; the three includes registered below occupy slots 12 to 14.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);

    /**
     * Low bits mark inputs: 1<<n for local field n from 0 to 11 as set in onFieldChange, 0x1000
     * for view-model property 103, and 0x2000 for invalidateAll. Higher bits are set only inside
     * executeBindings and record which branch a derived boolean took. The initial -1 is replaced
     * by 0x2000 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final View measureResultLayout;
    public final View devicesConnectionLayout;

    static {
        // The root (slot 0) includes three layouts whose bindings land at slots 12, 13 and 14.
        // They are passed to the superclass as ExtraView, DetailResultBinding and ValueBaseBinding
        // respectively.
        INCLUDES.setIncludes(0, new String[]{"layout_measure_abv_start", "layout_measure_abv_measure_result", "layout_measure_abv_devices_connection"}, new int[]{12, 13, 14}, new int[]{AppResources.layout.layout_measure_abv_start, AppResources.layout.layout_measure_abv_measure_result, AppResources.layout.layout_measure_abv_devices_connection});
    }

    public MeasureAbvBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 15, INCLUDES, null));
    }

    private MeasureAbvBinding(View view, Object[] bindings) {
        super(null, view, (ValueBaseBinding) bindings[14], (LinearLayout) bindings[5], (TextView) bindings[11], (DetailResultBinding) bindings[13], (MeasurementLineView) bindings[4], (MeasurementLineView) bindings[3], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (ExtraView) bindings[12], (TextView) bindings[9]);
        // Each included binding is made contained so that its rebind requests are forwarded to
        // this binding.
        ViewDataBinding actionButtonBinding = this.actionButton;

        if (actionButtonBinding != null) {

            setContainedBinding(actionButtonBinding);

        }

        // Clears the tags mapBindings used to locate each bound view.
        this.container.setTag(null);

        this.titleText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.measureResultLayout = (View) bindings[1];

        this.measureResultLayout.setTag(null);

        this.devicesConnectionLayout = (View) bindings[2];

        this.devicesConnectionLayout.setTag(null);

        ViewDataBinding checkViewBinding = this.checkView;

        if (checkViewBinding != null) {

            setContainedBinding(checkViewBinding);

        }

        this.firstMeasurementLine.setTag(null);

        this.secondMeasurementLine.setTag(null);

        this.valueText.setTag(null);

        this.unitText.setTag(null);

        this.labelText.setTag(null);

        this.hintText.setTag(null);

        ViewDataBinding extraViewBinding = this.extraView;

        if (extraViewBinding != null) {

            setContainedBinding(extraViewBinding);

        }

        this.footerText.setTag(null);

        setRootTag(view);

        // Must stay last, because invalidateAll touches the included bindings and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and zeroing the bits under the lock means any change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null view model every observable stays null, which makes updateRegistration drop
        // its listener, and every boolean falls back to false.
        AbvMeasureViewModel viewModel = this.callback;
        String reconnectText = null;
        boolean platoChanged;
        boolean autoCalculate;
        float unitAlpha;
        boolean weightEntered;
        boolean resultNotShown;
        boolean weightNotEntered;
        boolean densityVisible;
        boolean resultShown;
        boolean densityNotVisible;
        String hintString;
        boolean notWaitingForSample;
        ObservableBoolean platoChangedField;
        ObservableBoolean invalidInputField;
        boolean invalidInput;
        ObservableBoolean densityVisibleField;
        boolean waitingForSample;
        boolean temperatureVisible;
        // 0x3daf covers every view-model input bit plus 0x800, 0x1000 and 0x2000. Changes coming
        // from the included bindings (0x10, 0x40, 0x200) skip all of this and only reach the child
        // passes at the end.
        if ((0x3dafL & flags) != 0L) {
            // autoCalculate comes from a plain getter rather than an observable. It is refreshed
            // on a view model swap (0x800), property 103 (0x1000), a full refresh, or a change to
            // one of the observables it is combined with. Its outcome is kept as 0x80000000 when
            // true and 0x40000000 when false.
            long autoCalculateFlags = flags & 0x3825L;
            if (autoCalculateFlags != 0L) {
                if (viewModel != null) {
                    autoCalculate = viewModel.isAutoCalculate();
                } else {
                    autoCalculate = false;
                }
                if (autoCalculateFlags != 0L) {
                    flags |= autoCalculate ? 2147483648L : 1073741824L;
                }
            } else {
                autoCalculate = false;
            }
            // Each observable read has the same shape: fetch it from the view model, register a
            // listener at a fixed local id so onFieldChange hears later changes, then unwrap it
            // with false as the null default. platoChanged is recorded as 0x200000000 when true
            // and 0x100000000 when false.
            long platoChangedFlags = flags & 0x2825L;
            if (platoChangedFlags != 0L) {
                if (viewModel != null) {
                    platoChangedField = viewModel.isPlatoChanged();
                } else {
                    platoChangedField = null;
                }
                updateRegistration(0, platoChangedField);
                if (platoChangedField != null) {
                    platoChanged = platoChangedField.get();
                } else {
                    platoChanged = false;
                }
                if (platoChangedFlags != 0L) {
                    if (platoChanged) {
                        flags |= 0x200000000L;
                    } else {
                        flags |= 0x100000000L;
                    }
                }
            } else {
                platoChanged = false;
                platoChangedField = null;
            }
            // The method's localized title is formatted into the hint string; a null field or a
            // null method passes a null title to the format.
            if ((flags & 0x2802L) != 0L) {
                ObservableField abvMethodField;
                if (viewModel != null) {
                    abvMethodField = viewModel.getAbvMethod();
                } else {
                    abvMethodField = null;
                }
                updateRegistration(1, abvMethodField);
                ABVCalculationMethod method;
                if (abvMethodField != null) {
                    method = (ABVCalculationMethod) abvMethodField.get();
                } else {
                    method = null;
                }
                String methodTitle = method != null ? method.localizedTitle(getRoot().getContext()) : null;
                hintString = this.hintText.getResources().getString(AppResources.string.for_beer_style_format, methodTitle);
            } else {
                hintString = null;
            }
            long invalidInputFlags = flags & 0x2805L;
            if (invalidInputFlags != 0L) {
                if (viewModel != null) {
                    invalidInputField = viewModel.isInvalidInput();
                } else {
                    invalidInputField = null;
                }
                updateRegistration(2, invalidInputField);
                if (invalidInputField != null) {
                    invalidInput = invalidInputField.get();
                } else {
                    invalidInput = false;
                }
                if (invalidInputFlags != 0L) {
                    if (invalidInput) {
                        flags |= 0x20000000L;
                    } else {
                        flags |= 0x10000000L;
                    }
                }
            } else {
                invalidInputField = null;
                invalidInput = false;
            }
            if ((flags & 0x2808L) != 0L) {
                ObservableBoolean waitingForSampleField;
                if (viewModel != null) {
                    waitingForSampleField = viewModel.isWaitingForSample();
                } else {
                    waitingForSampleField = null;
                }
                updateRegistration(3, waitingForSampleField);
                if (waitingForSampleField != null) {
                    waitingForSample = waitingForSampleField.get();
                } else {
                    waitingForSample = false;
                }
                // unitText and labelText are later given waitingForSample and its negation, so the
                // two views always get opposite flags.
                notWaitingForSample = !waitingForSample;
            } else {
                waitingForSample = false;
                notWaitingForSample = false;
            }
            // densityVisible and weightEntered are read together because the line and panel
            // visibilities below need both. weightEntered false sets 136314880 (0x8200000) and
            // true sets 68157440 (0x4100000).
            long densityFlags = flags & 0x2920L;
            if (densityFlags != 0L) {
                ObservableBoolean weightEnteredField;
                if (viewModel != null) {
                    densityVisibleField = viewModel.isDensityVisible();
                    weightEnteredField = viewModel.isWeightEntered();
                } else {
                    densityVisibleField = null;
                    weightEnteredField = null;
                }
                updateRegistration(5, densityVisibleField);
                updateRegistration(8, weightEnteredField);
                if (densityVisibleField != null) {
                    densityVisible = densityVisibleField.get();
                } else {
                    densityVisible = false;
                }
                if (densityFlags != 0L) {
                    if (densityVisible) {
                        flags |= 0x20000L;
                    } else {
                        flags |= 0x10000L;
                    }
                }
                if (weightEnteredField != null) {
                    weightEntered = weightEnteredField.get();
                } else {
                    weightEntered = false;
                }
                if ((flags & 0x2820L) != 0L) {
                    densityNotVisible = !densityVisible;
                } else {
                    densityNotVisible = false;
                }
                weightNotEntered = !weightEntered;
                if ((flags & 0x2920L) != 0L) {
                    flags |= !weightEntered ? 136314880L : 68157440L;
                }
            } else {
                densityVisibleField = null;
                weightEntered = false;
                densityVisible = false;
                densityNotVisible = false;
                weightNotEntered = false;
            }
            long temperatureFlags = flags & 0x2880L;
            if (temperatureFlags != 0L) {
                ObservableBoolean temperatureVisibleField;
                if (viewModel != null) {
                    temperatureVisibleField = viewModel.isTemperatureVisible();
                } else {
                    temperatureVisibleField = null;
                }
                updateRegistration(7, temperatureVisibleField);
                if (temperatureVisibleField != null) {
                    temperatureVisible = temperatureVisibleField.get();
                } else {
                    temperatureVisible = false;
                }
                if (temperatureFlags != 0L) {
                    flags |= temperatureVisible ? 33554432L : 16777216L;
                }
                // unitText is drawn at full opacity when temperatureVisible is true and at 0.7
                // otherwise. The 0.0 defaults in the skipped branches never reach the view,
                // because the write below uses the same mask 0x2880.
                if (temperatureVisible) {
                    unitAlpha = 1.0F;
                } else {
                    unitAlpha = 0.7F;
                }
            } else {
                temperatureVisible = false;
                unitAlpha = 0.0F;
            }
            if ((flags & 0x2c00L) != 0L) {
                ObservableBoolean resultShownField;
                if (viewModel != null) {
                    resultShownField = viewModel.isResultShown();
                } else {
                    resultShownField = null;
                }
                updateRegistration(10, resultShownField);
                if (resultShownField != null) {
                    resultShown = resultShownField.get();
                } else {
                    resultShown = false;
                }
                resultNotShown = !resultShown;
            } else {
                resultNotShown = false;
                resultShown = false;
            }
        } else {
            hintString = null;
            invalidInputField = null;
            platoChangedField = null;
            densityVisibleField = null;
            resultShown = false;
            resultNotShown = false;
            temperatureVisible = false;
            weightEntered = false;
            waitingForSample = false;
            notWaitingForSample = false;
            invalidInput = false;
            autoCalculate = false;
            unitAlpha = 0.0F;
            platoChanged = false;
            densityVisible = false;
            densityNotVisible = false;
            weightNotEntered = false;
        }
        // Late read of densityVisible. The mask combines the autoCalculate-true bit with the
        // weight-not-entered bits, and either branch needs densityNotVisible. Example: a property
        // 103 change alone (flags 0x1000) skips mask 0x2920 above, so if autoCalculate came out
        // true, densityVisible is only read here.
        if ((flags & 0x88200000L) != 0L) {
            if (viewModel != null) {
                densityVisibleField = viewModel.isDensityVisible();
            }
            updateRegistration(5, densityVisibleField);
            if (densityVisibleField != null) {
                densityVisible = densityVisibleField.get();
            }
            if ((flags & 0x2920L) != 0L) {
                if (densityVisible) {
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
            if ((flags & 0x88000000L) != 0L) {
                densityNotVisible = !densityVisible;
            }
        }
        boolean showSecondLine;
        boolean showMeasureResult;
        // Both of these depend on weight not being entered. With weightEntered false,
        // densityVisible true shows the second line, while false shows the result panel and the
        // action button root. With weightEntered true, both stay hidden.
        if ((flags & 0x2920L) != 0L) {
            showSecondLine = weightNotEntered ? densityVisible : false;
            showMeasureResult = weightNotEntered ? densityNotVisible : false;
        } else {
            showSecondLine = false;
            showMeasureResult = false;
        }
        // Chain for hint visibility: autoAndDensityHidden is autoCalculate and not densityVisible,
        // hiddenAndInvalid adds invalidInput, and showHint adds platoChanged. Each step stores its
        // outcome as a branch bit, so the next step can tell whether the observable it needs still
        // has to be read.
        long autoCalculateFlags = flags & 0x3825L;
        boolean autoAndDensityHidden;
        if (autoCalculateFlags != 0L) {
            if (autoCalculate) {
                autoAndDensityHidden = densityNotVisible;
            } else {
                autoAndDensityHidden = false;
            }
            if (autoCalculateFlags != 0L) {
                if (autoAndDensityHidden) {
                    flags |= 0x800000L;
                } else {
                    flags |= 0x400000L;
                }
            }
        } else {
            autoAndDensityHidden = false;
        }
        // Reached when autoAndDensityHidden is true. If this pass came only from 0x1000 or 0x20,
        // invalidInput was not read above, since mask 0x2805 lacks those bits, so it is read here
        // before hiddenAndInvalid uses it.
        if ((flags & 0x800000L) != 0L) {
            if (viewModel != null) {
                invalidInputField = viewModel.isInvalidInput();
            }
            updateRegistration(2, invalidInputField);
            if (invalidInputField != null) {
                invalidInput = invalidInputField.get();
            }
            if ((flags & 0x2805L) != 0L) {
                if (invalidInput) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
        }
        long hiddenInvalidFlags = flags & 0x3825L;
        boolean hiddenAndInvalid;
        if (hiddenInvalidFlags != 0L) {
            if (autoAndDensityHidden) {
                hiddenAndInvalid = invalidInput;
            } else {
                hiddenAndInvalid = false;
            }
            if (hiddenInvalidFlags != 0L) {
                if (hiddenAndInvalid) {
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
        } else {
            hiddenAndInvalid = false;
        }
        // Same late read for platoChanged, needed only when hiddenAndInvalid is true. Example: a
        // property 103 change alone, with autoCalculate true, density hidden and input invalid,
        // sets 0x80000000, 0x800000 and 0x8000 in turn, and platoChanged is first read here.
        if ((flags & 0x8000L) != 0L) {
            if (viewModel != null) {
                platoChangedField = viewModel.isPlatoChanged();
            }
            updateRegistration(0, platoChangedField);
            if (platoChangedField != null) {
                platoChanged = platoChangedField.get();
            }
            if ((flags & 0x2825L) != 0L) {
                if (platoChanged) {
                    flags |= 0x200000000L;
                } else {
                    flags |= 0x100000000L;
                }
            }
        }
        boolean showHint;
        if ((flags & 0x3825L) != 0L && hiddenAndInvalid) {
            showHint = platoChanged;
        } else {
            showHint = false;
        }
        // Reads invalidInput when platoChanged came out true, because platoAndInvalid below needs
        // it.
        if ((flags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                invalidInputField = viewModel.isInvalidInput();
            }
            updateRegistration(2, invalidInputField);
            if (invalidInputField != null) {
                invalidInput = invalidInputField.get();
            }
            if ((flags & 0x2805L) != 0L) {
                if (invalidInput) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
        }
        long platoInvalidFlags = flags & 0x2825L;
        boolean platoAndInvalid;
        if (platoInvalidFlags != 0L) {
            if (platoChanged) {
                platoAndInvalid = invalidInput;
            } else {
                platoAndInvalid = false;
            }
            if (platoInvalidFlags != 0L) {
                if (platoAndInvalid) {
                    flags |= 0x800000000L;
                } else {
                    flags |= 0x400000000L;
                }
            }
        } else {
            platoAndInvalid = false;
        }
        // When platoAndInvalid is false, showFirstLine falls back to densityVisible, which mask
        // 0x2920 may have skipped, so it is read here.
        if ((flags & 0x400000000L) != 0L) {
            if (viewModel != null) {
                densityVisibleField = viewModel.isDensityVisible();
            }
            updateRegistration(5, densityVisibleField);
            if (densityVisibleField != null) {
                densityVisible = densityVisibleField.get();
            }
            if ((flags & 0x2920L) != 0L) {
                if (densityVisible) {
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
        }
        // The value text is home_restart only when invalidInput and platoChanged are both true,
        // otherwise reconnect. Example: invalidInput false with platoChanged true still yields
        // reconnect. platoChanged is overwritten only after its last use in a derived value.
        long reconnectFlags = flags & 0x2805L;
        if (reconnectFlags != 0L) {
            if (!invalidInput) {
                platoChanged = false;
            }
            if (reconnectFlags != 0L) {
                flags |= platoChanged ? 524288L : 262144L;
            }
            reconnectText = this.valueText.getResources().getString(platoChanged ? AppResources.string.home_restart : AppResources.string.reconnect);
        }
        long firstLineFlags = flags & 0x2825L;
        // showFirstLine is platoAndInvalid or densityVisible; showDevicesConnection below is
        // densityVisible or weightEntered.
        boolean showFirstLine = firstLineFlags != 0L ? platoAndInvalid ? true : densityVisible : false;
        long densityUpdateFlags = flags & 0x2920L;
        boolean showDevicesConnection;
        if (densityUpdateFlags != 0L) {
            showDevicesConnection = densityVisible ? true : weightEntered;
        } else {
            showDevicesConnection = false;
        }
        // The included bindings receive the view model only on a swap or a full refresh; their own
        // views are updated by their passes at the end.
        if ((flags & 0x2800L) != 0L) {
            this.actionButton.setValue(viewModel);
            this.checkView.setDetail(viewModel);
            this.extraView.setViewModel(viewModel);
        }
        if (densityUpdateFlags != 0L) {
            AppUtils.setVisibleOrGone(this.actionButton.getRoot(), showMeasureResult);
            AppUtils.setVisibleOrGone(this.measureResultLayout, showMeasureResult);
            AppUtils.setVisibleOrGone(this.devicesConnectionLayout, showDevicesConnection);
            AppUtils.setVisibleOrGone(this.secondMeasurementLine, showSecondLine);
        }
        if ((flags & 0x2900L) != 0L) {
            AppUtils.setVisibleOrGone(this.container, weightEntered);
            AppUtils.setVisibleOrGone(this.checkView.getRoot(), weightEntered);
        }
        if ((flags & 0x2820L) != 0L) {
            AppUtils.setVisibleOrGone(this.titleText, densityNotVisible);
            AppUtils.setVisibleOrGone(this.extraView.getRoot(), densityNotVisible);
        }
        if (firstLineFlags != 0L) {
            AppUtils.setVisibleOrGone(this.firstMeasurementLine, showFirstLine);
        }
        if ((flags & 0x2805L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, reconnectText);
        }
        // valueText and footerText get opposite flags from resultShown.
        if ((flags & 0x2c00L) != 0L) {
            AppUtils.setVisibleOrGone(this.valueText, resultNotShown);
            AppUtils.setVisibleOrGone(this.footerText, resultShown);
        }
        if ((flags & 0x2880L) != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.unitText.setAlpha(unitAlpha);
            }
            this.unitText.setEnabled(temperatureVisible);
        }
        if ((flags & 0x2808L) != 0L) {
            AppUtils.setVisibleOrGone(this.unitText, waitingForSample);
            AppUtils.setVisibleOrGone(this.labelText, notWaitingForSample);
        }
        if ((flags & 0x2802L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, hintString);
        }
        if ((flags & 0x3825L) != 0L) {
            AppUtils.setVisibleOrGone(this.hintText, showHint);
        }

        // The children run after their inputs were set above, so they bind the view model passed
        // in during this pass.
        executeBindingsOn(this.extraView);
        executeBindingsOn(this.checkView);
        executeBindingsOn(this.actionButton);
    }

    /**
     * Pending if this binding or any of its three included bindings has dirty bits.
     */
    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (extraView.hasPendingBindings()) return true;
        if (checkView.hasPendingBindings()) return true;
        if (actionButton.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the bits. 0x2000 is part of every mask that gates a read
            // or a view write, so the next pass recomputes and rewrites everything, and the
            // included bindings are invalidated as well.
            this.dirtyFlags = 8192;
        }
        this.extraView.invalidateAll();
        this.checkView.invalidateAll();
        this.actionButton.invalidateAll();
        requestRebind();
    }

    /**
     * A whole-object change (field id 0) on local id n ORs 1<<n into dirtyFlags. Returning true
     * makes the framework schedule a rebind. Local 11, the view model, also maps property id 103
     * to 0x1000. Any other field id or local id returns false and is ignored.
     */
    @Override
    public final boolean onFieldChange(int fieldIndex, Object extra, int fieldId) {

        boolean changed;

        switch (fieldIndex) {

            case 0:

                ObservableBoolean observableBoolean = (ObservableBoolean) extra;

                if (fieldId == 0) {

                    synchronized (this) {

                        this.dirtyFlags |= 1;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 1:

                ObservableField field = (ObservableField) extra;

                if (fieldId == 0) {

                    synchronized (this) {

                        this.dirtyFlags |= 2;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 2:

                ObservableBoolean observableBoolean2 = (ObservableBoolean) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 4;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 3:

                ObservableBoolean observableBoolean3 = (ObservableBoolean) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 8;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 4:

                ValueBaseBinding valueBaseBinding = (ValueBaseBinding) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 16;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 5:

                ObservableBoolean observableBoolean4 = (ObservableBoolean) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 32;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 6:

                DetailResultBinding detailResultBinding = (DetailResultBinding) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 64;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 7:

                ObservableBoolean observableBoolean5 = (ObservableBoolean) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 128;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 8:

                ObservableBoolean observableBoolean6 = (ObservableBoolean) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 256;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 9:

                ExtraView extraViewBinding = (ExtraView) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 512;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 10:

                ObservableBoolean observableBoolean7 = (ObservableBoolean) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 1024;

                    }

                    changed = true;

                } else {

                    changed = false;

                }

                return changed;

            case 11:
                AbvMeasureViewModel abvMeasureViewModel = (AbvMeasureViewModel) extra;

                if (fieldId == 0) {
                    synchronized (this) {

                        this.dirtyFlags |= 2048;

                    }

                    changed = true;

                    return changed;

                } else if (fieldId == 103) {
                    synchronized (this) {

                        this.dirtyFlags |= 4096;

                    }

                    changed = true;

                    return changed;

                } else {

                    changed = false;

                    return changed;

                }
        }

        changed = false;

        return changed;
    }

    /**
     * Propagates the owner to all three included bindings so they share this binding's lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        this.extraView.setLifecycleOwner(lifecycleOwner);

        this.checkView.setLifecycleOwner(lifecycleOwner);

        this.actionButton.setLifecycleOwner(lifecycleOwner);

    }

    /**
     * Id 137 takes the view model and registers it at local 11, so its own notifications reach
     * onFieldChange. It is stored in callback, and bit 0x800 is set, which appears in every read
     * and write mask in executeBindings. Any other id returns false. A value of another type
     * throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {

        boolean z = true;


        if (137 != variableId) {

            z = false;

        } else {

            AbvMeasureViewModel abvMeasureViewModel = (AbvMeasureViewModel) obj;

            this.updateRegistration(11, abvMeasureViewModel);

            this.callback = abvMeasureViewModel;

            synchronized (this) {

                this.dirtyFlags |= 2048;

            }

            notifyPropertyChanged(137);

            requestRebind();

        }

        return z;
    }
}
