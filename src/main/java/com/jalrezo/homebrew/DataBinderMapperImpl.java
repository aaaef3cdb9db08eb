/*
 * Maps Android layout resource ids to data binding classes and back. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 44. getDataBinder switches on that
 * number, checks the root view's tag string, and builds the matching binding class. getLayoutId
 * goes the other way, from a tag string such as "layout/fragment_home_0" to the resource id,
 * through InnerLayoutIdLookup. convertBrIdToString names binding variable ids through
 * InnerBrLookup. All the tables are static, filled once in static initializers and only read
 * afterwards, so every method works the same on any instance.
 */
package com.jalrezo.homebrew;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.databinding.FragmentAboutBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentAddValueBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentAdjustEasyDensBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentAdjustEasyDens1BindingImpl;
import com.jalrezo.homebrew.databinding.FragmentAlcoholCalulationBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBaseActionSheetBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchAddBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchAllRecordingsBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchAllRecordingsMoreBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchChartBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchDetailBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchDetailMoreBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchEditBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBatchesBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBluetoothListDevicesBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentBluetoothListDevicesItemBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentChangeLedBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentChangeNameBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentChangeStandByTimeBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentChooseBatchBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentColorThemeBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentDebugBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentTorsaNiaBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentDeviceInformationEdgen1BindingImpl;
import com.jalrezo.homebrew.databinding.FragmentDeviceInformationEdgen2BindingImpl;
import com.jalrezo.homebrew.databinding.FragmentEasyDens1BindingImpl;
import com.jalrezo.homebrew.databinding.FragmentEasyDensBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentHome2BindingImpl;
import com.jalrezo.homebrew.databinding.FragmentHomeBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentInfoModalBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentMeasurementModeBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentMeasurementUnitBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentNewEasyDensDiscountBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentPremiumMembershipBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentPremiumMembershipEasyDensBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentSelectBatchDataBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentSettingsBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentTemperatureUnitBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentUpdateEasyDensBindingImpl;
import com.jalrezo.homebrew.databinding.FragmentUpdateEasyDensV2BindingImpl;
import com.jalrezo.homebrew.databinding.FragmentWelcomeBindingImpl;
import com.jalrezo.homebrew.databinding.ItemViewAllRecordingsRecordBindingImpl;
import com.jalrezo.homebrew.databinding.ItemViewBatchBindingImpl;
import com.jalrezo.homebrew.databinding.ItemViewRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this app's 44 layouts. Every lookup is a table read or a switch over
 * fixed constants, and no instance state is kept. Adding a layout means adding a constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag entry in
 * InnerLayoutIdLookup, all with the same name. If one of these four is left out, binding or tag
 * lookup for that layout fails.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 44 with no gaps and no repeats, and the switch in
   * getDataBinder keys on them. Zero is never used, because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as "not one of this mapper's layouts".
   */
  private static final int LAYOUT_FRAGMENTABOUT = 1;

  private static final int LAYOUT_FRAGMENTADDVALUE = 2;

  private static final int LAYOUT_FRAGMENTADJUSTEASYDENS = 3;

  private static final int LAYOUT_FRAGMENTADJUSTEASYDENS1 = 4;

  private static final int LAYOUT_FRAGMENTALCOHOLCALULATION = 5;

  private static final int LAYOUT_FRAGMENTBASEACTIONSHEET = 6;

  private static final int LAYOUT_FRAGMENTBATCHADD = 7;

  private static final int LAYOUT_FRAGMENTBATCHALLRECORDINGS = 8;

  private static final int LAYOUT_FRAGMENTBATCHALLRECORDINGSMORE = 9;

  private static final int LAYOUT_FRAGMENTBATCHCHART = 10;

  private static final int LAYOUT_FRAGMENTBATCHDETAIL = 11;

  private static final int LAYOUT_FRAGMENTBATCHDETAILMORE = 12;

  private static final int LAYOUT_FRAGMENTBATCHEDIT = 13;

  private static final int LAYOUT_FRAGMENTBATCHES = 14;

  private static final int LAYOUT_FRAGMENTBLUETOOTHLISTDEVICES = 15;

  private static final int LAYOUT_FRAGMENTBLUETOOTHLISTDEVICESITEM = 16;

  private static final int LAYOUT_FRAGMENTCHANGELED = 17;

  private static final int LAYOUT_FRAGMENTCHANGENAME = 18;

  private static final int LAYOUT_FRAGMENTCHANGESTANDBYTIME = 19;

  private static final int LAYOUT_FRAGMENTCHOOSEBATCH = 20;

  private static final int LAYOUT_FRAGMENTCOLORTHEME = 21;

  private static final int LAYOUT_FRAGMENTDEBUG = 22;

  /**
   * Its case in getDataBinder matches the tag "layout/fragment_device_diagnosis_0" and builds a
   * FragmentTorsaNiaBindingImpl, so search for that class name rather than one built from the
   * layout name.
   */
  private static final int LAYOUT_FRAGMENTDEVICEDIAGNOSIS = 23;

  private static final int LAYOUT_FRAGMENTDEVICEINFORMATIONEDGEN1 = 24;

  private static final int LAYOUT_FRAGMENTDEVICEINFORMATIONEDGEN2 = 25;

  private static final int LAYOUT_FRAGMENTEASYDENS = 26;

  private static final int LAYOUT_FRAGMENTEASYDENS1 = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTHOME2 = 29;

  private static final int LAYOUT_FRAGMENTINFOMODAL = 30;

  private static final int LAYOUT_FRAGMENTMEASUREMENTMODE = 31;

  private static final int LAYOUT_FRAGMENTMEASUREMENTUNIT = 32;

  private static final int LAYOUT_FRAGMENTNEWEASYDENSDISCOUNT = 33;

  private static final int LAYOUT_FRAGMENTPREMIUMMEMBERSHIP = 34;

  private static final int LAYOUT_FRAGMENTPREMIUMMEMBERSHIPEASYDENS = 35;

  private static final int LAYOUT_FRAGMENTSELECTBATCHDATA = 36;

  private static final int LAYOUT_FRAGMENTSETTINGS = 37;

  private static final int LAYOUT_FRAGMENTTEMPERATUREUNIT = 38;

  private static final int LAYOUT_FRAGMENTUPDATEEASYDENS = 39;

  private static final int LAYOUT_FRAGMENTUPDATEEASYDENSV2 = 40;

  /**
   * Local numbers 42 to 44 belong to the item_view layouts and continue the same sequence as the
   * fragment layouts. The binder lookup does not tell the two groups apart.
   */
  private static final int LAYOUT_FRAGMENTWELCOME = 41;

  private static final int LAYOUT_ITEMVIEWALLRECORDINGSRECORD = 42;

  private static final int LAYOUT_ITEMVIEWBATCH = 43;

  /**
   * Highest local number, equal to the table's initial capacity below. A new layout would take 45.
   */
  private static final int LAYOUT_ITEMVIEWRECORD = 44;

  /**
   * Translates the resource ids R.layout.* into the local numbers above. R.layout values are
   * large, scattered integers, so a sparse array keeps the switch small and dense. The initial
   * capacity of 44 matches the number of entries put below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Order of the puts does not matter, but each resource id must appear only once: a second put
    // for the same id would replace the first local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_value, LAYOUT_FRAGMENTADDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust_easy_dens, LAYOUT_FRAGMENTADJUSTEASYDENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust_easy_dens1, LAYOUT_FRAGMENTADJUSTEASYDENS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alcohol_calulation, LAYOUT_FRAGMENTALCOHOLCALULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_action_sheet, LAYOUT_FRAGMENTBASEACTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_add, LAYOUT_FRAGMENTBATCHADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_all_recordings, LAYOUT_FRAGMENTBATCHALLRECORDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_all_recordings_more, LAYOUT_FRAGMENTBATCHALLRECORDINGSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_chart, LAYOUT_FRAGMENTBATCHCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_detail, LAYOUT_FRAGMENTBATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_detail_more, LAYOUT_FRAGMENTBATCHDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_edit, LAYOUT_FRAGMENTBATCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batches, LAYOUT_FRAGMENTBATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_list_devices, LAYOUT_FRAGMENTBLUETOOTHLISTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_list_devices_item, LAYOUT_FRAGMENTBLUETOOTHLISTDEVICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_led, LAYOUT_FRAGMENTCHANGELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_name, LAYOUT_FRAGMENTCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_stand_by_time, LAYOUT_FRAGMENTCHANGESTANDBYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_batch, LAYOUT_FRAGMENTCHOOSEBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_theme, LAYOUT_FRAGMENTCOLORTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    // The device diagnosis layout gets local number 23. Its switch case builds
    // FragmentTorsaNiaBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_diagnosis, LAYOUT_FRAGMENTDEVICEDIAGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_information_edgen1, LAYOUT_FRAGMENTDEVICEINFORMATIONEDGEN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_information_edgen2, LAYOUT_FRAGMENTDEVICEINFORMATIONEDGEN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_dens, LAYOUT_FRAGMENTEASYDENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_dens1, LAYOUT_FRAGMENTEASYDENS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_modal, LAYOUT_FRAGMENTINFOMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_mode, LAYOUT_FRAGMENTMEASUREMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_unit, LAYOUT_FRAGMENTMEASUREMENTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_easy_dens_discount, LAYOUT_FRAGMENTNEWEASYDENSDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_membership, LAYOUT_FRAGMENTPREMIUMMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_membership_easy_dens, LAYOUT_FRAGMENTPREMIUMMEMBERSHIPEASYDENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_batch_data, LAYOUT_FRAGMENTSELECTBATCHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_unit, LAYOUT_FRAGMENTTEMPERATUREUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_easy_dens, LAYOUT_FRAGMENTUPDATEEASYDENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_easy_dens_v2, LAYOUT_FRAGMENTUPDATEEASYDENSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_recordings_record, LAYOUT_ITEMVIEWALLRECORDINGSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_batch, LAYOUT_ITEMVIEWBATCH);
    // Last of the 44 entries. A layout resource missing from here gets local number 0 and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_record, LAYOUT_ITEMVIEWRECORD);
  }

  /**
   * Builds the binding for a layout inflated as one root view. Example: layoutId
   * R.layout.fragment_home gives local number 28, so the root view's tag must equal
   * "layout/fragment_home_0" and a FragmentHomeBindingImpl comes back. An unknown layoutId returns
   * null. A known one with a missing tag throws RuntimeException, and one with a wrong tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put into the table yields 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this mapper's own layouts, local numbers 1 to 44, go on to the tag check. Everything
    // else falls through to the final return of null.
    if(localizedLayoutId > 0) {
      // The root tag carries the layout name and variant suffix, and it is the only check that the
      // view really came from the layout named by layoutId.
      final Object tag = view.getTag();
      // The missing-tag check comes before the switch, so a known layout whose root has no tag
      // always throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. Every number the table can yield, 1 to 44, has a case, and
      // each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUT: {
          // Calling equals on the literal means a tag of any type compares without error. A
          // non-String or differently suffixed tag simply fails the match and reaches the throw
          // below. Only the suffix "_0" is accepted for each layout.
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          // Puts the actual tag in the message, so a tag left over from another layout shows up
          // directly in the error.
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVALUE: {
          if ("layout/fragment_add_value_0".equals(tag)) {
            return new FragmentAddValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADJUSTEASYDENS: {
          if ("layout/fragment_adjust_easy_dens_0".equals(tag)) {
            return new FragmentAdjustEasyDensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjust_easy_dens is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADJUSTEASYDENS1: {
          if ("layout/fragment_adjust_easy_dens1_0".equals(tag)) {
            return new FragmentAdjustEasyDens1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjust_easy_dens1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALCOHOLCALULATION: {
          if ("layout/fragment_alcohol_calulation_0".equals(tag)) {
            return new FragmentAlcoholCalulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alcohol_calulation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEACTIONSHEET: {
          if ("layout/fragment_base_action_sheet_0".equals(tag)) {
            return new FragmentBaseActionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_action_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHADD: {
          if ("layout/fragment_batch_add_0".equals(tag)) {
            return new FragmentBatchAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHALLRECORDINGS: {
          if ("layout/fragment_batch_all_recordings_0".equals(tag)) {
            return new FragmentBatchAllRecordingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_all_recordings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHALLRECORDINGSMORE: {
          if ("layout/fragment_batch_all_recordings_more_0".equals(tag)) {
            return new FragmentBatchAllRecordingsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_all_recordings_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHCHART: {
          if ("layout/fragment_batch_chart_0".equals(tag)) {
            return new FragmentBatchChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHDETAIL: {
          if ("layout/fragment_batch_detail_0".equals(tag)) {
            return new FragmentBatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHDETAILMORE: {
          if ("layout/fragment_batch_detail_more_0".equals(tag)) {
            return new FragmentBatchDetailMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_detail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHEDIT: {
          if ("layout/fragment_batch_edit_0".equals(tag)) {
            return new FragmentBatchEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHES: {
          if ("layout/fragment_batches_0".equals(tag)) {
            return new FragmentBatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHLISTDEVICES: {
          if ("layout/fragment_bluetooth_list_devices_0".equals(tag)) {
            return new FragmentBluetoothListDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_list_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHLISTDEVICESITEM: {
          if ("layout/fragment_bluetooth_list_devices_item_0".equals(tag)) {
            return new FragmentBluetoothListDevicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_list_devices_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGELED: {
          if ("layout/fragment_change_led_0".equals(tag)) {
            return new FragmentChangeLedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_led is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENAME: {
          if ("layout/fragment_change_name_0".equals(tag)) {
            return new FragmentChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGESTANDBYTIME: {
          if ("layout/fragment_change_stand_by_time_0".equals(tag)) {
            return new FragmentChangeStandByTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_stand_by_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEBATCH: {
          if ("layout/fragment_choose_batch_0".equals(tag)) {
            return new FragmentChooseBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORTHEME: {
          if ("layout/fragment_color_theme_0".equals(tag)) {
            return new FragmentColorThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            return new FragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        // Local number 23, the device diagnosis layout.
        case  LAYOUT_FRAGMENTDEVICEDIAGNOSIS: {
          if ("layout/fragment_device_diagnosis_0".equals(tag)) {
            // Built class name differs from the layout name; the tag check above still uses the
            // layout name.
            return new FragmentTorsaNiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_diagnosis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFORMATIONEDGEN1: {
          if ("layout/fragment_device_information_edgen1_0".equals(tag)) {
            return new FragmentDeviceInformationEdgen1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_information_edgen1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFORMATIONEDGEN2: {
          if ("layout/fragment_device_information_edgen2_0".equals(tag)) {
            return new FragmentDeviceInformationEdgen2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_information_edgen2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYDENS: {
          if ("layout/fragment_easy_dens_0".equals(tag)) {
            return new FragmentEasyDensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_dens is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYDENS1: {
          if ("layout/fragment_easy_dens1_0".equals(tag)) {
            return new FragmentEasyDens1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_dens1 is invalid. Received: " + tag);
        }
        // fragment_home and fragment_home2 are separate layouts with local numbers 28 and 29 and
        // separate tag strings. A home2 view tagged "layout/fragment_home_0" would be rejected
        // here.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOMODAL: {
          if ("layout/fragment_info_modal_0".equals(tag)) {
            return new FragmentInfoModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTMODE: {
          if ("layout/fragment_measurement_mode_0".equals(tag)) {
            return new FragmentMeasurementModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurement_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTUNIT: {
          if ("layout/fragment_measurement_unit_0".equals(tag)) {
            return new FragmentMeasurementUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurement_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWEASYDENSDISCOUNT: {
          if ("layout/fragment_new_easy_dens_discount_0".equals(tag)) {
            return new FragmentNewEasyDensDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_easy_dens_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMMEMBERSHIP: {
          if ("layout/fragment_premium_membership_0".equals(tag)) {
            return new FragmentPremiumMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMMEMBERSHIPEASYDENS: {
          if ("layout/fragment_premium_membership_easy_dens_0".equals(tag)) {
            return new FragmentPremiumMembershipEasyDensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_membership_easy_dens is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTBATCHDATA: {
          if ("layout/fragment_select_batch_data_0".equals(tag)) {
            return new FragmentSelectBatchDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_batch_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPERATUREUNIT: {
          if ("layout/fragment_temperature_unit_0".equals(tag)) {
            return new FragmentTemperatureUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEEASYDENS: {
          if ("layout/fragment_update_easy_dens_0".equals(tag)) {
            return new FragmentUpdateEasyDensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_easy_dens is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEEASYDENSV2: {
          if ("layout/fragment_update_easy_dens_v2_0".equals(tag)) {
            return new FragmentUpdateEasyDensV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_easy_dens_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // Item view layouts follow the same tag rule as the fragment layouts, e.g.
        // "layout/item_view_all_recordings_record_0".
        case  LAYOUT_ITEMVIEWALLRECORDINGSRECORD: {
          if ("layout/item_view_all_recordings_record_0".equals(tag)) {
            return new ItemViewAllRecordingsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_recordings_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWBATCH: {
          if ("layout/item_view_batch_0".equals(tag)) {
            return new ItemViewBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_batch is invalid. Received: " + tag);
        }
        // Last case, local number 44. A new layout needs its own case after it with a matching
        // constant.
        case  LAYOUT_ITEMVIEWRECORD: {
          if ("layout/item_view_record_0".equals(tag)) {
            return new ItemViewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number was 0, that is, for a layout this mapper does not know.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It reads only the first view's
   * tag and never builds a binding: for every input it returns null, or it throws when a known
   * layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its R.layout id. Example:
   * "layout/fragment_batch_chart_0" gives R.layout.fragment_batch_chart. A null tag or an unknown
   * string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag never reaches the map or forces
    // InnerLayoutIdLookup to load.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup.sKeys initializes that nested class and fills its map. It
    // happens at most once per class loader.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, avoiding a NullPointerException for unknown tags.
    // Those return 0, the same value used elsewhere for "no layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id: 0 is "_all", 1 is "viewModel". Any other id returns
   * null, because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied, so callers receive null for ids outside 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. Here that is just the base-adapters mapper from
   * the data binding library, created anew on each call into a list of capacity 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable ids to variable names, read only by convertBrIdToString. Being a
   * nested class, it is filled on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all".
      sKeys.put(0, "_all");
      // Id 1 is "viewModel", the only named variable in this table.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Table from root-view tag strings to R.layout ids, the inverse of the tag checks in
   * getDataBinder. Read only by getLayoutId, so it is built lazily on the first non-null tag
   * lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 44 rounds up to a table
     * of 64 with a resize threshold of 48. All 44 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same strings
      // getDataBinder compares tags against. A tag accepted there maps back here to the same
      // layout. Example: "layout/fragment_about_0" gives R.layout.fragment_about, whose local
      // number is 1.
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_add_value_0", R.layout.fragment_add_value);
      sKeys.put("layout/fragment_adjust_easy_dens_0", R.layout.fragment_adjust_easy_dens);
      sKeys.put("layout/fragment_adjust_easy_dens1_0", R.layout.fragment_adjust_easy_dens1);
      sKeys.put("layout/fragment_alcohol_calulation_0", R.layout.fragment_alcohol_calulation);
      sKeys.put("layout/fragment_base_action_sheet_0", R.layout.fragment_base_action_sheet);
      sKeys.put("layout/fragment_batch_add_0", R.layout.fragment_batch_add);
      sKeys.put("layout/fragment_batch_all_recordings_0", R.layout.fragment_batch_all_recordings);
      sKeys.put("layout/fragment_batch_all_recordings_more_0", R.layout.fragment_batch_all_recordings_more);
      sKeys.put("layout/fragment_batch_chart_0", R.layout.fragment_batch_chart);
      sKeys.put("layout/fragment_batch_detail_0", R.layout.fragment_batch_detail);
      sKeys.put("layout/fragment_batch_detail_more_0", R.layout.fragment_batch_detail_more);
      sKeys.put("layout/fragment_batch_edit_0", R.layout.fragment_batch_edit);
      sKeys.put("layout/fragment_batches_0", R.layout.fragment_batches);
      sKeys.put("layout/fragment_bluetooth_list_devices_0", R.layout.fragment_bluetooth_list_devices);
      sKeys.put("layout/fragment_bluetooth_list_devices_item_0", R.layout.fragment_bluetooth_list_devices_item);
      sKeys.put("layout/fragment_change_led_0", R.layout.fragment_change_led);
      sKeys.put("layout/fragment_change_name_0", R.layout.fragment_change_name);
      sKeys.put("layout/fragment_change_stand_by_time_0", R.layout.fragment_change_stand_by_time);
      sKeys.put("layout/fragment_choose_batch_0", R.layout.fragment_choose_batch);
      sKeys.put("layout/fragment_color_theme_0", R.layout.fragment_color_theme);
      sKeys.put("layout/fragment_debug_0", R.layout.fragment_debug);
      // This key uses the layout name fragment_device_diagnosis, matching the tag check in the
      // case that builds FragmentTorsaNiaBindingImpl.
      sKeys.put("layout/fragment_device_diagnosis_0", R.layout.fragment_device_diagnosis);
      sKeys.put("layout/fragment_device_information_edgen1_0", R.layout.fragment_device_information_edgen1);
      sKeys.put("layout/fragment_device_information_edgen2_0", R.layout.fragment_device_information_edgen2);
      sKeys.put("layout/fragment_easy_dens_0", R.layout.fragment_easy_dens);
      sKeys.put("layout/fragment_easy_dens1_0", R.layout.fragment_easy_dens1);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home2_0", R.layout.fragment_home2);
      sKeys.put("layout/fragment_info_modal_0", R.layout.fragment_info_modal);
      sKeys.put("layout/fragment_measurement_mode_0", R.layout.fragment_measurement_mode);
      sKeys.put("layout/fragment_measurement_unit_0", R.layout.fragment_measurement_unit);
      sKeys.put("layout/fragment_new_easy_dens_discount_0", R.layout.fragment_new_easy_dens_discount);
      sKeys.put("layout/fragment_premium_membership_0", R.layout.fragment_premium_membership);
      sKeys.put("layout/fragment_premium_membership_easy_dens_0", R.layout.fragment_premium_membership_easy_dens);
      sKeys.put("layout/fragment_select_batch_data_0", R.layout.fragment_select_batch_data);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_temperature_unit_0", R.layout.fragment_temperature_unit);
      sKeys.put("layout/fragment_update_easy_dens_0", R.layout.fragment_update_easy_dens);
      sKeys.put("layout/fragment_update_easy_dens_v2_0", R.layout.fragment_update_easy_dens_v2);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/item_view_all_recordings_record_0", R.layout.item_view_all_recordings_record);
      sKeys.put("layout/item_view_batch_0", R.layout.item_view_batch);
      // Last of the 44 keys, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there
      // without a key here would bind but would make getLayoutId return 0 for its tag.
      sKeys.put("layout/item_view_record_0", R.layout.item_view_record);
    }
  }
}
