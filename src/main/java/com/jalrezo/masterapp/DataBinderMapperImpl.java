package com.jalrezo.masterapp;

import app.ui.binding.AbvCalculationBindingImpl;
import app.ui.binding.AccountClickHandler;
import app.ui.binding.ArchivedObjectsBindingImpl;
import app.ui.binding.ClickHandler;
import app.ui.binding.ComposeHeaderBinding;
import binding.FragmentChangeLedBindingImpl;
import binding.FragmentChangeNameBindingImpl;
import binding.FragmentChangeStandByTimeBindingImpl;
import binding.FragmentChooseProjectBindingImpl;
import binding.FragmentChooseZenvoNixIconBindingImpl;
import binding.FragmentComposeViewBindingImpl;
import binding.FragmentConnectBindingImpl;
import binding.FragmentDebugBindingImpl;
import binding.FragmentTorsaNiaEasyDensBindingImpl;
import binding.FragmentDeviceGroupHostBindingImpl;
import binding.FragmentDeviceInformationBindingImpl;
import binding.FragmentDma35AdBindingImpl;
import binding.FragmentEasyDens1SettingsBindingImpl;
import binding.FragmentEasyDens2SettingsBindingImpl;
import binding.FragmentEasyDeviceSettingsBindingImpl;
import binding.FragmentForceEasyDeviceUpdateBindingImpl;
import binding.FragmentFoundBluetoothDevicesBindingImpl;
import binding.FragmentInfoBottomSheetBindingImpl;
import binding.FragmentLoadingDialogBindingImpl;
import binding.FragmentLoginPasswordBindingImpl;
import binding.FragmentLogsBindingImpl;
import binding.FragmentManageAccountBindingImpl;
import binding.FragmentManageDevicesBindingImpl;
import binding.FragmentMeasureAbvBindingImpl;
import binding.FragmentMeasureUnitConfigurationDialogBindingImpl;
import binding.FragmentMeasurementBindingImpl;
import binding.FragmentMeasurementUnitBindingImpl;
import binding.FragmentMeasurementUnitDialogBindingImpl;
import binding.FragmentNavigableDialogHostFragmentBindingImpl;
import binding.FragmentOnboardingAbvBindingImpl;
import binding.FragmentOnboardingAbvStepBindingImpl;
import binding.FragmentPremiumProBindingImpl;
import binding.FragmentRecipeDialogBindingImpl;
import binding.FragmentRegisterEmailBindingImpl;
import binding.FragmentRegisterNameBindingImpl;
import binding.FragmentRegisteredDevicesBindingImpl;
import binding.FragmentScanBarcodeBindingImpl;
import binding.FragmentSetAvatarBindingImpl;
import binding.FragmentSettingsBindingImpl;
import binding.FragmentSignUpBindingImpl;
import binding.FragmentSwipeableInfoCardsBindingImpl;
import binding.FragmentTemperatureCoefficientBindingImpl;
import binding.FragmentToolsResultBindingImpl;
import binding.FragmentTriggerErrorBindingImpl;
import binding.FragmentCalnoTorBindingImpl;
import binding.FragmentUserBindingImpl;
import binding.FragmentZeroAdjustmentEasyDensBindingImpl;
import binding.IncludedHeaderBinding;
import binding.IncludedSheetHeaderBinding;
import binding.ItemArchivedObjectBindingImpl;
import binding.ItemChooseProjectBindingImpl;
import binding.ItemChooseZenvoNixBindingImpl;
import binding.ItemCustomSegmentControlBindingImpl;
import app.ui.binding.ItemDetailBindingImpl2;
import binding.ItemDetailResultsBindingImpl;
import binding.ItemFeatureBindingImpl;
import binding.ItemHorizontalPickerScrollviewBindingImpl;
import binding.ItemPremiumFeatureBindingImpl;
import binding.ItemPremiumProDurationBindingImpl;
import binding.ItemProjectsListViewPopupwindowBinding;
import binding.ItemProjectsListViewPopupwindowBindingImpl;
import binding.ItemSwipeableInfoCardBindingImpl;
import binding.ItemViewFoundBluetoothDevicesBindingImpl;
import binding.ItemViewLogsBindingImpl;
import binding.LayoutAccountInputBinding;
import binding.LayoutAccountInputBindingImpl;
import binding.LayoutBadgeViewBinding;
import binding.LayoutBadgeViewBindingImpl;
import binding.LayoutFormAddNewDeviceBindingImpl;
import binding.LayoutFormMeasurementValueBindingImpl;
import binding.LayoutFormSelectionBinding;
import binding.LayoutFormSelectionBindingImpl;
import binding.LayoutFormSelectionItemBindingImpl;
import binding.LayoutFormStandardElementBindingImpl;
import binding.LayoutFormStartTextEndButtonBindingImpl;
import binding.LayoutFormSwitchBindingImpl;
import binding.LayoutFormTextProBadgeBindingImpl;
import binding.LayoutHorizontalPickerScrollviewBindingImpl;
import binding.LayoutListViewPopupwindowBindingImpl;
import binding.LayoutListViewSortingPopupwindowBindingImpl;
import binding.LayoutLoadingButtonBinding;
import binding.LayoutLoadingButtonBindingImpl;
import binding.LayoutLoadingIndicatorBinding;
import binding.LayoutLoadingIndicatorBindingImpl;
import binding.LayoutMeasureAbvDevicesConnectionActionItemBindingImpl;
import binding.LayoutMeasureAbvDevicesConnectionBindingImpl;
import binding.LayoutMeasureAbvDevicesConnectionItemBindingImpl;
import binding.LayoutMeasureAbvMeasureResultBindingImpl;
import binding.LayoutMeasureAbvMeasureResultItemBindingImpl;
import binding.LayoutMeasureAbvStartBindingImpl;
import binding.LayoutMeasureResultFeedbackBinding;
import binding.LayoutMeasureResultFeedbackBindingImpl;
import binding.LayoutMeasureUnitBubbleBinding;
import binding.LayoutMeasureUnitBubbleBindingImpl;
import binding.LayoutMeasurementResultViewBinding;
import binding.LayoutMeasurementResultViewBindingImpl;
import binding.LayoutMeasurementStartViewBinding;
import binding.LayoutMeasurementStartViewBindingImpl;
import binding.LayoutPhotoGalleryBindingImpl;
import binding.LayoutZenvoNixBindingImpl;
import binding.LayoutRecipesListViewPopupwindowBindingImpl;
import binding.LayoutResetPasswordBindingImpl;
import binding.LayoutScanInputBindingImpl;
import binding.LayoutSegmentedUiControlBindingImpl;
import binding.LayoutSwipeUpResultViewBinding;
import binding.LayoutSwipeUpResultViewBindingImpl;
import binding.LayoutUnitPickerBindingImpl;
import app.ui.binding.MainActivityLayoutBinding;
import app.ui.binding.ScrollSectionBindingImpl;
import app.ui.binding.TabsBinding;
import app.ui.binding.TopNavBindingImpl;
import app.codec.TypeDispatcher;
import app.ui.compose.MultiCallback;
import databinding.DataBinderMapper;
import databinding.ViewDataBinding;
import util.TextUtils2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrezo.masterapp.customviews.customsection.CustomFormElementDivider;
import com.jalrezo.masterapp.customviews.textviews.KeyboardEditText;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense, from 1 to 101, and follow the order of the put calls below. The value 0
   * is never used, because b reads 0 as "not this module". The block split in b depends on where
   * these numbers fall, not on the layout names.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_CUSTOMVIEWTOAST = 3;

  private static final int LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG = 4;

  private static final int LAYOUT_FRAGMENTABVRECORDING = 5;

  private static final int LAYOUT_FRAGMENTARCHIVEDOBJECTS = 6;

  private static final int LAYOUT_FRAGMENTBASETABHOST = 7;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW = 8;

  private static final int LAYOUT_FRAGMENTCHANGELED = 9;

  private static final int LAYOUT_FRAGMENTCHANGENAME = 10;

  private static final int LAYOUT_FRAGMENTCHANGESTANDBYTIME = 11;

  private static final int LAYOUT_FRAGMENTCHOOSEPROJECT = 12;

  private static final int LAYOUT_FRAGMENTCHOOSEPROJECTSTYLEICON = 13;

  private static final int LAYOUT_FRAGMENTCOMPOSEVIEW = 14;

  private static final int LAYOUT_FRAGMENTCONNECT = 15;

  private static final int LAYOUT_FRAGMENTDEBUG = 16;

  private static final int LAYOUT_FRAGMENTDEVICEDIAGNOSISEASYDENS = 17;

  private static final int LAYOUT_FRAGMENTDEVICEGROUPHOST = 18;

  private static final int LAYOUT_FRAGMENTDEVICEINFORMATION = 19;

  private static final int LAYOUT_FRAGMENTDMA35AD = 20;

  private static final int LAYOUT_FRAGMENTEASYDENS1SETTINGS = 21;

  private static final int LAYOUT_FRAGMENTEASYDENS2SETTINGS = 22;

  private static final int LAYOUT_FRAGMENTEASYDEVICESETTINGS = 23;

  private static final int LAYOUT_FRAGMENTFORCEEASYDEVICEUPDATE = 24;

  private static final int LAYOUT_FRAGMENTFOUNDBLUETOOTHDEVICES = 25;

  private static final int LAYOUT_FRAGMENTINFOBOTTOMSHEET = 26;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 27;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTLOGS = 29;

  private static final int LAYOUT_FRAGMENTMANAGEACCOUNT = 30;

  private static final int LAYOUT_FRAGMENTMANAGEDEVICES = 31;

  private static final int LAYOUT_FRAGMENTMEASUREABV = 32;

  private static final int LAYOUT_FRAGMENTMEASUREUNITCONFIGURATIONDIALOG = 33;

  private static final int LAYOUT_FRAGMENTMEASUREMENT = 34;

  private static final int LAYOUT_FRAGMENTMEASUREMENTUNIT = 35;

  private static final int LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG = 36;

  private static final int LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT = 37;

  private static final int LAYOUT_FRAGMENTONBOARDINGABV = 38;

  private static final int LAYOUT_FRAGMENTONBOARDINGABVSTEP = 39;

  private static final int LAYOUT_FRAGMENTPREMIUMPRO = 40;

  private static final int LAYOUT_FRAGMENTRECIPEDIALOG = 41;

  private static final int LAYOUT_FRAGMENTREGISTEREMAIL = 42;

  private static final int LAYOUT_FRAGMENTREGISTERNAME = 43;

  private static final int LAYOUT_FRAGMENTREGISTEREDDEVICES = 44;

  private static final int LAYOUT_FRAGMENTSCANBARCODE = 45;

  private static final int LAYOUT_FRAGMENTSETAVATAR = 46;

  private static final int LAYOUT_FRAGMENTSETTINGS = 47;

  private static final int LAYOUT_FRAGMENTSIGNUP = 48;

  private static final int LAYOUT_FRAGMENTSWIPEABLEINFOCARDS = 49;

  private static final int LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT = 50;

  private static final int LAYOUT_FRAGMENTTOOLSRESULT = 51;

  private static final int LAYOUT_FRAGMENTTRIGGERERROR = 52;

  private static final int LAYOUT_FRAGMENTTRIGGERWARNING = 53;

  private static final int LAYOUT_FRAGMENTUSER = 54;

  private static final int LAYOUT_FRAGMENTZEROADJUSTMENTEASYDENS = 55;

  private static final int LAYOUT_ITEMARCHIVEDOBJECT = 56;

  private static final int LAYOUT_ITEMCHOOSEPROJECT = 57;

  private static final int LAYOUT_ITEMCHOOSEPROJECTSTYLE = 58;

  private static final int LAYOUT_ITEMCUSTOMSEGMENTCONTROL = 59;

  private static final int LAYOUT_ITEMDETAILRESULTS = 60;

  private static final int LAYOUT_ITEMFEATURE = 61;

  private static final int LAYOUT_ITEMHORIZONTALPICKERSCROLLVIEW = 62;

  private static final int LAYOUT_ITEMPREMIUMFEATURE = 63;

  private static final int LAYOUT_ITEMPREMIUMPRODURATION = 64;

  private static final int LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW = 65;

  private static final int LAYOUT_ITEMSWIPEABLEINFOCARD = 66;

  private static final int LAYOUT_ITEMVIEWFOUNDBLUETOOTHDEVICES = 67;

  private static final int LAYOUT_ITEMVIEWLOGS = 68;

  private static final int LAYOUT_LAYOUTACCOUNTINPUT = 69;

  private static final int LAYOUT_LAYOUTBADGEVIEW = 70;

  private static final int LAYOUT_LAYOUTFORMADDNEWDEVICE = 71;

  private static final int LAYOUT_LAYOUTFORMMEASUREMENTVALUE = 72;

  private static final int LAYOUT_LAYOUTFORMSELECTION = 73;

  private static final int LAYOUT_LAYOUTFORMSELECTIONITEM = 74;

  private static final int LAYOUT_LAYOUTFORMSTANDARDELEMENT = 75;

  private static final int LAYOUT_LAYOUTFORMSTARTTEXTENDBUTTON = 76;

  private static final int LAYOUT_LAYOUTFORMSWITCH = 77;

  private static final int LAYOUT_LAYOUTFORMTEXTPROBADGE = 78;

  private static final int LAYOUT_LAYOUTHORIZONTALPICKERSCROLLVIEW = 79;

  private static final int LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW = 80;

  private static final int LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW = 81;

  private static final int LAYOUT_LAYOUTLOADINGBUTTON = 82;

  private static final int LAYOUT_LAYOUTLOADINGINDICATOR = 83;

  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION = 84;

  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM = 85;

  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM = 86;

  private static final int LAYOUT_LAYOUTMEASUREABVMEASURERESULT = 87;

  private static final int LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM = 88;

  private static final int LAYOUT_LAYOUTMEASUREABVSTART = 89;

  private static final int LAYOUT_LAYOUTMEASURERESULTFEEDBACK = 90;

  private static final int LAYOUT_LAYOUTMEASUREUNITBUBBLE = 91;

  private static final int LAYOUT_LAYOUTMEASUREMENTRESULTVIEW = 92;

  private static final int LAYOUT_LAYOUTMEASUREMENTSTARTVIEW = 93;

  private static final int LAYOUT_LAYOUTPHOTOGALLERY = 94;

  private static final int LAYOUT_LAYOUTPROJECTSTYLE = 95;

  private static final int LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW = 96;

  private static final int LAYOUT_LAYOUTRESETPASSWORD = 97;

  private static final int LAYOUT_LAYOUTSCANINPUT = 98;

  private static final int LAYOUT_LAYOUTSEGMENTEDUICONTROL = 99;

  private static final int LAYOUT_LAYOUTSWIPEUPRESULTVIEW = 100;

  private static final int LAYOUT_LAYOUTUNITPICKER = 101;

  /**
   * Maps R.layout resource ids to the local ids 1 to 101. 101 is the number of put calls in the
   * static block below. It is only the starting capacity: SparseIntArray grows past it if more
   * layouts are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // Each local constant above is put here exactly once. SparseIntArray.put replaces any earlier
    // value for the same key. A layout id listed twice would therefore keep only the last local
    // id, and the case for the first one would never run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_toast, LAYOUT_CUSTOMVIEWTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abv_calculation_method_dialog, LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abv_recording, LAYOUT_FRAGMENTABVRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archived_objects, LAYOUT_FRAGMENTARCHIVEDOBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_tab_host, LAYOUT_FRAGMENTBASETABHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottomsheet_compose_view, LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_led, LAYOUT_FRAGMENTCHANGELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_name, LAYOUT_FRAGMENTCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_stand_by_time, LAYOUT_FRAGMENTCHANGESTANDBYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_project, LAYOUT_FRAGMENTCHOOSEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_project_style_icon, LAYOUT_FRAGMENTCHOOSEPROJECTSTYLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_view, LAYOUT_FRAGMENTCOMPOSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_diagnosis_easy_dens, LAYOUT_FRAGMENTDEVICEDIAGNOSISEASYDENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_group_host, LAYOUT_FRAGMENTDEVICEGROUPHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_information, LAYOUT_FRAGMENTDEVICEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dma35_ad, LAYOUT_FRAGMENTDMA35AD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_dens1_settings, LAYOUT_FRAGMENTEASYDENS1SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_dens2_settings, LAYOUT_FRAGMENTEASYDENS2SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_device_settings, LAYOUT_FRAGMENTEASYDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_easy_device_update, LAYOUT_FRAGMENTFORCEEASYDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_found_bluetooth_devices, LAYOUT_FRAGMENTFOUNDBLUETOOTHDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_bottom_sheet, LAYOUT_FRAGMENTINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logs, LAYOUT_FRAGMENTLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_account, LAYOUT_FRAGMENTMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_devices, LAYOUT_FRAGMENTMANAGEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_abv, LAYOUT_FRAGMENTMEASUREABV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_unit_configuration_dialog, LAYOUT_FRAGMENTMEASUREUNITCONFIGURATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_unit, LAYOUT_FRAGMENTMEASUREMENTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_unit_dialog, LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigable_dialog_host_fragment, LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_abv, LAYOUT_FRAGMENTONBOARDINGABV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_abv_step, LAYOUT_FRAGMENTONBOARDINGABVSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_pro, LAYOUT_FRAGMENTPREMIUMPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_dialog, LAYOUT_FRAGMENTRECIPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_email, LAYOUT_FRAGMENTREGISTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_name, LAYOUT_FRAGMENTREGISTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registered_devices, LAYOUT_FRAGMENTREGISTEREDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_barcode, LAYOUT_FRAGMENTSCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_avatar, LAYOUT_FRAGMENTSETAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swipeable_info_cards, LAYOUT_FRAGMENTSWIPEABLEINFOCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_coefficient, LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_result, LAYOUT_FRAGMENTTOOLSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trigger_error, LAYOUT_FRAGMENTTRIGGERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trigger_warning, LAYOUT_FRAGMENTTRIGGERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zero_adjustment_easy_dens, LAYOUT_FRAGMENTZEROADJUSTMENTEASYDENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archived_object, LAYOUT_ITEMARCHIVEDOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_project, LAYOUT_ITEMCHOOSEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_project_style, LAYOUT_ITEMCHOOSEPROJECTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_segment_control, LAYOUT_ITEMCUSTOMSEGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_results, LAYOUT_ITEMDETAILRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_picker_scrollview, LAYOUT_ITEMHORIZONTALPICKERSCROLLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_feature, LAYOUT_ITEMPREMIUMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_pro_duration, LAYOUT_ITEMPREMIUMPRODURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_projects_list_view_popupwindow, LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swipeable_info_card, LAYOUT_ITEMSWIPEABLEINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_found_bluetooth_devices, LAYOUT_ITEMVIEWFOUNDBLUETOOTHDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_logs, LAYOUT_ITEMVIEWLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_input, LAYOUT_LAYOUTACCOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_badge_view, LAYOUT_LAYOUTBADGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_add_new_device, LAYOUT_LAYOUTFORMADDNEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_measurement_value, LAYOUT_LAYOUTFORMMEASUREMENTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_selection, LAYOUT_LAYOUTFORMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_selection_item, LAYOUT_LAYOUTFORMSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_standard_element, LAYOUT_LAYOUTFORMSTANDARDELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_start_text_end_button, LAYOUT_LAYOUTFORMSTARTTEXTENDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_switch, LAYOUT_LAYOUTFORMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_text_pro_badge, LAYOUT_LAYOUTFORMTEXTPROBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_picker_scrollview, LAYOUT_LAYOUTHORIZONTALPICKERSCROLLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_view_popupwindow, LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_view_sorting_popupwindow, LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_button, LAYOUT_LAYOUTLOADINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_indicator, LAYOUT_LAYOUTLOADINGINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_devices_connection, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_devices_connection_action_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_devices_connection_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_measure_result, LAYOUT_LAYOUTMEASUREABVMEASURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_measure_result_item, LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_start, LAYOUT_LAYOUTMEASUREABVSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_result_feedback, LAYOUT_LAYOUTMEASURERESULTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_unit_bubble, LAYOUT_LAYOUTMEASUREUNITBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measurement_result_view, LAYOUT_LAYOUTMEASUREMENTRESULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measurement_start_view, LAYOUT_LAYOUTMEASUREMENTSTARTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_gallery, LAYOUT_LAYOUTPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_project_style, LAYOUT_LAYOUTPROJECTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipes_list_view_popupwindow, LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reset_password, LAYOUT_LAYOUTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan_input, LAYOUT_LAYOUTSCANINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_segmented_ui_control, LAYOUT_LAYOUTSEGMENTEDUICONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_swipe_up_result_view, LAYOUT_LAYOUTSWIPEUPRESULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unit_picker, LAYOUT_LAYOUTUNITPICKER);
  }

  // Creates the bindings for the first block of local layout ids (1 to 50).
  public static ViewDataBinding getDataBinderInFirstBlock(int localizedLayoutId, View view, Object tag) {
    // Only b calls this method, and only for local ids 1 to 50, after it has checked that the tag
    // is non-null. A direct caller passing a null tag does not get a NullPointerException: the
    // string literal's equals returns false for null, so the matching case throws its
    // IllegalArgumentException.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The tag must equal the string "layout/<layout file name>_0" exactly. If the layout is
        // renamed, this string, the R.layout entry in the static block and the error message must
        // change together, or every bind of that layout throws. Every case below follows the same
        // rule.
        if ("layout/activity_main_0".equals(tag)) {
          // The count passed is 7, and every index read below is between 0 and 6. Adding a view at
          // a higher index requires raising this count. No include table is passed for this
          // layout, only the class's ids table.
          Object[] bindings = ViewDataBinding.m(view, 7, null, MainActivityLayoutBinding.sViewsWithIds);
          Object headerRoot = bindings[1];
          // bindings[1] is the root of the included header. bind is called only when that root is
          // present; otherwise the header stays null and null is passed to the constructor.
          IncludedHeaderBinding header = headerRoot != null ? IncludedHeaderBinding.bind((View) headerRoot) : null;
          LinearLayout linearLayout = (LinearLayout) bindings[4];
          FrameLayout firstFrameLayout = (FrameLayout) bindings[6];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
          FrameLayout secondFrameLayout = (FrameLayout) bindings[5];
          BottomNavigationView bottomNavigationView = (BottomNavigationView) bindings[3];
          FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
          MainActivityLayoutBinding binding = new MainActivityLayoutBinding(null, view, header, firstFrameLayout, coordinatorLayout, secondFrameLayout, bottomNavigationView, fragmentContainerView);
          // -1L has all 64 bits set, so every dirty flag starts set for the first pass. Each case
          // that builds its binding here makes this assignment before invalidateAll.
          binding.mDirtyFlags = -1L;
          // bindings[0] is the coordinator layout. Its tag is cleared through the field the
          // constructor stored.
          binding.coordinatorLayout.setTag(null);
          binding.setRootTag(view);
          // invalidateAll runs last, after every field, listener, included-binding link and tag
          // clear is in place. Every case keeps this order so it acts on a fully assembled
          // binding.
          binding.invalidateAll();
          return binding;
        }
        // Reached when the tag is non-null but is not the activity_main tag. The received tag is
        // passed into the exception message.
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for activity_main is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          // The activity_splash layout binds to TopNavBindingImpl and uses that class's ids table
          // with a count of 3.
          Object[] bindings = ViewDataBinding.m(view, 3, null, TopNavBindingImpl.sViewsWithIds);
          LinearLayout firstLinearLayout = (LinearLayout) bindings[2];
          LinearLayout secondLinearLayout = (LinearLayout) bindings[1];
          // This constructor takes 0 and null alongside the view. The bound views read above are
          // not passed to it.
          TopNavBindingImpl binding = new TopNavBindingImpl(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for activity_splash is invalid. Received: "));
      }
      case  LAYOUT_CUSTOMVIEWTOAST: {
        if ("layout/custom_view_toast_0".equals(tag)) {
          // No include table and no ids table are passed for this layout. Only indexes 0 to 2 are
          // read.
          Object[] bindings = ViewDataBinding.m(view, 3, null, null);
          TextView firstTextView = (TextView) bindings[2];
          TextView secondTextView = (TextView) bindings[1];
          // The custom_view_toast layout binds to ItemDetailBindingImpl2. The two text views go to
          // the constructor in the order bindings[2], then bindings[1], not in array order.
          ItemDetailBindingImpl2 binding = new ItemDetailBindingImpl2(null, view, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for custom_view_toast is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG: {
        if ("layout/fragment_abv_calculation_method_dialog_0".equals(tag)) {
          // Both the include table and the ids table of ScrollSectionBindingImpl are passed. Only
          // the form selection include at index 2 and the scroll view at index 0 reach the
          // constructor.
          Object[] bindings = ViewDataBinding.m(view, 6, ScrollSectionBindingImpl.sIncludes, ScrollSectionBindingImpl.sViewsWithIds);
          View plainView = (View) bindings[3];
          LayoutFormSelectionBinding formSelection = (LayoutFormSelectionBinding) bindings[2];
          NestedScrollView scrollView = (NestedScrollView) bindings[0];
          TextView textView = (TextView) bindings[4];
          CustomFormElementDivider divider = (CustomFormElementDivider) bindings[5];
          ScrollSectionBindingImpl binding = new ScrollSectionBindingImpl(null, view, formSelection, scrollView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedFormSelection = binding.formSelection;
          // The included binding may be null. Only a non-null one gets its mContainingBinding
          // pointed at this binding, so a missing include does not cause a NullPointerException
          // here.
          if (includedFormSelection != null) {
            includedFormSelection.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.scrollView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_abv_calculation_method_dialog is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTABVRECORDING: {
        if ("layout/fragment_abv_recording_0".equals(tag)) {
          // This layout uses AbvCalculationBindingImpl's tables with a count of 8. Indexes 0 to 7
          // are read below.
          Object[] bindings = ViewDataBinding.m(view, 8, AbvCalculationBindingImpl.sIncludes, AbvCalculationBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
          LayoutFormSelectionBinding formSelection = (LayoutFormSelectionBinding) bindings[4];
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          TextView firstTextView = (TextView) bindings[2];
          TextView secondTextView = (TextView) bindings[3];
          TextView thirdTextView = (TextView) bindings[6];
          AbvCalculationBindingImpl binding = new AbvCalculationBindingImpl(null, view, formSelection, recyclerView, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedFormSelection = binding.formSelection;
          if (includedFormSelection != null) {
            includedFormSelection.mContainingBinding = binding;
          }
          ((ScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_abv_recording is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTARCHIVEDOBJECTS: {
        if ("layout/fragment_archived_objects_0".equals(tag)) {
          // With a single-argument constructor, all field setup for the layout happens inside the
          // binding class. This case only checks the tag. The other single-argument cases below
          // work the same way.
          return new ArchivedObjectsBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_archived_objects is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBASETABHOST: {
        if ("layout/fragment_base_tab_host_0".equals(tag)) {
          return new TabsBinding(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_base_tab_host is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW: {
        if ("layout/fragment_bottomsheet_compose_view_0".equals(tag)) {
          // This layout uses IncludedSheetHeaderBinding for its header rather than
          // IncludedHeaderBinding, and binds only when index 1 is present.
          Object[] bindings = ViewDataBinding.m(view, 3, null, ComposeHeaderBinding.sViewsWithIds);
          Object headerRoot = bindings[1];
          IncludedSheetHeaderBinding header = headerRoot != null ? IncludedSheetHeaderBinding.bind((View) headerRoot) : null;
          ComposeView composeView = (ComposeView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ComposeHeaderBinding binding = new ComposeHeaderBinding(null, view, header, composeView, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_bottomsheet_compose_view is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHANGELED: {
        if ("layout/fragment_change_led_0".equals(tag)) {
          // Only the include table is passed here. Index 1 holds the included form selection and
          // index 0 the root constraint layout.
          Object[] bindings = ViewDataBinding.m(view, 2, FragmentChangeLedBindingImpl.sIncludes, null);
          LayoutFormSelectionBinding formSelection = (LayoutFormSelectionBinding) bindings[1];
          FragmentChangeLedBindingImpl binding = new FragmentChangeLedBindingImpl(null, view, formSelection);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedFormSelection = binding.formSelection;
          if (includedFormSelection != null) {
            includedFormSelection.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_change_led is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHANGENAME: {
        if ("layout/fragment_change_name_0".equals(tag)) {
          return new FragmentChangeNameBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_change_name is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHANGESTANDBYTIME: {
        if ("layout/fragment_change_stand_by_time_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 2, FragmentChangeStandByTimeBindingImpl.sIncludes, null);
          LayoutFormSelectionBinding formSelection = (LayoutFormSelectionBinding) bindings[1];
          FragmentChangeStandByTimeBindingImpl binding = new FragmentChangeStandByTimeBindingImpl(null, view, formSelection);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedFormSelection = binding.formSelection;
          if (includedFormSelection != null) {
            includedFormSelection.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_change_stand_by_time is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHOOSEPROJECT: {
        if ("layout/fragment_choose_project_0".equals(tag)) {
          return new FragmentChooseProjectBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_choose_project is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHOOSEPROJECTSTYLEICON: {
        if ("layout/fragment_choose_project_style_icon_0".equals(tag)) {
          // The header at index 1 may be null, and then the constructor receives null for it. The
          // recycler view at index 2 has no tag cleared.
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentChooseZenvoNixIconBindingImpl.sViewsWithIds);
          Object headerRoot = bindings[1];
          IncludedHeaderBinding header = headerRoot != null ? IncludedHeaderBinding.bind((View) headerRoot) : null;
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          FragmentChooseZenvoNixIconBindingImpl binding = new FragmentChooseZenvoNixIconBindingImpl(null, view, header, recyclerView, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_choose_project_style_icon is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCOMPOSEVIEW: {
        if ("layout/fragment_compose_view_0".equals(tag)) {
          // With a count of 1, only index 0 exists, so the compose view is taken straight from the
          // array.
          ComposeView composeView = (ComposeView) ViewDataBinding.m(view, 1, null, null)[0];
          FragmentComposeViewBindingImpl binding = new FragmentComposeViewBindingImpl(null, view, composeView);
          binding.mDirtyFlags = -1L;
          binding.composeView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_compose_view is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONNECT: {
        if ("layout/fragment_connect_0".equals(tag)) {
          // The count is 11, and the highest index read below is 10.
          Object[] bindings = ViewDataBinding.m(view, 11, null, FragmentConnectBindingImpl.sViewsWithIds);
          View plainView = (View) bindings[5];
          Barrier barrier = (Barrier) bindings[8];
          TextView firstTextView = (TextView) bindings[2];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
          ProgressBar progressBar = (ProgressBar) bindings[9];
          TextView otherTextView = (TextView) bindings[10];
          NestedScrollView scrollView = (NestedScrollView) bindings[4];
          ImageView imageView = (ImageView) bindings[1];
          TextView secondTextView = (TextView) bindings[7];
          TextView thirdTextView = (TextView) bindings[6];
          FragmentConnectBindingImpl binding = new FragmentConnectBindingImpl(null, view, plainView, firstTextView, constraintLayout, imageView, secondTextView, thirdTextView);
          binding.mDirtyFlags = -1L;
          binding.firstTextView.setTag(null);
          // Tags are cleared only on the views the binding stores as fields, plus the root at
          // bindings[0].
          binding.constraintLayout.setTag(null);
          binding.imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_connect is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEBUG: {
        if ("layout/fragment_debug_0".equals(tag)) {
          return new FragmentDebugBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_debug is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVICEDIAGNOSISEASYDENS: {
        if ("layout/fragment_device_diagnosis_easy_dens_0".equals(tag)) {
          return new FragmentTorsaNiaEasyDensBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_device_diagnosis_easy_dens is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVICEGROUPHOST: {
        if ("layout/fragment_device_group_host_0".equals(tag)) {
          // The tab layout at index 1 has its tag cleared. The view pager at index 2 does not.
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentDeviceGroupHostBindingImpl.sViewsWithIds);
          TabLayout tabLayout = (TabLayout) bindings[1];
          ViewPager2 viewPager = (ViewPager2) bindings[2];
          FragmentDeviceGroupHostBindingImpl binding = new FragmentDeviceGroupHostBindingImpl(null, view, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.tabLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_device_group_host is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVICEINFORMATION: {
        if ("layout/fragment_device_information_0".equals(tag)) {
          return new FragmentDeviceInformationBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_device_information is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDMA35AD: {
        if ("layout/fragment_dma35_ad_0".equals(tag)) {
          return new FragmentDma35AdBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_dma35_ad is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEASYDENS1SETTINGS: {
        if ("layout/fragment_easy_dens1_settings_0".equals(tag)) {
          return new FragmentEasyDens1SettingsBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_easy_dens1_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEASYDENS2SETTINGS: {
        if ("layout/fragment_easy_dens2_settings_0".equals(tag)) {
          return new FragmentEasyDens2SettingsBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_easy_dens2_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEASYDEVICESETTINGS: {
        if ("layout/fragment_easy_device_settings_0".equals(tag)) {
          return new FragmentEasyDeviceSettingsBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_easy_device_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFORCEEASYDEVICEUPDATE: {
        if ("layout/fragment_force_easy_device_update_0".equals(tag)) {
          return new FragmentForceEasyDeviceUpdateBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_force_easy_device_update is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFOUNDBLUETOOTHDEVICES: {
        if ("layout/fragment_found_bluetooth_devices_0".equals(tag)) {
          return new FragmentFoundBluetoothDevicesBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_found_bluetooth_devices is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTINFOBOTTOMSHEET: {
        if ("layout/fragment_info_bottom_sheet_0".equals(tag)) {
          // The count is 9, and indexes 0 to 8 are read. Only the third image view and the root
          // layout have their tags cleared.
          Object[] bindings = ViewDataBinding.m(view, 9, null, FragmentInfoBottomSheetBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
          ImageView firstImageView = (ImageView) bindings[6];
          TextView firstTextView = (TextView) bindings[7];
          ImageView secondImageView = (ImageView) bindings[4];
          LinearLayout linearLayout = (LinearLayout) bindings[3];
          ImageView thirdImageView = (ImageView) bindings[1];
          TextView secondTextView = (TextView) bindings[8];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          TextView thirdTextView = (TextView) bindings[5];
          FragmentInfoBottomSheetBindingImpl binding = new FragmentInfoBottomSheetBindingImpl(null, view, firstImageView, firstTextView, secondImageView, thirdImageView, secondTextView, rootLayout, thirdTextView);
          binding.mDirtyFlags = -1L;
          binding.thirdImageView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_info_bottom_sheet is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOADINGDIALOG: {
        if ("layout/fragment_loading_dialog_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 2, null, null);
          TextView textView = (TextView) bindings[1];
          FragmentLoadingDialogBindingImpl binding = new FragmentLoadingDialogBindingImpl(null, view, textView);
          binding.mDirtyFlags = -1L;
          binding.textView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_loading_dialog is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOGINPASSWORD: {
        if ("layout/fragment_login_password_0".equals(tag)) {
          return new FragmentLoginPasswordBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_login_password is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOGS: {
        if ("layout/fragment_logs_0".equals(tag)) {
          return new FragmentLogsBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_logs is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMANAGEACCOUNT: {
        if ("layout/fragment_manage_account_0".equals(tag)) {
          return new FragmentManageAccountBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_manage_account is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMANAGEDEVICES: {
        if ("layout/fragment_manage_devices_0".equals(tag)) {
          return new FragmentManageDevicesBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_manage_devices is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMEASUREABV: {
        if ("layout/fragment_measure_abv_0".equals(tag)) {
          return new FragmentMeasureAbvBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_measure_abv is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMEASUREUNITCONFIGURATIONDIALOG: {
        if ("layout/fragment_measure_unit_configuration_dialog_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 9, null, FragmentMeasureUnitConfigurationDialogBindingImpl.sViewsWithIds);
          TextView firstTextView = (TextView) bindings[1];
          TextView secondTextView = (TextView) bindings[5];
          EditText editText = (EditText) bindings[3];
          TextView thirdTextView = (TextView) bindings[2];
          View plainView = (View) bindings[7];
          TextView fourthTextView = (TextView) bindings[6];
          TextView fifthTextView = (TextView) bindings[8];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          TextView sixthTextView = (TextView) bindings[4];
          FragmentMeasureUnitConfigurationDialogBindingImpl binding = new FragmentMeasureUnitConfigurationDialogBindingImpl(null, view, firstTextView, secondTextView, editText, thirdTextView, fourthTextView, fifthTextView, rootLayout, sixthTextView);
          // The edit-text listener is created for this binding instance before the dirty flags are
          // set. It therefore exists when invalidateAll runs.
          binding.editTextChangeListener = new MultiCallback(binding, 5);
          binding.mDirtyFlags = -1L;
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          binding.editText.setTag(null);
          binding.thirdTextView.setTag(null);
          binding.fourthTextView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.sixthTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_measure_unit_configuration_dialog is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMEASUREMENT: {
        if ("layout/fragment_measurement_0".equals(tag)) {
          // Only the include table is passed for this layout. Indexes 6 and 7 hold the two
          // included bindings.
          Object[] bindings = ViewDataBinding.m(view, 8, FragmentMeasurementBindingImpl.sIncludes, null);
          LayoutMeasurementResultViewBinding measurementResult = (LayoutMeasurementResultViewBinding) bindings[7];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
          LinearLayout linearLayout = (LinearLayout) bindings[3];
          LayoutMeasurementStartViewBinding measurementStart = (LayoutMeasurementStartViewBinding) bindings[6];
          View plainView = (View) bindings[2];
          TextView firstTextView = (TextView) bindings[5];
          TextView secondTextView = (TextView) bindings[4];
          FragmentMeasurementBindingImpl binding = new FragmentMeasurementBindingImpl(null, view, measurementResult, coordinatorLayout, linearLayout, measurementStart, plainView, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedMeasurementResult = binding.measurementResult;
          // Each of the two includes is linked back to this binding separately, and each has its
          // own null check.
          if (includedMeasurementResult != null) {
            includedMeasurementResult.mContainingBinding = binding;
          }
          binding.coordinatorLayout.setTag(null);
          binding.linearLayout.setTag(null);
          ViewDataBinding includedMeasurementStart = binding.measurementStart;
          if (includedMeasurementStart != null) {
            includedMeasurementStart.mContainingBinding = binding;
          }
          binding.plainView.setTag(null);
          ((RelativeLayout) bindings[1]).setTag(null);
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_measurement is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMEASUREMENTUNIT: {
        if ("layout/fragment_measurement_unit_0".equals(tag)) {
          // The count is 4. The included form selection is at index 2 and the text view at index
          // 3.
          Object[] bindings = ViewDataBinding.m(view, 4, FragmentMeasurementUnitBindingImpl.sIncludes, FragmentMeasurementUnitBindingImpl.sViewsWithIds);
          LayoutFormSelectionBinding formSelection = (LayoutFormSelectionBinding) bindings[2];
          TextView textView = (TextView) bindings[3];
          FragmentMeasurementUnitBindingImpl binding = new FragmentMeasurementUnitBindingImpl(null, view, formSelection, textView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedFormSelection = binding.formSelection;
          if (includedFormSelection != null) {
            includedFormSelection.mContainingBinding = binding;
          }
          ((NestedScrollView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_measurement_unit is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG: {
        if ("layout/fragment_measurement_unit_dialog_0".equals(tag)) {
          // The count is 8, and both tables of FragmentMeasurementUnitDialogBindingImpl are
          // passed. Only the include, one text view and the scroll view go to the constructor.
          Object[] bindings = ViewDataBinding.m(view, 8, FragmentMeasurementUnitDialogBindingImpl.sIncludes, FragmentMeasurementUnitDialogBindingImpl.sViewsWithIds);
          View plainView = (View) bindings[3];
          LayoutFormSelectionBinding formSelection = (LayoutFormSelectionBinding) bindings[2];
          TextView textView = (TextView) bindings[7];
          NestedScrollView scrollView = (NestedScrollView) bindings[0];
          CustomFormElementDivider firstDivider = (CustomFormElementDivider) bindings[6];
          TextView otherTextView = (TextView) bindings[4];
          CustomFormElementDivider secondDivider = (CustomFormElementDivider) bindings[5];
          FragmentMeasurementUnitDialogBindingImpl binding = new FragmentMeasurementUnitDialogBindingImpl(null, view, formSelection, textView, scrollView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedFormSelection = binding.formSelection;
          if (includedFormSelection != null) {
            includedFormSelection.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.scrollView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_measurement_unit_dialog is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT: {
        if ("layout/fragment_navigable_dialog_host_fragment_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentNavigableDialogHostFragmentBindingImpl.sViewsWithIds);
          Object headerRoot = bindings[1];
          // The header binding here comes from IncludedSheetHeaderBinding, and binding happens
          // only for a non-null index 1.
          IncludedSheetHeaderBinding header = headerRoot != null ? IncludedSheetHeaderBinding.bind((View) headerRoot) : null;
          FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          FragmentNavigableDialogHostFragmentBindingImpl binding = new FragmentNavigableDialogHostFragmentBindingImpl(null, view, header, fragmentContainerView, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_navigable_dialog_host_fragment is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTONBOARDINGABV: {
        if ("layout/fragment_onboarding_abv_0".equals(tag)) {
          // The count is 11, and indexes 0 to 10 are read. Only the text views at indexes 10 and 9
          // go to the constructor.
          Object[] bindings = ViewDataBinding.m(view, 11, null, FragmentOnboardingAbvBindingImpl.sViewsWithIds);
          LinearLayout linearLayout = (LinearLayout) bindings[8];
          TextView firstTextView = (TextView) bindings[10];
          TextView secondTextView = (TextView) bindings[9];
          TextView thirdTextView = (TextView) bindings[7];
          ImageView firstImageView = (ImageView) bindings[2];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
          ImageView secondImageView = (ImageView) bindings[4];
          ImageView thirdImageView = (ImageView) bindings[3];
          NestedScrollView scrollView = (NestedScrollView) bindings[5];
          TextView fourthTextView = (TextView) bindings[6];
          FragmentOnboardingAbvBindingImpl binding = new FragmentOnboardingAbvBindingImpl(null, view, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_onboarding_abv is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTONBOARDINGABVSTEP: {
        if ("layout/fragment_onboarding_abv_step_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 9, null, FragmentOnboardingAbvStepBindingImpl.sViewsWithIds);
          TextView firstTextView = (TextView) bindings[6];
          TextView secondTextView = (TextView) bindings[5];
          ImageView imageView = (ImageView) bindings[1];
          TextView thirdTextView = (TextView) bindings[8];
          TextView fourthTextView = (TextView) bindings[3];
          NestedScrollView scrollView = (NestedScrollView) bindings[7];
          TextView fifthTextView = (TextView) bindings[4];
          FrameLayout frameLayout = (FrameLayout) bindings[2];
          // The constructor receives seven views and the frame layout, but the text view at index
          // 8 is passed without having its tag cleared.
          FragmentOnboardingAbvStepBindingImpl binding = new FragmentOnboardingAbvStepBindingImpl(null, view, firstTextView, secondTextView, imageView, thirdTextView, fourthTextView, fifthTextView, frameLayout);
          binding.mDirtyFlags = -1L;
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          binding.imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.fourthTextView.setTag(null);
          binding.fifthTextView.setTag(null);
          binding.frameLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_onboarding_abv_step is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPREMIUMPRO: {
        if ("layout/fragment_premium_pro_0".equals(tag)) {
          return new FragmentPremiumProBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_premium_pro is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRECIPEDIALOG: {
        if ("layout/fragment_recipe_dialog_0".equals(tag)) {
          // With a count of 1, index 0 is the only entry, so the frame layout is taken straight
          // from the array.
          FrameLayout frameLayout = (FrameLayout) ViewDataBinding.m(view, 1, null, null)[0];
          FragmentRecipeDialogBindingImpl binding = new FragmentRecipeDialogBindingImpl(null, view, frameLayout);
          binding.mDirtyFlags = -1L;
          binding.frameLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_recipe_dialog is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREGISTEREMAIL: {
        if ("layout/fragment_register_email_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 4, FragmentRegisterEmailBindingImpl.sIncludes, FragmentRegisterEmailBindingImpl.sViewsWithIds);
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          TextView textView = (TextView) bindings[1];
          LayoutAccountInputBinding accountInput = (LayoutAccountInputBinding) bindings[2];
          TextView otherTextView = (TextView) bindings[3];
          FragmentRegisterEmailBindingImpl binding = new FragmentRegisterEmailBindingImpl(null, view, rootLayout, textView, accountInput);
          // The input listener is attached to this binding before the dirty flags are set and
          // before invalidateAll.
          binding.inputChangeListener = new AccountClickHandler(binding, 1);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.textView.setTag(null);
          // The account input include may be null. It is linked back only when present.
          ViewDataBinding includedAccountInput = binding.accountInput;
          if (includedAccountInput != null) {
            includedAccountInput.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_register_email is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREGISTERNAME: {
        if ("layout/fragment_register_name_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 5, FragmentRegisterNameBindingImpl.sIncludes, FragmentRegisterNameBindingImpl.sViewsWithIds);
          LayoutLoadingButtonBinding loadingButton = (LayoutLoadingButtonBinding) bindings[3];
          TextView textView = (TextView) bindings[4];
          LayoutAccountInputBinding accountInput = (LayoutAccountInputBinding) bindings[2];
          FragmentRegisterNameBindingImpl binding = new FragmentRegisterNameBindingImpl(null, view, loadingButton, accountInput);
          // The listener is created before the dirty flags are set. Both includes are linked back
          // further down.
          binding.inputChangeListener = new AccountClickHandler(binding, 2);
          binding.mDirtyFlags = -1L;
          // The loading button include is linked before the root tags are cleared. The account
          // input include is linked after.
          ViewDataBinding includedLoadingButton = binding.loadingButton;
          if (includedLoadingButton != null) {
            includedLoadingButton.mContainingBinding = binding;
          }
          ((FrameLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          ViewDataBinding includedAccountInput = binding.accountInput;
          if (includedAccountInput != null) {
            includedAccountInput.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_register_name is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREGISTEREDDEVICES: {
        if ("layout/fragment_registered_devices_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 6, FragmentRegisteredDevicesBindingImpl.sIncludes, FragmentRegisteredDevicesBindingImpl.sViewsWithIds);
          LayoutLoadingButtonBinding loadingButton = (LayoutLoadingButtonBinding) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          FrameLayout frameLayout = (FrameLayout) bindings[3];
          LayoutLoadingIndicatorBinding loadingIndicator = (LayoutLoadingIndicatorBinding) bindings[2];
          TextView textView = (TextView) bindings[5];
          FragmentRegisteredDevicesBindingImpl binding = new FragmentRegisteredDevicesBindingImpl(null, view, loadingButton, loadingIndicator);
          binding.mDirtyFlags = -1L;
          // Both the loading button and the loading indicator includes are linked back to this
          // binding, each under its own null check.
          ViewDataBinding includedLoadingButton = binding.loadingButton;
          if (includedLoadingButton != null) {
            includedLoadingButton.mContainingBinding = binding;
          }
          ViewDataBinding includedLoadingIndicator = binding.loadingIndicator;
          if (includedLoadingIndicator != null) {
            includedLoadingIndicator.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_registered_devices is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSCANBARCODE: {
        if ("layout/fragment_scan_barcode_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentScanBarcodeBindingImpl.sViewsWithIds);
          TextView textView = (TextView) bindings[1];
          PreviewView previewView = (PreviewView) bindings[2];
          FragmentScanBarcodeBindingImpl binding = new FragmentScanBarcodeBindingImpl(null, view, textView, previewView);
          binding.mDirtyFlags = -1L;
          binding.textView.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_scan_barcode is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETAVATAR: {
        if ("layout/fragment_set_avatar_0".equals(tag)) {
          // The count is 8. The loading button include at index 3 is the only include in this
          // layout.
          Object[] bindings = ViewDataBinding.m(view, 8, FragmentSetAvatarBindingImpl.sIncludes, FragmentSetAvatarBindingImpl.sViewsWithIds);
          TextView firstTextView = (TextView) bindings[2];
          ImageView firstImageView = (ImageView) bindings[7];
          LayoutLoadingButtonBinding loadingButton = (LayoutLoadingButtonBinding) bindings[3];
          TextView secondTextView = (TextView) bindings[4];
          FrameLayout frameLayout = (FrameLayout) bindings[6];
          TextView thirdTextView = (TextView) bindings[5];
          ImageView secondImageView = (ImageView) bindings[1];
          FragmentSetAvatarBindingImpl binding = new FragmentSetAvatarBindingImpl(null, view, firstTextView, firstImageView, loadingButton, secondImageView);
          binding.mDirtyFlags = -1L;
          binding.firstTextView.setTag(null);
          ViewDataBinding includedLoadingButton = binding.loadingButton;
          if (includedLoadingButton != null) {
            includedLoadingButton.mContainingBinding = binding;
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.secondImageView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_set_avatar is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(view);
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_sign_up is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSWIPEABLEINFOCARDS: {
        if ("layout/fragment_swipeable_info_cards_0".equals(tag)) {
          // With no tables passed and a count of 2, only the root at index 0 and the recycler view
          // at index 1 are read.
          Object[] bindings = ViewDataBinding.m(view, 2, null, null);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          FragmentSwipeableInfoCardsBindingImpl binding = new FragmentSwipeableInfoCardsBindingImpl(null, view, recyclerView);
          binding.mDirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_swipeable_info_cards is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT: {
        if ("layout/fragment_temperature_coefficient_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.m(view, 7, null, FragmentTemperatureCoefficientBindingImpl.sViewsWithIds);
          LinearLayout linearLayout = (LinearLayout) bindings[3];
          TextView otherTextView = (TextView) bindings[4];
          KeyboardEditText keyboardEditText = (KeyboardEditText) bindings[2];
          TextView firstTextView = (TextView) bindings[1];
          TextView secondTextView = (TextView) bindings[6];
          TextView thirdTextView = (TextView) bindings[5];
          FragmentTemperatureCoefficientBindingImpl binding = new FragmentTemperatureCoefficientBindingImpl(null, view, keyboardEditText, firstTextView, secondTextView, thirdTextView);
          // The text-change listener is created for this binding before the dirty flags are set.
          // It therefore exists when invalidateAll runs.
          binding.textChangeListener = new TypeDispatcher(binding, 5);
          binding.mDirtyFlags = -1L;
          // Only the keyboard edit text, the first text view and the scroll view root have their
          // tags cleared.
          binding.keyboardEditText.setTag(null);
          binding.firstTextView.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_temperature_coefficient is invalid. Received: "));
      }
    }
    // Reached only when a local id between 1 and 50 has no case above. The static block currently
    // gives every id in that range a case.
    return null;
  }

  /**
   * Returns the mappers this module depends on. The list holds only the base adapters mapper from
   * the androidx data binding library. The starting capacity of 1 matches that single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds one inflated view for a layout id. It looks up the local id, checks that the view has a
   * tag, and sends ids 1 to 50 to getDataBinderInFirstBlock. Everything from 51 up is handled by
   * the switch in this method.
   */
  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // This turns the framework resource id into the local id used by the switches. The resource id
    // itself is never switched on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold. Local ids start at 1, so 0 here
    // means the resource id is not one of this module's layouts. Such a call skips the tag check
    // and returns null at the end of the method. No local id may ever be set to 0, or its layout
    // would be treated as unknown.
    if(localizedLayoutId > 0) {
      // This reads the view's plain tag, not a keyed tag. That plain tag is what each case
      // compares against its layout string.
      final Object tag = view.getTag();
      // A view without a tag is rejected before any case runs, with a RuntimeException. Every case
      // can therefore assume tag is non-null. A tag that is present but does not match is rejected
      // by the case itself, with an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // The block number is (localizedLayoutId - 1) / 50. Ids 1 to 50 give block 0, ids 51 to 100
      // give block 1, and 101 gives block 2. For example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 =
      // 1, and 101 gives 100 / 50 = 2. Only block 0 goes to getDataBinderInFirstBlock. Blocks 1
      // and 2 both fall through to the switch below, which is why LAYOUT_LAYOUTUNITPICKER (101)
      // sits among the 51 to 100 cases. A case for an id of 51 or more placed in the first-block
      // method can never be reached, and the same holds for an id of 50 or less placed in the
      // switch below.
      if (block == 0) {
        return getDataBinderInFirstBlock(localizedLayoutId, view, tag);
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTOOLSRESULT: {
          if ("layout/fragment_tools_result_0".equals(tag)) {
            // The count is 10. Indexes 4 and 5 hold the two included bindings, and both are linked
            // back further down.
            Object[] bindings = ViewDataBinding.m(view, 10, FragmentToolsResultBindingImpl.sIncludes, FragmentToolsResultBindingImpl.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[7];
            View plainView = (View) bindings[9];
            FrameLayout frameLayout = (FrameLayout) bindings[3];
            LayoutMeasureResultFeedbackBinding resultFeedback = (LayoutMeasureResultFeedbackBinding) bindings[5];
            MeasurementLineView firstLineView = (MeasurementLineView) bindings[6];
            MeasurementLineView secondLineView = (MeasurementLineView) bindings[1];
            TextView firstTextView = (TextView) bindings[8];
            TextView secondTextView = (TextView) bindings[2];
            LayoutSwipeUpResultViewBinding swipeUpResult = (LayoutSwipeUpResultViewBinding) bindings[4];
            FragmentToolsResultBindingImpl binding = new FragmentToolsResultBindingImpl(null, view, frameLayout, resultFeedback, firstLineView, secondLineView, firstTextView, secondTextView, swipeUpResult);
            binding.mDirtyFlags = -1L;
            binding.frameLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The result feedback include is linked between the tag clears. The swipe-up result
            // include is linked after them. Both are checked for null.
            ViewDataBinding includedResultFeedback = binding.resultFeedback;
            if (includedResultFeedback != null) {
              includedResultFeedback.mContainingBinding = binding;
            }
            binding.secondLineView.setTag(null);
            binding.secondTextView.setTag(null);
            ViewDataBinding includedSwipeUpResult = binding.swipeUpResult;
            if (includedSwipeUpResult != null) {
              includedSwipeUpResult.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_tools_result is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTRIGGERERROR: {
          if ("layout/fragment_trigger_error_0".equals(tag)) {
            return new FragmentTriggerErrorBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_trigger_error is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTRIGGERWARNING: {
          if ("layout/fragment_trigger_warning_0".equals(tag)) {
            return new FragmentCalnoTorBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_trigger_warning is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            // The count is 4. The root at index 0 is the only entry this case uses after
            // construction.
            Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentUserBindingImpl.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            Button firstButton = (Button) bindings[3];
            Button secondButton = (Button) bindings[2];
            // This constructor takes 0 and null alongside the view. None of the bound views read
            // above are passed to it.
            FragmentUserBindingImpl binding = new FragmentUserBindingImpl(0, view, null);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_user is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTZEROADJUSTMENTEASYDENS: {
          if ("layout/fragment_zero_adjustment_easy_dens_0".equals(tag)) {
            return new FragmentZeroAdjustmentEasyDensBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for fragment_zero_adjustment_easy_dens is invalid. Received: "));
        }
        case  LAYOUT_ITEMARCHIVEDOBJECT: {
          if ("layout/item_archived_object_0".equals(tag)) {
            return new ItemArchivedObjectBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_archived_object is invalid. Received: "));
        }
        case  LAYOUT_ITEMCHOOSEPROJECT: {
          if ("layout/item_choose_project_0".equals(tag)) {
            // With a count of 1, the text view at index 0 is the only bound view in this layout.
            TextView textView = (TextView) ViewDataBinding.m(view, 1, null, null)[0];
            ItemChooseProjectBindingImpl binding = new ItemChooseProjectBindingImpl(null, view, textView);
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            // This layout has no setRootTag call. The binding is stored on the view under the
            // dataBinding key instead. Android keeps keyed tags apart from the plain tag, so the
            // setTag(null) just above and this keyed setTag do not overwrite each other. The same
            // holds in the other one-view cases that end this way.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_choose_project is invalid. Received: "));
        }
        case  LAYOUT_ITEMCHOOSEPROJECTSTYLE: {
          if ("layout/item_choose_project_style_0".equals(tag)) {
            return new ItemChooseZenvoNixBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_choose_project_style is invalid. Received: "));
        }
        case  LAYOUT_ITEMCUSTOMSEGMENTCONTROL: {
          if ("layout/item_custom_segment_control_0".equals(tag)) {
            return new ItemCustomSegmentControlBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_custom_segment_control is invalid. Received: "));
        }
        case  LAYOUT_ITEMDETAILRESULTS: {
          if ("layout/item_detail_results_0".equals(tag)) {
            return new ItemDetailResultsBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_detail_results is invalid. Received: "));
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            return new ItemFeatureBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_feature is invalid. Received: "));
        }
        case  LAYOUT_ITEMHORIZONTALPICKERSCROLLVIEW: {
          if ("layout/item_horizontal_picker_scrollview_0".equals(tag)) {
            // This is the same one-view pattern as item_choose_project: the binding is stored
            // under the dataBinding key rather than through setRootTag.
            TextView textView = (TextView) ViewDataBinding.m(view, 1, null, null)[0];
            ItemHorizontalPickerScrollviewBindingImpl binding = new ItemHorizontalPickerScrollviewBindingImpl(null, view, textView);
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_horizontal_picker_scrollview is invalid. Received: "));
        }
        case  LAYOUT_ITEMPREMIUMFEATURE: {
          if ("layout/item_premium_feature_0".equals(tag)) {
            // The count is 3. The image view at index 2 is read but not passed to the constructor,
            // and only the text view and the root have their tags cleared.
            Object[] bindings = ViewDataBinding.m(view, 3, null, ItemPremiumFeatureBindingImpl.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            TextView textView = (TextView) bindings[1];
            ItemPremiumFeatureBindingImpl binding = new ItemPremiumFeatureBindingImpl(null, view, textView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_premium_feature is invalid. Received: "));
        }
        case  LAYOUT_ITEMPREMIUMPRODURATION: {
          if ("layout/item_premium_pro_duration_0".equals(tag)) {
            return new ItemPremiumProDurationBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_premium_pro_duration is invalid. Received: "));
        }
        case  LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW: {
          if ("layout/item_projects_list_view_popupwindow_0".equals(tag)) {
            return new ItemProjectsListViewPopupwindowBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_projects_list_view_popupwindow is invalid. Received: "));
        }
        case  LAYOUT_ITEMSWIPEABLEINFOCARD: {
          if ("layout/item_swipeable_info_card_0".equals(tag)) {
            return new ItemSwipeableInfoCardBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_swipeable_info_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMVIEWFOUNDBLUETOOTHDEVICES: {
          if ("layout/item_view_found_bluetooth_devices_0".equals(tag)) {
            return new ItemViewFoundBluetoothDevicesBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_view_found_bluetooth_devices is invalid. Received: "));
        }
        case  LAYOUT_ITEMVIEWLOGS: {
          if ("layout/item_view_logs_0".equals(tag)) {
            return new ItemViewLogsBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for item_view_logs is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTACCOUNTINPUT: {
          if ("layout/layout_account_input_0".equals(tag)) {
            return new LayoutAccountInputBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_account_input is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTBADGEVIEW: {
          if ("layout/layout_badge_view_0".equals(tag)) {
            // The single bound view is an AppCompatTextView. The binding is stored under the
            // dataBinding key, as in the other one-view cases.
            AppCompatTextView textView = (AppCompatTextView) ViewDataBinding.m(view, 1, null, null)[0];
            LayoutBadgeViewBindingImpl binding = new LayoutBadgeViewBindingImpl(null, view, textView);
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_badge_view is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMADDNEWDEVICE: {
          if ("layout/layout_form_add_new_device_0".equals(tag)) {
            return new LayoutFormAddNewDeviceBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_add_new_device is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMMEASUREMENTVALUE: {
          if ("layout/layout_form_measurement_value_0".equals(tag)) {
            return new LayoutFormMeasurementValueBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_measurement_value is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMSELECTION: {
          if ("layout/layout_form_selection_0".equals(tag)) {
            return new LayoutFormSelectionBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_selection is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMSELECTIONITEM: {
          if ("layout/layout_form_selection_item_0".equals(tag)) {
            // The count is 7. The barrier at index 6 is read but not passed to the constructor.
            // The remaining five views and the root have their tags cleared.
            Object[] bindings = ViewDataBinding.m(view, 7, null, LayoutFormSelectionItemBindingImpl.sViewsWithIds);
            ImageView firstImageView = (ImageView) bindings[5];
            Barrier barrier = (Barrier) bindings[6];
            TextView firstTextView = (TextView) bindings[3];
            ImageView secondImageView = (ImageView) bindings[4];
            TextView secondTextView = (TextView) bindings[2];
            TextView thirdTextView = (TextView) bindings[1];
            LayoutFormSelectionItemBindingImpl binding = new LayoutFormSelectionItemBindingImpl(null, view, firstImageView, firstTextView, secondImageView, secondTextView, thirdTextView);
            binding.mDirtyFlags = -1L;
            binding.firstImageView.setTag(null);
            binding.firstTextView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.secondImageView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.thirdTextView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_selection_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMSTANDARDELEMENT: {
          if ("layout/layout_form_standard_element_0".equals(tag)) {
            // Only the include table is passed. The badge view include at index 5 is linked back
            // to this binding before the other tags are cleared.
            Object[] bindings = ViewDataBinding.m(view, 6, LayoutFormStandardElementBindingImpl.sIncludes, null);
            LayoutBadgeViewBinding badgeView = (LayoutBadgeViewBinding) bindings[5];
            TextView firstTextView = (TextView) bindings[2];
            TextView secondTextView = (TextView) bindings[1];
            ImageView firstImageView = (ImageView) bindings[3];
            ImageView secondImageView = (ImageView) bindings[4];
            LayoutFormStandardElementBindingImpl binding = new LayoutFormStandardElementBindingImpl(null, view, badgeView, firstTextView, secondTextView, firstImageView, secondImageView);
            binding.mDirtyFlags = -1L;
            ViewDataBinding includedBadgeView = binding.badgeView;
            if (includedBadgeView != null) {
              includedBadgeView.mContainingBinding = binding;
            }
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.firstImageView.setTag(null);
            binding.secondImageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_standard_element is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMSTARTTEXTENDBUTTON: {
          if ("layout/layout_form_start_text_end_button_0".equals(tag)) {
            return new LayoutFormStartTextEndButtonBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_start_text_end_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMSWITCH: {
          if ("layout/layout_form_switch_0".equals(tag)) {
            // The count is 4. The switch at index 3 goes to the constructor, but its tag is not
            // cleared.
            Object[] bindings = ViewDataBinding.m(view, 4, null, LayoutFormSwitchBindingImpl.sViewsWithIds);
            TextView firstTextView = (TextView) bindings[2];
            SwitchCompat switchCompat = (SwitchCompat) bindings[3];
            TextView secondTextView = (TextView) bindings[1];
            LayoutFormSwitchBindingImpl binding = new LayoutFormSwitchBindingImpl(null, view, firstTextView, switchCompat, secondTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_switch is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMTEXTPROBADGE: {
          if ("layout/layout_form_text_pro_badge_0".equals(tag)) {
            return new LayoutFormTextProBadgeBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_form_text_pro_badge is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTHORIZONTALPICKERSCROLLVIEW: {
          if ("layout/layout_horizontal_picker_scrollview_0".equals(tag)) {
            // The horizontal scroll view at index 0 is the root. It is cleared through the array,
            // while the linear layout at index 1 is a field.
            Object[] bindings = ViewDataBinding.m(view, 2, null, null);
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            LayoutHorizontalPickerScrollviewBindingImpl binding = new LayoutHorizontalPickerScrollviewBindingImpl(null, view, linearLayout);
            binding.mDirtyFlags = -1L;
            ((HorizontalScrollView) bindings[0]).setTag(null);
            binding.linearLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_horizontal_picker_scrollview is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW: {
          if ("layout/layout_list_view_popupwindow_0".equals(tag)) {
            return new LayoutListViewPopupwindowBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_list_view_popupwindow is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW: {
          if ("layout/layout_list_view_sorting_popupwindow_0".equals(tag)) {
            // Only the include table is passed. Indexes 2 to 4 hold three includes of the same
            // item binding type.
            Object[] bindings = ViewDataBinding.m(view, 5, LayoutListViewSortingPopupwindowBindingImpl.sIncludes, null);
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            // The three included items are read from bindings[3], bindings[2] and bindings[4], and
            // passed in that order as first, second and third. The field order does not follow the
            // array order, so reordering these lines changes which include each field holds.
            ItemProjectsListViewPopupwindowBinding firstItem = (ItemProjectsListViewPopupwindowBinding) bindings[3];
            ItemProjectsListViewPopupwindowBinding secondItem = (ItemProjectsListViewPopupwindowBinding) bindings[2];
            ItemProjectsListViewPopupwindowBinding thirdItem = (ItemProjectsListViewPopupwindowBinding) bindings[4];
            LayoutListViewSortingPopupwindowBindingImpl binding = new LayoutListViewSortingPopupwindowBindingImpl(null, view, rootLayout, firstItem, secondItem, thirdItem);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[1]).setTag(null);
            binding.rootLayout.setTag(null);
            ViewDataBinding includedFirstItem = binding.firstItem;
            if (includedFirstItem != null) {
              includedFirstItem.mContainingBinding = binding;
            }
            ViewDataBinding includedSecondItem = binding.secondItem;
            if (includedSecondItem != null) {
              includedSecondItem.mContainingBinding = binding;
            }
            ViewDataBinding includedThirdItem = binding.thirdItem;
            if (includedThirdItem != null) {
              includedThirdItem.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_list_view_sorting_popupwindow is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTLOADINGBUTTON: {
          if ("layout/layout_loading_button_0".equals(tag)) {
            // No tables are passed. Both the text view and the progress bar at indexes 1 and 2 are
            // fields and have their tags cleared.
            Object[] bindings = ViewDataBinding.m(view, 3, null, null);
            TextView textView = (TextView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[2];
            LayoutLoadingButtonBindingImpl binding = new LayoutLoadingButtonBindingImpl(null, view, textView, progressBar);
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            binding.progressBar.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_loading_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTLOADINGINDICATOR: {
          if ("layout/layout_loading_indicator_0".equals(tag)) {
            // With a count of 1, the progress bar at index 0 is the only bound view. The binding
            // is stored under the dataBinding key.
            ProgressBar progressBar = (ProgressBar) ViewDataBinding.m(view, 1, null, null)[0];
            LayoutLoadingIndicatorBindingImpl binding = new LayoutLoadingIndicatorBindingImpl(null, view, progressBar);
            binding.mDirtyFlags = -1L;
            binding.progressBar.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_loading_indicator is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION: {
          if ("layout/layout_measure_abv_devices_connection_0".equals(tag)) {
            return new LayoutMeasureAbvDevicesConnectionBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_abv_devices_connection is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_action_item_0".equals(tag)) {
            return new LayoutMeasureAbvDevicesConnectionActionItemBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_abv_devices_connection_action_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_item_0".equals(tag)) {
            // The count is 4. The plain view at index 3 goes to the constructor, but its tag is
            // not cleared.
            Object[] bindings = ViewDataBinding.m(view, 4, null, LayoutMeasureAbvDevicesConnectionItemBindingImpl.sViewsWithIds);
            View plainView = (View) bindings[3];
            ImageView firstImageView = (ImageView) bindings[1];
            ImageView secondImageView = (ImageView) bindings[2];
            LayoutMeasureAbvDevicesConnectionItemBindingImpl binding = new LayoutMeasureAbvDevicesConnectionItemBindingImpl(null, view, plainView, firstImageView, secondImageView);
            binding.mDirtyFlags = -1L;
            binding.firstImageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.secondImageView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_abv_devices_connection_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULT: {
          if ("layout/layout_measure_abv_measure_result_0".equals(tag)) {
            // The count is 7, and the views at indexes 1 to 6 are read. Only some of them reach
            // the constructor, which also takes a trailing null.
            Object[] bindings = ViewDataBinding.m(view, 7, null, LayoutMeasureAbvMeasureResultBindingImpl.sViewsWithIds);
            TextView firstTextView = (TextView) bindings[1];
            FrameLayout frameLayout = (FrameLayout) bindings[4];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
            TextView secondTextView = (TextView) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            TextView thirdTextView = (TextView) bindings[6];
            // Unlike the other cases, this constructor takes the view first and the bound views in
            // a different order. The tags are cleared through the binding's own fields
            // firstBoundView, secondBoundView and thirdBoundView, not through the locals above.
            LayoutMeasureAbvMeasureResultBindingImpl binding = new LayoutMeasureAbvMeasureResultBindingImpl(view, linearLayout, firstTextView, secondTextView, constraintLayout, null);
            binding.mDirtyFlags = -1L;
            binding.firstBoundView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.secondBoundView.setTag(null);
            binding.thirdBoundView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_abv_measure_result is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM: {
          if ("layout/layout_measure_abv_measure_result_item_0".equals(tag)) {
            return new LayoutMeasureAbvMeasureResultItemBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_abv_measure_result_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREABVSTART: {
          if ("layout/layout_measure_abv_start_0".equals(tag)) {
            return new LayoutMeasureAbvStartBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_abv_start is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASURERESULTFEEDBACK: {
          if ("layout/layout_measure_result_feedback_0".equals(tag)) {
            return new LayoutMeasureResultFeedbackBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_result_feedback is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREUNITBUBBLE: {
          if ("layout/layout_measure_unit_bubble_0".equals(tag)) {
            return new LayoutMeasureUnitBubbleBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measure_unit_bubble is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREMENTRESULTVIEW: {
          if ("layout/layout_measurement_result_view_0".equals(tag)) {
            // Two unit bubble includes of the same type sit at indexes 3 and 4. Each is linked
            // back separately.
            Object[] bindings = ViewDataBinding.m(view, 6, LayoutMeasurementResultViewBindingImpl.sIncludes, LayoutMeasurementResultViewBindingImpl.sViewsWithIds);
            View plainView = (View) bindings[5];
            LayoutMeasureUnitBubbleBinding firstUnitBubble = (LayoutMeasureUnitBubbleBinding) bindings[3];
            TextView firstTextView = (TextView) bindings[1];
            LayoutMeasureUnitBubbleBinding secondUnitBubble = (LayoutMeasureUnitBubbleBinding) bindings[4];
            TextView secondTextView = (TextView) bindings[2];
            LayoutMeasurementResultViewBindingImpl binding = new LayoutMeasurementResultViewBindingImpl(null, view, firstUnitBubble, firstTextView, secondUnitBubble, secondTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding includedFirstUnitBubble = binding.firstUnitBubble;
            if (includedFirstUnitBubble != null) {
              includedFirstUnitBubble.mContainingBinding = binding;
            }
            binding.firstTextView.setTag(null);
            ViewDataBinding includedSecondUnitBubble = binding.secondUnitBubble;
            if (includedSecondUnitBubble != null) {
              includedSecondUnitBubble.mContainingBinding = binding;
            }
            binding.secondTextView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measurement_result_view is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMEASUREMENTSTARTVIEW: {
          if ("layout/layout_measurement_start_view_0".equals(tag)) {
            // The count is 6. The line view at index 5 goes to the constructor, but its tag is not
            // cleared.
            Object[] bindings = ViewDataBinding.m(view, 6, null, LayoutMeasurementStartViewBindingImpl.sViewsWithIds);
            MeasurementLineView lineView = (MeasurementLineView) bindings[5];
            LinearLayout linearLayout = (LinearLayout) bindings[4];
            TextView firstTextView = (TextView) bindings[3];
            TextView secondTextView = (TextView) bindings[2];
            View plainView = (View) bindings[1];
            LayoutMeasurementStartViewBindingImpl binding = new LayoutMeasurementStartViewBindingImpl(null, view, lineView, linearLayout, firstTextView, secondTextView, plainView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.linearLayout.setTag(null);
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.plainView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_measurement_start_view is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTPHOTOGALLERY: {
          if ("layout/layout_photo_gallery_0".equals(tag)) {
            // With a count of 1, only the root at index 0 is read. This constructor takes 0 and
            // null alongside the view.
            Object[] bindings = ViewDataBinding.m(view, 1, null, null);
            LayoutPhotoGalleryBindingImpl binding = new LayoutPhotoGalleryBindingImpl(0, view, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_photo_gallery is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTPROJECTSTYLE: {
          if ("layout/layout_project_style_0".equals(tag)) {
            // The single bound image view is at index 0. The binding is stored under the
            // dataBinding key.
            ImageView imageView = (ImageView) ViewDataBinding.m(view, 1, null, null)[0];
            LayoutZenvoNixBindingImpl binding = new LayoutZenvoNixBindingImpl(null, view, imageView);
            binding.mDirtyFlags = -1L;
            binding.imageView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_project_style is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW: {
          if ("layout/layout_recipes_list_view_popupwindow_0".equals(tag)) {
            return new LayoutRecipesListViewPopupwindowBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_recipes_list_view_popupwindow is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTRESETPASSWORD: {
          if ("layout/layout_reset_password_0".equals(tag)) {
            // Only the include table is passed. Indexes 1 and 2 hold two account input includes of
            // the same type.
            Object[] bindings = ViewDataBinding.m(view, 3, LayoutResetPasswordBindingImpl.sIncludes, null);
            LayoutAccountInputBinding firstAccountInput = (LayoutAccountInputBinding) bindings[1];
            LayoutAccountInputBinding secondAccountInput = (LayoutAccountInputBinding) bindings[2];
            LayoutResetPasswordBindingImpl binding = new LayoutResetPasswordBindingImpl(null, view, firstAccountInput, secondAccountInput);
            // Each of the two input listeners gets its own handler object for this binding. The
            // two differ only in their second argument.
            binding.firstInputListener = new ClickHandler(binding, 0);
            binding.secondInputListener = new ClickHandler(binding, 1);
            binding.mDirtyFlags = -1L;
            ViewDataBinding includedFirstAccountInput = binding.firstAccountInput;
            if (includedFirstAccountInput != null) {
              includedFirstAccountInput.mContainingBinding = binding;
            }
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBinding includedSecondAccountInput = binding.secondAccountInput;
            if (includedSecondAccountInput != null) {
              includedSecondAccountInput.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_reset_password is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSCANINPUT: {
          if ("layout/layout_scan_input_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.m(view, 3, null, LayoutScanInputBindingImpl.sViewsWithIds);
            EditText editText = (EditText) bindings[1];
            ImageView imageView = (ImageView) bindings[2];
            LayoutScanInputBindingImpl binding = new LayoutScanInputBindingImpl(null, view, editText);
            // The edit-text listener is created before the dirty flags are set. The image view at
            // index 2 is read but not passed to the constructor.
            binding.editTextChangeListener = new MultiCallback(binding, 7);
            binding.mDirtyFlags = -1L;
            binding.editText.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_scan_input is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSEGMENTEDUICONTROL: {
          if ("layout/layout_segmented_ui_control_0".equals(tag)) {
            return new LayoutSegmentedUiControlBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_segmented_ui_control is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSWIPEUPRESULTVIEW: {
          if ("layout/layout_swipe_up_result_view_0".equals(tag)) {
            return new LayoutSwipeUpResultViewBindingImpl(view);
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_swipe_up_result_view is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTUNITPICKER: {
          if ("layout/layout_unit_picker_0".equals(tag)) {
            // The index layout matches the fragment_measurement_unit_dialog case: the include is
            // at 2, the scroll view at 0, and the constraint layout at 1.
            Object[] bindings = ViewDataBinding.m(view, 8, LayoutUnitPickerBindingImpl.sIncludes, LayoutUnitPickerBindingImpl.sViewsWithIds);
            View plainView = (View) bindings[3];
            LayoutFormSelectionBinding formSelection = (LayoutFormSelectionBinding) bindings[2];
            TextView textView = (TextView) bindings[7];
            NestedScrollView scrollView = (NestedScrollView) bindings[0];
            CustomFormElementDivider firstDivider = (CustomFormElementDivider) bindings[6];
            TextView otherTextView = (TextView) bindings[4];
            CustomFormElementDivider secondDivider = (CustomFormElementDivider) bindings[5];
            LayoutUnitPickerBindingImpl binding = new LayoutUnitPickerBindingImpl(null, view, formSelection, scrollView);
            binding.mDirtyFlags = -1L;
            ViewDataBinding includedFormSelection = binding.formSelection;
            if (includedFormSelection != null) {
              includedFormSelection.mContainingBinding = binding;
            }
            ((ConstraintLayout) bindings[1]).setTag(null);
            binding.scrollView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for layout_unit_picker is invalid. Received: "));
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local id of 51 or more
    // has no case in the switch above.
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never read when there is no
    // first view.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout in this module, only the first view's tag is checked. A null tag there throws
      // a RuntimeException, matching the rule in b.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
