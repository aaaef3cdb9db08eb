/*
 * Binds the views of a home-screen layout to a HomeViewModel, keeping their visibility, text,
 * colours, backgrounds and click actions in step with the view model's observable fields.
 * setViewModel and onFieldChange only mark bits in the dirty-flag words and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, fetches just the observables the bits
 * name, derives combined visibility values, and then pushes the results onto the views. Bits 0 to
 * 21 of mDirtyFlags stand for the observables in the flag mapping at the end, and bit 22 asks for
 * a full refresh. Higher bits, and the second word, record inside one pass which side of a
 * condition was taken, so an operand is read only when the result depends on it. Seven click
 * listeners are built once and all route through _internalCallbackOnClick to the view model's
 * actions.
 */
package com.jalrezo.homebrew.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalrezo.homebrew.BR;
import com.jalrezo.homebrew.R;

/**
 * Concrete binding whose base class holds mViewModel and the views passed to super. This class
 * adds the other bound views, the dirty-flag bookkeeping and the click callbacks, and implements
 * the Listener interface so the shared OnClickListener objects can call back into it.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

  /**
   * There are no included sub-layouts, so mapBindings has no include slots to fill.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array for views that are found by id rather than by a
   * binding tag.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slots 24 to 27 follow the tagged slots 0 to 23, which is why the public constructor asks
    // mapBindings for 28 slots; these four views reach the base class as the last four arguments
    // of the super call.
    sViewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 24);
    sViewsWithIds.put(R.id.fragment_home_nc_easydens_tv, 25);
    sViewsWithIds.put(R.id.fragment_home_nc_info_tv, 26);
    sViewsWithIds.put(R.id.fragment_home_nc_bottom_container, 27);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Visible only while the device is neither connected nor was connected before; executeBindings
   * sets it to GONE once either flag is true.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  /**
   * mboundView10 and mboundView11 only get their text colour, from startMeasurementButtonColor.
   */
  @NonNull
  private final android.widget.TextView mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  /**
   * Shown only while a quick measurement runs (measuring and quickMeasurement both true); its text
   * colour comes from repeatStopButtonColor.
   */
  @NonNull
  private final android.widget.TextView mboundView12;
  /**
   * Panel shown when easyDensScanningAndWaitingForReady holds and either a normal, non-quick
   * measurement is running or a measurement is available.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView13;
  /**
   * mboundView14 to mboundView18 take mainFontColor as their text colour. Views 14, 15, 16 and 18
   * also show measurementValue, measurementUnit, temperature and temperatureUnit, while 17 gets
   * only the colour.
   */
  @NonNull
  private final android.widget.TextView mboundView14;
  @NonNull
  private final android.widget.TextView mboundView15;
  @NonNull
  private final android.widget.TextView mboundView16;
  @NonNull
  private final android.widget.TextView mboundView17;
  @NonNull
  private final android.widget.TextView mboundView18;
  /**
   * Clickable stop control (source id 4), visible only while measuring without quickMeasurement,
   * coloured with repeatStopButtonColor.
   */
  @NonNull
  private final android.widget.TextView mboundView19;
  /**
   * Clickable (source id 1) for onBuyEasyDensClicked; it gets no other binding here.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  /**
   * Clickable repeat control (source id 5) that starts a measurement again. It is visible only
   * when a measurement is available, none is running and easyDensScanningAndWaitingForReady holds.
   */
  @NonNull
  private final android.widget.TextView mboundView20;
  /**
   * Clickable save control (source id 6), shown while measurementAvailable is true and styled with
   * saveButtonColor and saveButtonBackgroundDrawable.
   */
  @NonNull
  private final android.widget.TextView mboundView21;
  /**
   * Clickable error text (source id 7): its text is errorMessage, its visibility is
   * errorMessageVisibility, and its colour is mainFontColor.
   */
  @NonNull
  private final android.widget.TextView mboundView22;
  /**
   * Shown only while isInBootloaderMode is true, whatever the connection state.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView23;
  /**
   * Clickable scan control (source id 2), hidden while scanning; the progress bar mboundView4 is
   * shown in its place.
   */
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.ProgressBar mboundView4;
  /**
   * Indeterminate bar tinted with startMeasurementButtonColor, on API 21 and later only.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView8;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback79;
  /**
   * The callback fields are final and built once in the constructor. The source id each one is
   * built with, not the number in its name, picks the case in _internalCallbackOnClick:
   * mCallback73 carries id 1, and so on up to mCallback79 with id 7.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback77;
  @Nullable
  private final android.view.View.OnClickListener mCallback78;
  @Nullable
  private final android.view.View.OnClickListener mCallback74;
  @Nullable
  private final android.view.View.OnClickListener mCallback76;
  @Nullable
  private final android.view.View.OnClickListener mCallback75;
  @Nullable
  private final android.view.View.OnClickListener mCallback73;

  /**
   * Entry point: mapBindings walks root and fills an array of 28 view slots, using sViewsWithIds
   * for slots 24 to 27, before the private constructor casts them into fields.
   */
  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  /**
   * Takes the filled slot array. Each index must hold a view of the type it is cast to here, or
   * the cast throws ClassCastException.
   */
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 22 is the number of observable field ids, 0 to 21, that the base class tracks for
    // updateRegistration and onFieldChange. Slots 6, 7, 9, 5, 27, 24, 25 and 26 become the named
    // views of the base class, in that order.
    super(bindingComponent, root, 22
      , (com.jalrezo.homebrew.custom_views.CustomCircularProgressView) bindings[6]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      );
    // Clears the binding tag each bound view carried from the layout. The same is done for each
    // mboundView field below.
    this.circularProgressView.setTag(null);
    this.fragmentHomeCenterPbContainer.setTag(null);
    this.fragmentHomeCenterStartMeasContainer.setTag(null);
    this.fragmentHomeConnectedRootLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.widget.TextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (android.widget.TextView) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (android.widget.TextView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (android.widget.TextView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (android.widget.TextView) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView8 = (android.widget.ProgressBar) bindings[8];
    this.mboundView8.setTag(null);
    // Stores this binding on the root view, so the root can be mapped back to its binding object.
    setRootTag(root);
    // listeners
    mCallback79 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
    // The source ids passed here match the cases in _internalCallbackOnClick: 1 buy, 2 scan, 3 and
    // 5 start a measurement, 4 stop, 6 save, 7 error-text click.
    mCallback77 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
    mCallback78 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
    mCallback74 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
    mCallback76 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
    mCallback75 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
    mCallback73 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
    // Replaces the -1L field initialisers with the single full-refresh bit and schedules the first
    // pass, which also attaches the listeners.
    invalidateAll();
  }

  /**
   * Requests a full refresh. Bit 22 (0x400000) is part of each read and apply mask in
   * executeBindings, and on its own it also attaches the click listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough, because bit 22 alone already drives a complete
      // pass; the other bits need not be kept.
      mDirtyFlags = 0x400000L;
      mDirtyFlags_1 = 0x0L;
    }
    // Schedules executeBindings rather than running it here, so several invalidations can share
    // one pass.
    requestRebind();
  }

  /**
   * True while either flag word still has a bit set, meaning a rebind is still owed to the views.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      if (mDirtyFlags_1 != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Generic setter used by the binding framework. Id 1 is the viewModel variable; any other id is
   * left unset and reported with false. A non-null value that is not a HomeViewModel makes the
   * cast throw ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of viewModel
    if (1 == variableId) {
      setViewModel((com.jalrezo.homebrew.home.viewmodels.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Swaps the view model and schedules a rebind. Null is accepted: the next pass then leaves every
   * derived value at its default (false, 0 or null), so some views end up visible and others
   * hidden.
   */
  @Override
  public void setViewModel(@Nullable com.jalrezo.homebrew.home.viewmodels.HomeViewModel ViewModel) {
    // Listens to the view model itself as field 19. A BR._all change on it then sets bit 0x80000
    // through onChangeViewModel, and passing the new object replaces the old registration.
    updateRegistration(19, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 19 (0x80000) is in each read mask of executeBindings, so every observable is fetched
      // again from the new view model and registered again.
      mDirtyFlags |= 0x80000L;
    }
    // Tells observers of this binding that variable id 1, the viewModel, has changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Called for an observable registered under localFieldId. The cases follow the flag mapping at
   * the end, so case n sets bit 1 << n. It returns true only when a bit was set, and that result
   * is what makes the framework schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: a change on measuring arrives as localFieldId 21 and sets 0x200000, which is 1 <<
    // 21.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEasyDensScanningAndWaitingForReady((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelRepeatStopButtonColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelSaveButtonColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelScanning((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelConnected((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelMeasurementAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeViewModelTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelIsInBootloaderMode((androidx.databinding.ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeViewModelMainFontColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 9 :
        return onChangeViewModelStartMeasurementButtonColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 10 :
        return onChangeViewModelTemperatureUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 11 :
        return onChangeViewModelMeasurementUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 12 :
        return onChangeViewModelSaveButtonBackgroundDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 13 :
        return onChangeViewModelMeasurementValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 14 :
        return onChangeViewModelAlreadyWasConnectedToEasyDens((androidx.databinding.ObservableBoolean) object, fieldId);
      case 15 :
        return onChangeViewModelConnectedBackgroundDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 16 :
        return onChangeViewModelQuickMeasurement((androidx.databinding.ObservableBoolean) object, fieldId);
      case 17 :
        return onChangeViewModelErrorMessageVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
      case 18 :
        return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 19 :
        return onChangeViewModel((com.jalrezo.homebrew.home.viewmodels.HomeViewModel) object, fieldId);
      case 20 :
        return onChangeViewModelStartMeasurementButtonBackgroundDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 21 :
        return onChangeViewModelMeasuring((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    // An id outside 0 to 21 marks nothing and asks for no rebind.
    return false;
  }
  /**
   * Each handler below reacts only to BR._all, the id a plain set on ObservableBoolean or
   * ObservableField reports. Any other property id is ignored and returns false.
   */
  private boolean onChangeViewModelEasyDensScanningAndWaitingForReady(androidx.databinding.ObservableBoolean ViewModelEasyDensScanningAndWaitingForReady, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // OR keeps bits from earlier changes that have not been bound yet; the lock pairs with
          // the snapshot in executeBindings.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRepeatStopButtonColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRepeatStopButtonColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSaveButtonColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSaveButtonColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScanning(androidx.databinding.ObservableBoolean ViewModelScanning, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConnected(androidx.databinding.ObservableBoolean ViewModelConnected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeasurementAvailable(androidx.databinding.ObservableBoolean ViewModelMeasurementAvailable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTemperature(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperature, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsInBootloaderMode(androidx.databinding.ObservableBoolean ViewModelIsInBootloaderMode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMainFontColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMainFontColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStartMeasurementButtonColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStartMeasurementButtonColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTemperatureUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperatureUnit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeasurementUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementUnit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSaveButtonBackgroundDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSaveButtonBackgroundDrawable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeasurementValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAlreadyWasConnectedToEasyDens(androidx.databinding.ObservableBoolean ViewModelAlreadyWasConnectedToEasyDens, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConnectedBackgroundDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelConnectedBackgroundDrawable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelQuickMeasurement(androidx.databinding.ObservableBoolean ViewModelQuickMeasurement, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessageVisibility(androidx.databinding.ObservableBoolean ViewModelErrorMessageVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same bit as setViewModel. A whole-object change on the view model refreshes every read block,
   * unlike a change on one of its separately registered observable fields.
   */
  private boolean onChangeViewModel(com.jalrezo.homebrew.home.viewmodels.HomeViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStartMeasurementButtonBackgroundDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStartMeasurementButtonBackgroundDrawable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200000 also appears in the 0x680021, 0x690021 and 0x690000 masks, which cover the views
   * whose visibility depends on measuring.
   */
  private boolean onChangeViewModelMeasuring(androidx.databinding.ObservableBoolean ViewModelMeasuring, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Single rebind pass in stages. First it copies and clears the flags and reads the observables
   * named by dirty bits. Next it derives the combined values, reading further observables only
   * where a branch bit asks for them. Last it applies the results to the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    long dirtyFlags_1 = 0;
    // Both words are taken and zeroed under the lock, so a change arriving during this pass sets
    // fresh bits and is left for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
      dirtyFlags_1 = mDirtyFlags_1;
      mDirtyFlags_1 = 0;
    }
    // Read once into a local, so a concurrent setViewModel cannot swap the object halfway through
    // the reads.
    com.jalrezo.homebrew.home.viewmodels.HomeViewModel viewModel = mViewModel;
    // These locals start at the values used when the view model or an observable is null: false, 0
    // and null. Since 0 is View.VISIBLE, a visibility stays visible unless a block below sets 8
    // (View.GONE).
    ObservableBoolean viewModelEasyDensScanningAndWaitingForReady = null;
    boolean viewModelEasyDensScanningAndWaitingForReadyGet = false;
    int viewModelEasyDensScanningAndWaitingForReadyViewGoneViewVisible = 0;
    ObservableField<java.lang.Integer> viewModelRepeatStopButtonColor = null;
    int viewModelRepeatStopButtonColorGet = 0;
    ObservableField<java.lang.Integer> viewModelSaveButtonColor = null;
    int viewModelSaveButtonColorGet = 0;
    ObservableBoolean viewModelScanning = null;
    boolean viewModelScanningGet = false;
    int viewModelScanningViewGoneViewVisible = 0;
    int viewModelScanningViewVisibleViewGone = 0;
    ObservableBoolean viewModelConnected = null;
    boolean viewModelConnectedGet = false;
    ObservableBoolean viewModelMeasurementAvailable = null;
    boolean viewModelMeasurementAvailableGet = false;
    int viewModelMeasurementAvailableViewVisibleViewGone = 0;
    ObservableField<java.lang.String> viewModelTemperature = null;
    java.lang.String viewModelTemperatureGet = null;
    ObservableBoolean viewModelIsInBootloaderMode = null;
    boolean viewModelIsInBootloaderModeGet = false;
    int viewModelIsInBootloaderModeViewVisibleViewGone = 0;
    ObservableField<java.lang.Integer> viewModelMainFontColor = null;
    int viewModelMainFontColorGet = 0;
    ObservableField<java.lang.Integer> viewModelStartMeasurementButtonColor = null;
    java.lang.Integer viewModelStartMeasurementButtonColorGet = null;
    int viewModelStartMeasurementButtonColorGetSafeUnbox = 0;
    ObservableField<java.lang.String> viewModelTemperatureUnit = null;
    java.lang.String viewModelTemperatureUnitGet = null;
    ObservableField<java.lang.String> viewModelMeasurementUnit = null;
    java.lang.String viewModelMeasurementUnitGet = null;
    ObservableField<Drawable> viewModelSaveButtonBackgroundDrawable = null;
    Drawable viewModelSaveButtonBackgroundDrawableGet = null;
    ObservableField<java.lang.String> viewModelMeasurementValue = null;
    java.lang.String viewModelMeasurementValueGet = null;
    ObservableField<Drawable> viewModelConnectedBackgroundDrawable = null;
    Drawable viewModelConnectedBackgroundDrawableGet = null;
    ObservableBoolean viewModelErrorMessageVisibility = null;
    boolean viewModelErrorMessageVisibilityGet = false;
    int viewModelErrorMessageVisibilityViewVisibleViewGone = 0;
    ObservableField<java.lang.String> viewModelErrorMessage = null;
    java.lang.String viewModelErrorMessageGet = null;
    ObservableField<Drawable> viewModelStartMeasurementButtonBackgroundDrawable = null;
    Drawable viewModelStartMeasurementButtonBackgroundDrawableGet = null;
    ObservableBoolean viewModelMeasuring = null;
    boolean viewModelMeasuringGet = false;
    ObservableBoolean viewModelAlreadyWasConnectedToEasyDens = null;
    boolean viewModelConnectedViewModelAlreadyWasConnectedToEasyDens = false;
    int viewModelConnectedViewModelAlreadyWasConnectedToEasyDensViewGoneViewVisible = 0;
    ObservableBoolean viewModelQuickMeasurement = null;
    boolean viewModelQuickMeasurementGet = false;
    boolean notViewModelQuickMeasurementGet = false;
    boolean notViewModelQuickMeasurementGet1 = false;
    boolean viewModelMeasuringViewModelMeasurementAvailable = false;
    boolean viewModelMeasuringViewModelQuickMeasurement = false;
    boolean viewModelMeasuringNotViewModelQuickMeasurement = false;
    int viewModelMeasuringViewModelQuickMeasurementViewVisibleViewGone = 0;
    int viewModelMeasuringNotViewModelQuickMeasurementViewVisibleViewGone = 0;
    boolean viewModelMeasuringNotViewModelQuickMeasurement1 = false;
    boolean notViewModelEasyDensScanningAndWaitingForReadyGet = false;
    boolean notViewModelIsInBootloaderModeGet = false;
    int viewModelConnectedNotViewModelIsInBootloaderModeViewVisibleViewGone = 0;
    boolean notQuickMeasurementWhileMeasuringOrMeasurementAvailable = false;
    int startMeasurementContainerViewGoneViewVisible = 0;
    boolean viewModelMeasurementAvailableNotViewModelMeasuring = false;
    int measurementPanelViewVisibleViewGone = 0;
    boolean viewModelEasyDensScanningAndWaitingForReadyGet1 = false;
    int repeatButtonViewVisibleViewGone = 0;

    // 0x7fffff covers bits 0 to 22; if none of them is set, no observable changed and the first
    // reading stage is skipped.
    if ((dirtyFlags & 0x7fffffL) != 0) {

        // 0x480001 is invalidate-all (0x400000), viewModel (0x80000) and
        // easyDensScanningAndWaitingForReady (0x1). The same three-part pattern repeats for each
        // property below, with that property's own bit.
        if ((dirtyFlags & 0x480001L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.easyDensScanningAndWaitingForReady
                    viewModelEasyDensScanningAndWaitingForReady = viewModel.getEasyDensScanningAndWaitingForReady();
                }
                // Registers field id 0 on the observable just fetched, so later sets call
                // onFieldChange. With a null view model null is passed, which drops the listener.
                updateRegistration(0, viewModelEasyDensScanningAndWaitingForReady);

                if (viewModelEasyDensScanningAndWaitingForReady != null) {
                    viewModelEasyDensScanningAndWaitingForReadyGet = viewModelEasyDensScanningAndWaitingForReady.get();
                }
                // Records which side of the condition was taken as a bit above bit 22 of the local
                // copy. These branch bits stay in the local and never reach mDirtyFlags.
                if ((dirtyFlags & 0x480001L) != 0) {
                    if(viewModelEasyDensScanningAndWaitingForReadyGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                // read ViewModel.easyDensScanningAndWaitingForReady ? View.GONE : View.VISIBLE
                viewModelEasyDensScanningAndWaitingForReadyViewGoneViewVisible = ((viewModelEasyDensScanningAndWaitingForReadyGet) ? (8) : (0));
        }
        // 0x480002 covers repeatStopButtonColor. safeUnbox turns a null Integer into 0, so a
        // missing colour is applied as 0.
        if ((dirtyFlags & 0x480002L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.repeatStopButtonColor
                    viewModelRepeatStopButtonColor = viewModel.getRepeatStopButtonColor();
                }
                updateRegistration(1, viewModelRepeatStopButtonColor);

                // read safeUnbox(ViewModel.repeatStopButtonColor.get())
                viewModelRepeatStopButtonColorGet = ViewDataBinding.safeUnbox(viewModelRepeatStopButtonColor != null ? viewModelRepeatStopButtonColor.get() : null);
        }
        if ((dirtyFlags & 0x480004L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.saveButtonColor
                    viewModelSaveButtonColor = viewModel.getSaveButtonColor();
                }
                updateRegistration(2, viewModelSaveButtonColor);

                // read safeUnbox(ViewModel.saveButtonColor.get())
                viewModelSaveButtonColorGet = ViewDataBinding.safeUnbox(viewModelSaveButtonColor != null ? viewModelSaveButtonColor.get() : null);
        }
        // Scanning drives two opposite visibilities: one for the scan control mboundView3 and one
        // for the progress bar mboundView4.
        if ((dirtyFlags & 0x480008L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.scanning
                    viewModelScanning = viewModel.getScanning();
                }
                updateRegistration(3, viewModelScanning);

                if (viewModelScanning != null) {
                    viewModelScanningGet = viewModelScanning.get();
                }
                if ((dirtyFlags & 0x480008L) != 0) {
                    if(viewModelScanningGet) {
                            // Two branch bits are recorded for each outcome here, both taken from
                            // the same scanning value.
                            dirtyFlags |= 0x1000000L | 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L | 0x8000000000000L;
                    }
                }

                // read ViewModel.scanning ? View.VISIBLE : View.GONE
                viewModelScanningViewVisibleViewGone = ((viewModelScanningGet) ? (0) : (8));
                // read ViewModel.scanning ? View.GONE : View.VISIBLE
                viewModelScanningViewGoneViewVisible = ((viewModelScanningGet) ? (8) : (0));
        }
        // 0x484090 also contains alreadyWasConnectedToEasyDens (0x4000) and isInBootloaderMode
        // (0x80), because connected feeds the combined checks further down; connected is read
        // again whenever any of them changes.
        if ((dirtyFlags & 0x484090L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.connected
                    viewModelConnected = viewModel.getConnected();
                }
                updateRegistration(4, viewModelConnected);

                if (viewModelConnected != null) {
                    viewModelConnectedGet = viewModelConnected.get();
                }
                if ((dirtyFlags & 0x484090L) != 0) {
                    if(viewModelConnectedGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            // Connected false sets 0x8000000000, and that bit is what later allows
                            // alreadyWasConnectedToEasyDens to be read at all.
                            dirtyFlags |= 0x8000000000L;
                    }
                }
        }
        // Read under 0x680021 rather than just 0x480020. measurementAvailable also feeds the
        // combined measuring checks, which must be redone when easyDensScanningAndWaitingForReady
        // (0x1) or measuring (0x200000) changes.
        if ((dirtyFlags & 0x680021L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.measurementAvailable
                    viewModelMeasurementAvailable = viewModel.getMeasurementAvailable();
                }
                updateRegistration(5, viewModelMeasurementAvailable);

                if (viewModelMeasurementAvailable != null) {
                    viewModelMeasurementAvailableGet = viewModelMeasurementAvailable.get();
                }
                // The two inner masks serve different outputs: 0x480020 guards the save control's
                // visibility, and 0x680021 guards the combined values.
                if ((dirtyFlags & 0x480020L) != 0) {
                    if(viewModelMeasurementAvailableGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x680021L) != 0) {
                    if(viewModelMeasurementAvailableGet) {
                            // Available true sets 0x1000000000000, which later enables the test
                            // that a measurement is available and none is running.
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }

                // read ViewModel.measurementAvailable ? View.VISIBLE : View.GONE
                if ((dirtyFlags & 0x480020L) != 0 && !viewModelMeasurementAvailableGet) {
                    // Only the GONE case is written, because the local already holds 0 (VISIBLE).
                    // Available gives 0, not available gives 8.
                    viewModelMeasurementAvailableViewVisibleViewGone = 8;
                }
        }
        // For the text blocks a null observable or view model leaves the String local null, and
        // that null is what gets passed to setText.
        if ((dirtyFlags & 0x480040L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.temperature
                    viewModelTemperature = viewModel.getTemperature();
                }
                updateRegistration(6, viewModelTemperature);

                if (viewModelTemperature != null) {
                    // read ViewModel.temperature.get()
                    viewModelTemperatureGet = viewModelTemperature.get();
                }
        }
        // Read here for mboundView23. The connected-layout check reads it again only when a
        // connection exists.
        if ((dirtyFlags & 0x480080L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isInBootloaderMode
                    viewModelIsInBootloaderMode = viewModel.isInBootloaderMode();
                }
                updateRegistration(7, viewModelIsInBootloaderMode);

                if (viewModelIsInBootloaderMode != null) {
                    viewModelIsInBootloaderModeGet = viewModelIsInBootloaderMode.get();
                }
                if ((dirtyFlags & 0x480080L) != 0) {
                    if(viewModelIsInBootloaderModeGet) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }

                // read ViewModel.isInBootloaderMode ? View.VISIBLE : View.GONE
                viewModelIsInBootloaderModeViewVisibleViewGone = ((viewModelIsInBootloaderModeGet) ? (0) : (8));
        }
        // mainFontColor colours the circular progress view and six text views in the apply stage.
        if ((dirtyFlags & 0x480100L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.mainFontColor
                    viewModelMainFontColor = viewModel.getMainFontColor();
                }
                updateRegistration(8, viewModelMainFontColor);

                // read safeUnbox(ViewModel.mainFontColor.get())
                viewModelMainFontColorGet = ViewDataBinding.safeUnbox(viewModelMainFontColor != null ? viewModelMainFontColor.get() : null);
        }
        if ((dirtyFlags & 0x480200L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.startMeasurementButtonColor
                    viewModelStartMeasurementButtonColor = viewModel.getStartMeasurementButtonColor();
                }
                updateRegistration(9, viewModelStartMeasurementButtonColor);

                if (viewModelStartMeasurementButtonColor != null) {
                    // The boxed value is kept when the observable exists; safeUnbox in the next
                    // step turns a null into 0.
                    viewModelStartMeasurementButtonColorGet = viewModelStartMeasurementButtonColor.get();
                }
                // read safeUnbox(ViewModel.startMeasurementButtonColor.get())
                viewModelStartMeasurementButtonColorGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelStartMeasurementButtonColorGet);
        }
        if ((dirtyFlags & 0x480400L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.temperatureUnit
                    viewModelTemperatureUnit = viewModel.getTemperatureUnit();
                }
                updateRegistration(10, viewModelTemperatureUnit);

                if (viewModelTemperatureUnit != null) {
                    // read ViewModel.temperatureUnit.get()
                    viewModelTemperatureUnitGet = viewModelTemperatureUnit.get();
                }
        }
        if ((dirtyFlags & 0x480800L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.measurementUnit
                    viewModelMeasurementUnit = viewModel.getMeasurementUnit();
                }
                updateRegistration(11, viewModelMeasurementUnit);

                if (viewModelMeasurementUnit != null) {
                    // read ViewModel.measurementUnit.get()
                    viewModelMeasurementUnitGet = viewModelMeasurementUnit.get();
                }
        }
        if ((dirtyFlags & 0x481000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.saveButtonBackgroundDrawable
                    viewModelSaveButtonBackgroundDrawable = viewModel.getSaveButtonBackgroundDrawable();
                }
                updateRegistration(12, viewModelSaveButtonBackgroundDrawable);

                if (viewModelSaveButtonBackgroundDrawable != null) {
                    // read ViewModel.saveButtonBackgroundDrawable.get()
                    viewModelSaveButtonBackgroundDrawableGet = viewModelSaveButtonBackgroundDrawable.get();
                }
        }
        if ((dirtyFlags & 0x482000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.measurementValue
                    viewModelMeasurementValue = viewModel.getMeasurementValue();
                }
                updateRegistration(13, viewModelMeasurementValue);

                if (viewModelMeasurementValue != null) {
                    // read ViewModel.measurementValue.get()
                    viewModelMeasurementValueGet = viewModelMeasurementValue.get();
                }
        }
        if ((dirtyFlags & 0x488000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.connectedBackgroundDrawable
                    viewModelConnectedBackgroundDrawable = viewModel.getConnectedBackgroundDrawable();
                }
                updateRegistration(15, viewModelConnectedBackgroundDrawable);

                if (viewModelConnectedBackgroundDrawable != null) {
                    // read ViewModel.connectedBackgroundDrawable.get()
                    viewModelConnectedBackgroundDrawableGet = viewModelConnectedBackgroundDrawable.get();
                }
        }
        // Visibility of the error text comes from this boolean alone, independent of whether
        // errorMessage is null or empty.
        if ((dirtyFlags & 0x4a0000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.errorMessageVisibility
                    viewModelErrorMessageVisibility = viewModel.getErrorMessageVisibility();
                }
                updateRegistration(17, viewModelErrorMessageVisibility);

                if (viewModelErrorMessageVisibility != null) {
                    viewModelErrorMessageVisibilityGet = viewModelErrorMessageVisibility.get();
                }
                if ((dirtyFlags & 0x4a0000L) != 0) {
                    if(viewModelErrorMessageVisibilityGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                // read ViewModel.errorMessageVisibility ? View.VISIBLE : View.GONE
                viewModelErrorMessageVisibilityViewVisibleViewGone = ((viewModelErrorMessageVisibilityGet) ? (0) : (8));
        }
        if ((dirtyFlags & 0x4c0000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateRegistration(18, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read ViewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
        }
        // 0x580000 is invalidate-all, the start-button background (0x100000) and viewModel; one
        // drawable is shared by two container backgrounds.
        if ((dirtyFlags & 0x580000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.startMeasurementButtonBackgroundDrawable
                    viewModelStartMeasurementButtonBackgroundDrawable = viewModel.getStartMeasurementButtonBackgroundDrawable();
                }
                updateRegistration(20, viewModelStartMeasurementButtonBackgroundDrawable);

                if (viewModelStartMeasurementButtonBackgroundDrawable != null) {
                    // read ViewModel.startMeasurementButtonBackgroundDrawable.get()
                    viewModelStartMeasurementButtonBackgroundDrawableGet = viewModelStartMeasurementButtonBackgroundDrawable.get();
                }
        }
        // Measuring is read under 0x690021, the union of the combined masks that depend on it;
        // this union includes quickMeasurement (0x10000).
        if ((dirtyFlags & 0x690021L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.measuring
                    viewModelMeasuring = viewModel.getMeasuring();
                }
                updateRegistration(21, viewModelMeasuring);

                if (viewModelMeasuring != null) {
                    viewModelMeasuringGet = viewModelMeasuring.get();
                }
                // Measuring false sets 0x80000000000000, which later triggers a read of
                // measurementAvailable as the fallback of the measuring-or-available choice.
                if ((dirtyFlags & 0x680021L) != 0) {
                    if(viewModelMeasuringGet) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                // Under 0x690000, measuring true sets 0x400000000000000 and bit 0x4 of the second
                // word, and both lead to reading quickMeasurement below. Measuring false sets
                // neither, so quickMeasurement stays unread and false.
                if ((dirtyFlags & 0x690000L) != 0) {
                    if(viewModelMeasuringGet) {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags_1 |= 0x2L;
                    }
                }
                // Under the wider 0x690021 mask, measuring true sets bit 0x40 of the second word,
                // which asks for the negated quickMeasurement used by the measurement panel.
                if ((dirtyFlags & 0x690021L) != 0) {
                    if(viewModelMeasuringGet) {
                            dirtyFlags_1 |= 0x40L;
                    }
                    else {
                            dirtyFlags_1 |= 0x20L;
                    }
                }
        }
    }
    // values combining several observables; some observables are read again only when needed here
    if ((dirtyFlags & 0x80000000000000L) != 0) {

                // Reached when measuring is false and the choice must fall through to
                // measurementAvailable. The value and its branch bits are worked out the same way
                // as in the first stage.
                if (viewModel != null) {
                    // read ViewModel.measurementAvailable
                    viewModelMeasurementAvailable = viewModel.getMeasurementAvailable();
                }
                updateRegistration(5, viewModelMeasurementAvailable);

                if (viewModelMeasurementAvailable != null) {
                    viewModelMeasurementAvailableGet = viewModelMeasurementAvailable.get();
                }
                if ((dirtyFlags & 0x480020L) != 0) {
                    if(viewModelMeasurementAvailableGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x680021L) != 0) {
                    if(viewModelMeasurementAvailableGet) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
    }
    // alreadyWasConnectedToEasyDens is needed only when connected is false, so only then is it
    // fetched and registered as field 14. Its value goes straight into the combined result.
    if ((dirtyFlags & 0x8000000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.alreadyWasConnectedToEasyDens
                    viewModelAlreadyWasConnectedToEasyDens = viewModel.getAlreadyWasConnectedToEasyDens();
                }
                updateRegistration(14, viewModelAlreadyWasConnectedToEasyDens);

                if (viewModelAlreadyWasConnectedToEasyDens != null) {
                    viewModelConnectedViewModelAlreadyWasConnectedToEasyDens = viewModelAlreadyWasConnectedToEasyDens.get();
                }
    }
    // quickMeasurement is read only while measuring is true, shown by 0x400000000000000 or by bit
    // 0x4 or 0x40 of the second word. Example: measuring true with quickMeasurement false makes
    // both negations below true.
    if (((dirtyFlags & 0x400000000000000L) != 0) || ((dirtyFlags_1 & 0x44L) != 0)) {

            if (viewModel != null) {
                // read ViewModel.quickMeasurement
                viewModelQuickMeasurement = viewModel.getQuickMeasurement();
            }
            updateRegistration(16, viewModelQuickMeasurement);

            if (viewModelQuickMeasurement != null) {
                // read ViewModel.quickMeasurement.get()
                viewModelQuickMeasurementGet = viewModelQuickMeasurement.get();
            }
            // There are two copies of the negation, one for each combined mask (0x690021 here,
            // 0x690000 below); each is set only if its mask asked for it.
            if ((dirtyFlags_1 & 0x40L) != 0) {
                notViewModelQuickMeasurementGet1 = !viewModelQuickMeasurementGet;
            }
            if ((dirtyFlags_1 & 0x4L) != 0) {
                notViewModelQuickMeasurementGet = !viewModelQuickMeasurementGet;
            }
    }
    // When connected is true, the value read for alreadyWasConnectedToEasyDens is not needed and
    // is overwritten with true; when connected is false, that value stands.
    if ((dirtyFlags & 0x484090L) != 0) {
        // read ViewModel.connected ? true : ViewModel.alreadyWasConnectedToEasyDens
        if (viewModelConnectedGet) {
            viewModelConnectedViewModelAlreadyWasConnectedToEasyDens = true;
        }
        // The result decides whether isInBootloaderMode is consulted for the connected layout;
        // true sets 0x40000000 for that purpose.
        if(viewModelConnectedViewModelAlreadyWasConnectedToEasyDens) {
                dirtyFlags |= 0x40000000L;
        }
        else {
                dirtyFlags |= 0x20000000L;
        }
        // 0x484010 leaves out isInBootloaderMode, so only connected,
        // alreadyWasConnectedToEasyDens, viewModel or a full refresh recompute mboundView1's
        // visibility.
        if ((dirtyFlags & 0x484010L) != 0) {
            if(viewModelConnectedViewModelAlreadyWasConnectedToEasyDens) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            // Example: connected false and alreadyWasConnectedToEasyDens false give false and 0,
            // keeping mboundView1 visible; either one true gives 8 and hides it.
            viewModelConnectedViewModelAlreadyWasConnectedToEasyDensViewGoneViewVisible = ((viewModelConnectedViewModelAlreadyWasConnectedToEasyDens) ? (8) : (0));
        }
    }
    else {
        // Outside its mask the value is reset. Each later use of it is guarded by the 0x484090 or
        // 0x484010 bits, so the reset value is not applied.
        viewModelConnectedViewModelAlreadyWasConnectedToEasyDens = false;
    }
    // This result decides whether easyDensScanningAndWaitingForReady is consulted for the start
    // container: only when it is false, which sets 0x20000000000000.
    if ((dirtyFlags & 0x680021L) != 0) {
        // read ViewModel.measuring ? true : ViewModel.measurementAvailable
        viewModelMeasuringViewModelMeasurementAvailable = ((viewModelMeasuringGet) ? (true) : (viewModelMeasurementAvailableGet));
        // True means measuring or a measurement is available, and the start container will be
        // hidden without reading any other value.
        if(viewModelMeasuringViewModelMeasurementAvailable) {
                dirtyFlags |= 0x40000000000000L;
        }
        else {
                dirtyFlags |= 0x20000000000000L;
        }
    }
    // Splits the running measurement into quick and normal. The negated quickMeasurement is false
    // here unless measuring was true, which agrees with the && short-circuit.
    if ((dirtyFlags & 0x690000L) != 0) {
        viewModelMeasuringViewModelQuickMeasurement = viewModelMeasuringGet && viewModelQuickMeasurementGet;
        viewModelMeasuringNotViewModelQuickMeasurement = viewModelMeasuringGet && notViewModelQuickMeasurementGet;
        if(viewModelMeasuringViewModelQuickMeasurement) {
                dirtyFlags |= 0x4000000000000000L;
        }
        else {
                dirtyFlags |= 0x2000000000000000L;
        }
        if(viewModelMeasuringNotViewModelQuickMeasurement) {
                dirtyFlags |= 0x40000000000L;
        }
        else {
                dirtyFlags |= 0x20000000000L;
        }
        // Example: measuring true with quickMeasurement true gives mboundView12 0 (VISIBLE) and
        // mboundView19 8 (GONE); measuring false gives 8 for both.
        viewModelMeasuringViewModelQuickMeasurementViewVisibleViewGone = ((viewModelMeasuringViewModelQuickMeasurement) ? (0) : (8));
        viewModelMeasuringNotViewModelQuickMeasurementViewVisibleViewGone = ((viewModelMeasuringNotViewModelQuickMeasurement) ? (0) : (8));
    }
    if ((dirtyFlags & 0x690021L) != 0) {
        // Same test using the copy of the negation requested by bit 0x40. Its false outcome
        // (0x2000000000) asks for measurementAvailable as the fallback of the next choice.
        viewModelMeasuringNotViewModelQuickMeasurement1 = viewModelMeasuringGet && notViewModelQuickMeasurementGet1;
        if(viewModelMeasuringNotViewModelQuickMeasurement1) {
                dirtyFlags |= 0x4000000000L;
        }
        else {
                dirtyFlags |= 0x2000000000L;
        }
    }
    // Reached when neither measuring nor measurementAvailable is true; only then does the start
    // container depend on easyDensScanningAndWaitingForReady, whose negation is kept for the
    // choice below.
    if ((dirtyFlags & 0x20000000000000L) != 0) {

            if (viewModel != null) {
                // read ViewModel.easyDensScanningAndWaitingForReady
                viewModelEasyDensScanningAndWaitingForReady = viewModel.getEasyDensScanningAndWaitingForReady();
            }
            updateRegistration(0, viewModelEasyDensScanningAndWaitingForReady);

            if (viewModelEasyDensScanningAndWaitingForReady != null) {
                viewModelEasyDensScanningAndWaitingForReadyGet = viewModelEasyDensScanningAndWaitingForReady.get();
            }
            if ((dirtyFlags & 0x480001L) != 0) {
                if(viewModelEasyDensScanningAndWaitingForReadyGet) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            notViewModelEasyDensScanningAndWaitingForReadyGet = !viewModelEasyDensScanningAndWaitingForReadyGet;
    }
    // Reached when no normal measurement is running; measurementAvailable is read again as the
    // fallback of the measurement-panel choice.
    if ((dirtyFlags & 0x2000000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.measurementAvailable
                    viewModelMeasurementAvailable = viewModel.getMeasurementAvailable();
                }
                updateRegistration(5, viewModelMeasurementAvailable);

                if (viewModelMeasurementAvailable != null) {
                    viewModelMeasurementAvailableGet = viewModelMeasurementAvailable.get();
                }
                if ((dirtyFlags & 0x480020L) != 0) {
                    if(viewModelMeasurementAvailableGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x680021L) != 0) {
                    if(viewModelMeasurementAvailableGet) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
    }
    // Reached only when connected or alreadyWasConnectedToEasyDens is true; the negated bootloader
    // flag becomes the connected layout's condition.
    if ((dirtyFlags & 0x40000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isInBootloaderMode
                    viewModelIsInBootloaderMode = viewModel.isInBootloaderMode();
                }
                updateRegistration(7, viewModelIsInBootloaderMode);

                if (viewModelIsInBootloaderMode != null) {
                    viewModelIsInBootloaderModeGet = viewModelIsInBootloaderMode.get();
                }
                if ((dirtyFlags & 0x480080L) != 0) {
                    if(viewModelIsInBootloaderModeGet) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }
                notViewModelIsInBootloaderModeGet = !viewModelIsInBootloaderModeGet;
    }
    if ((dirtyFlags & 0x484090L) != 0) {
        // connected (now or before) and not in bootloader mode
        if (!viewModelConnectedViewModelAlreadyWasConnectedToEasyDens) {
            // Forces false when there was never a connection, so the layout is hidden whatever the
            // bootloader state. Example: connected with bootloader false gives 0 (VISIBLE);
            // connected with bootloader true gives 8.
            notViewModelIsInBootloaderModeGet = false;
        }
        if(notViewModelIsInBootloaderModeGet) {
                dirtyFlags |= 0x4000000L;
        }
        else {
                dirtyFlags |= 0x2000000L;
        }
        viewModelConnectedNotViewModelIsInBootloaderModeViewVisibleViewGone = ((notViewModelIsInBootloaderModeGet) ? (0) : (8));
    }
    if ((dirtyFlags & 0x690021L) != 0) {
        // True while a normal, non-quick measurement runs; otherwise it equals
        // measurementAvailable.
        notQuickMeasurementWhileMeasuringOrMeasurementAvailable = ((viewModelMeasuringNotViewModelQuickMeasurement1) ? (true) : (viewModelMeasurementAvailableGet));
        if(notQuickMeasurementWhileMeasuringOrMeasurementAvailable) {
                // True sets bit 0x1 of the second word, which asks for
                // easyDensScanningAndWaitingForReady for the panel. When false, the panel is
                // hidden without reading it.
                dirtyFlags_1 |= 0x1L;
        }
        else {
                dirtyFlags |= 0x8000000000000000L;
        }
    }
    if ((dirtyFlags & 0x680021L) != 0) {
        // Measuring or an available measurement forces the start container to GONE; otherwise the
        // earlier negation decides. Example: idle, nothing available and
        // easyDensScanningAndWaitingForReady true give false, so the container gets 0 (VISIBLE).
        if (viewModelMeasuringViewModelMeasurementAvailable) {
            notViewModelEasyDensScanningAndWaitingForReadyGet = true;
        }
        if(notViewModelEasyDensScanningAndWaitingForReadyGet) {
                dirtyFlags |= 0x400000000000L;
        }
        else {
                dirtyFlags |= 0x200000000000L;
        }
        startMeasurementContainerViewGoneViewVisible = ((notViewModelEasyDensScanningAndWaitingForReadyGet) ? (8) : (0));
    }
    // Reads easyDensScanningAndWaitingForReady for the panel when the first stage did not, for
    // example after only measuring changed.
    if ((dirtyFlags_1 & 0x1L) != 0) {

            if (viewModel != null) {
                // read ViewModel.easyDensScanningAndWaitingForReady
                viewModelEasyDensScanningAndWaitingForReady = viewModel.getEasyDensScanningAndWaitingForReady();
            }
            updateRegistration(0, viewModelEasyDensScanningAndWaitingForReady);

            if (viewModelEasyDensScanningAndWaitingForReady != null) {
                viewModelEasyDensScanningAndWaitingForReadyGet = viewModelEasyDensScanningAndWaitingForReady.get();
            }
            if ((dirtyFlags & 0x480001L) != 0) {
                if(viewModelEasyDensScanningAndWaitingForReadyGet) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
    }
    // Available true (0x1000000000000) makes this !measuring; the block below forces false when
    // available is false.
    if ((dirtyFlags & 0x1000000000000L) != 0) {
        viewModelMeasurementAvailableNotViewModelMeasuring = !viewModelMeasuringGet;
    }
    if ((dirtyFlags & 0x680021L) != 0) {
        if (!viewModelMeasurementAvailableGet) {
            viewModelMeasurementAvailableNotViewModelMeasuring = false;
        }
        if(viewModelMeasurementAvailableNotViewModelMeasuring) {
                dirtyFlags |= 0x10000000L;
        }
        else {
                dirtyFlags |= 0x8000000L;
        }
    }
    else {
        // Reset when none of the repeat control's inputs changed; its visibility is not applied in
        // that case.
        viewModelMeasurementAvailableNotViewModelMeasuring = false;
    }
    if ((dirtyFlags & 0x690021L) != 0) {
        // Example: quickMeasurement false, measuring true and easyDensScanningAndWaitingForReady
        // true give true and 0 (VISIBLE); easyDensScanningAndWaitingForReady false gives 8.
        boolean showMeasurementPanel = ((notQuickMeasurementWhileMeasuringOrMeasurementAvailable) ? (viewModelEasyDensScanningAndWaitingForReadyGet) : (false));
        if(showMeasurementPanel) {
                dirtyFlags |= 0x4000000000000L;
        }
        else {
                dirtyFlags |= 0x2000000000000L;
        }
        measurementPanelViewVisibleViewGone = ((showMeasurementPanel) ? (0) : (8));
    }
    // Reached only when a measurement is available and none is running;
    // easyDensScanningAndWaitingForReady is then the last condition for the repeat control.
    if ((dirtyFlags & 0x10000000L) != 0) {

            if (viewModel != null) {
                // read ViewModel.easyDensScanningAndWaitingForReady
                viewModelEasyDensScanningAndWaitingForReady = viewModel.getEasyDensScanningAndWaitingForReady();
            }
            updateRegistration(0, viewModelEasyDensScanningAndWaitingForReady);

            // With a null observable, the value falls back to whatever the earlier stages read
            // into the first local, or false if none did.
            viewModelEasyDensScanningAndWaitingForReadyGet1 = viewModelEasyDensScanningAndWaitingForReady != null ? viewModelEasyDensScanningAndWaitingForReady.get() : viewModelEasyDensScanningAndWaitingForReadyGet;
            if ((dirtyFlags & 0x480001L) != 0) {
                if(viewModelEasyDensScanningAndWaitingForReadyGet1) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
    }
    if ((dirtyFlags & 0x680021L) != 0) {
        // The second operand can be true only if the block above ran, because that is the only
        // place it is assigned.
        repeatButtonViewVisibleViewGone = ((viewModelMeasurementAvailableNotViewModelMeasuring && viewModelEasyDensScanningAndWaitingForReadyGet1) ? (0) : (8));
    }
        // Apply stage: each setter runs only when a bit in its mask is set, so views whose inputs
        // did not change are left alone.
        if ((dirtyFlags & 0x480100L) != 0) {
            // api target 1

            this.circularProgressView.setProgressColor(viewModelMainFontColorGet);
            this.mboundView14.setTextColor(viewModelMainFontColorGet);
            this.mboundView15.setTextColor(viewModelMainFontColorGet);
            this.mboundView16.setTextColor(viewModelMainFontColorGet);
            this.mboundView17.setTextColor(viewModelMainFontColorGet);
            this.mboundView18.setTextColor(viewModelMainFontColorGet);
            this.mboundView22.setTextColor(viewModelMainFontColorGet);
        }
        // The start-button background drawable styles both center containers, so both change
        // together or neither does.
        if ((dirtyFlags & 0x580000L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.fragmentHomeCenterPbContainer, viewModelStartMeasurementButtonBackgroundDrawableGet);
            ViewBindingAdapter.setBackground(this.fragmentHomeCenterStartMeasContainer, viewModelStartMeasurementButtonBackgroundDrawableGet);
        }
        if ((dirtyFlags & 0x480001L) != 0) {
            // api target 1

            this.fragmentHomeCenterPbContainer.setVisibility(viewModelEasyDensScanningAndWaitingForReadyViewGoneViewVisible);
        }
        // Listeners are attached only on a full refresh. They reach the view model through
        // _internalCallbackOnClick at click time, so swapping the view model needs no
        // reattachment.
        if ((dirtyFlags & 0x400000L) != 0) {
            // api target 1

            this.fragmentHomeCenterStartMeasContainer.setOnClickListener(mCallback75);
            this.mboundView19.setOnClickListener(mCallback76);
            this.mboundView2.setOnClickListener(mCallback73);
            this.mboundView20.setOnClickListener(mCallback77);
            this.mboundView21.setOnClickListener(mCallback78);
            this.mboundView22.setOnClickListener(mCallback79);
            this.mboundView3.setOnClickListener(mCallback74);
        }
        // The start container and the repeat control share the 0x680021 mask, because both depend
        // on measuring, measurementAvailable and easyDensScanningAndWaitingForReady.
        if (((dirtyFlags & 0x680021L)) != 0) {
            // api target 1

            this.fragmentHomeCenterStartMeasContainer.setVisibility(startMeasurementContainerViewGoneViewVisible);
            this.mboundView20.setVisibility(repeatButtonViewVisibleViewGone);
        }
        // Visible only when there was a connection and the device is not in bootloader mode.
        if ((dirtyFlags & 0x484090L) != 0) {
            // api target 1

            this.fragmentHomeConnectedRootLayout.setVisibility(viewModelConnectedNotViewModelIsInBootloaderModeViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x488000L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.fragmentHomeConnectedRootLayout, viewModelConnectedBackgroundDrawableGet);
        }
        if ((dirtyFlags & 0x484010L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(viewModelConnectedViewModelAlreadyWasConnectedToEasyDensViewGoneViewVisible);
        }
        // The same colour goes to two text views and to the progress bar's tint.
        if ((dirtyFlags & 0x480200L) != 0) {
            // api target 1

            this.mboundView10.setTextColor(viewModelStartMeasurementButtonColorGetSafeUnbox);
            this.mboundView11.setTextColor(viewModelStartMeasurementButtonColorGetSafeUnbox);
            // setIndeterminateTintList exists only from API 21, so on older devices the bar keeps
            // its default tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView8.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelStartMeasurementButtonColorGetSafeUnbox));
            }
        }
        // One colour is shared by the quick-measurement text, the stop control and the repeat
        // control.
        if ((dirtyFlags & 0x480002L) != 0) {
            // api target 1

            this.mboundView12.setTextColor(viewModelRepeatStopButtonColorGet);
            this.mboundView19.setTextColor(viewModelRepeatStopButtonColorGet);
            this.mboundView20.setTextColor(viewModelRepeatStopButtonColorGet);
        }
        // While measuring, exactly one of mboundView12 and mboundView19 is visible: 12 for a quick
        // measurement, 19 for a normal one.
        if ((dirtyFlags & 0x690000L) != 0) {
            // api target 1

            this.mboundView12.setVisibility(viewModelMeasuringViewModelQuickMeasurementViewVisibleViewGone);
            this.mboundView19.setVisibility(viewModelMeasuringNotViewModelQuickMeasurementViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x690021L) != 0) {
            // api target 1

            this.mboundView13.setVisibility(measurementPanelViewVisibleViewGone);
        }
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one, so repeated passes with the same value do not reset the view.
        if ((dirtyFlags & 0x482000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelMeasurementValueGet);
        }
        if ((dirtyFlags & 0x480800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelMeasurementUnitGet);
        }
        if ((dirtyFlags & 0x480040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTemperatureGet);
        }
        if ((dirtyFlags & 0x480400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelTemperatureUnitGet);
        }
        if ((dirtyFlags & 0x480004L) != 0) {
            // api target 1

            this.mboundView21.setTextColor(viewModelSaveButtonColorGet);
        }
        if ((dirtyFlags & 0x481000L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView21, viewModelSaveButtonBackgroundDrawableGet);
        }
        // The save control's visibility follows measurementAvailable alone, through the 0 or 8
        // worked out in the first stage.
        if ((dirtyFlags & 0x480020L) != 0) {
            // api target 1

            this.mboundView21.setVisibility(viewModelMeasurementAvailableViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4c0000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x4a0000L) != 0) {
            // api target 1

            this.mboundView22.setVisibility(viewModelErrorMessageVisibilityViewVisibleViewGone);
        }
        // The bootloader view has its own mask and ignores the connection state.
        if ((dirtyFlags & 0x480080L) != 0) {
            // api target 1

            this.mboundView23.setVisibility(viewModelIsInBootloaderModeViewVisibleViewGone);
        }
        // mboundView3 and mboundView4 swap with scanning: scanning true shows the bar and hides
        // the scan control.
        if ((dirtyFlags & 0x480008L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelScanningViewGoneViewVisible);
            this.mboundView4.setVisibility(viewModelScanningViewVisibleViewGone);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.jalrezo.homebrew.home.viewmodels.HomeViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case checks the view model for null before acting, so clicks made before
        // setViewModel, or after null was set, do nothing.
        switch(sourceId) {
            // Case 7 reads mViewModel again before its check; the other cases use the copy taken
            // at the top of the method.
            case 7: {
                // localize variables for thread safety
                // ViewModel
                viewModel = mViewModel;
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMeasurementOutOfRangeClicked();
                }
                break;
            }


            // Ids 3 and 5 both call startMeasurement: id 3 from the center container, id 5 from
            // the repeat control mboundView20.
            case 5: {
                // localize variables for thread safety
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.startMeasurement();
                }
                break;
            }
            // Id 6 comes from the save control mboundView21.
            case 6: {
                // localize variables for thread safety
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.save();
                }
                break;
            }
            // Id 2 comes from the scan control mboundView3 and always passes true.
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.startScan(true);
                }
                break;
            }
            // Id 4 comes from the stop control mboundView19.
            case 4: {
                // localize variables for thread safety
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.stopMeasurement();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.startMeasurement();
                }
                break;
            }
            // Id 1 comes from mboundView2.
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBuyEasyDensClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Both words start at -1L, all bits set, until the constructor's invalidateAll overwrites
     * them. Inside executeBindings, the local copy of this second word carries further branch bits
     * (0x1 to 0x40) that request reads of quickMeasurement and easyDensScanningAndWaitingForReady.
     */
    private  long mDirtyFlags_1 = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.easyDensScanningAndWaitingForReady
        flag 1 (0x2L): viewModel.repeatStopButtonColor
        flag 2 (0x4L): viewModel.saveButtonColor
        flag 3 (0x8L): viewModel.scanning
        flag 4 (0x10L): viewModel.connected
        flag 5 (0x20L): viewModel.measurementAvailable
        flag 6 (0x40L): viewModel.temperature
        flag 7 (0x80L): viewModel.isInBootloaderMode
        flag 8 (0x100L): viewModel.mainFontColor
        flag 9 (0x200L): viewModel.startMeasurementButtonColor
        flag 10 (0x400L): viewModel.temperatureUnit
        flag 11 (0x800L): viewModel.measurementUnit
        flag 12 (0x1000L): viewModel.saveButtonBackgroundDrawable
        flag 13 (0x2000L): viewModel.measurementValue
        flag 14 (0x4000L): viewModel.alreadyWasConnectedToEasyDens
        flag 15 (0x8000L): viewModel.connectedBackgroundDrawable
        flag 16 (0x10000L): viewModel.quickMeasurement
        flag 17 (0x20000L): viewModel.errorMessageVisibility
        flag 18 (0x40000L): viewModel.errorMessage
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): viewModel.startMeasurementButtonBackgroundDrawable
        flag 21 (0x200000L): viewModel.measuring
        flag 22 (0x400000L): invalidate all
    flag mapping end*/
}
