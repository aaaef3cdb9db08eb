/*
 * Turns the root view of an inflated layout into that layout's data-binding object, for 101
 * layouts. A static SparseIntArray maps each R.layout id to a local id from 1 to 101.
 * getDataBinder checks that the root view has a tag, sends ids 1 to 50 to
 * getDataBinderInFirstBlock and handles 51 to 101 itself. A case accepts only its own
 * "layout/<name>_0" tag. It then either hands the root view to a binding constructor, or builds
 * the binding from the array LayoutBindings.m returns, marks it dirty, stores it on the root view
 * and calls invalidateAll. getLayoutId and convertBrIdToString map tags and BR ids back through
 * reflection.
 */
package com.jalrezo.masterapp;

import app.ui.binding.AbvCalculationBindingImpl;
import app.ui.binding.AccountClickHandler;
import app.ui.binding.ArchivedObjectsBindingImpl;
import app.ui.binding.ClickHandler;
import app.ui.binding.ActionBarBinding;
import app.ui.binding.FormSelectionBinding;
import app.ui.binding.FragmentChangeNameBinding;
import app.ui.binding.FragmentChangeStandByTimeBindingImpl;
import app.ui.binding.ProjectListBinding;
import app.ui.binding.ListHostFilledBinding;
import app.ui.binding.ComposeFragmentBindingImpl;
import app.ui.binding.ConnectionBinding;
import app.ui.binding.DebugMenuBinding;
import app.ui.binding.ContactSupportBinding;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.FormElementsBinding;
import app.ui.binding.DmaAdBinding;
import app.ui.binding.DeviceDetailBinding;
import app.ui.binding.FragmentHomeEasydensBinding;
import app.ui.binding.EasyDensSettingsBinding;
import app.ui.binding.DeviceInfoBinding;
import app.ui.binding.ItemListBinding;
import app.ui.binding.CardDialogBinding;
import app.ui.binding.LoadingTextViewBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.ListBindingImpl;
import app.ui.binding.AccountBindingImpl;
import app.ui.binding.DeviceFormBinding;
import app.ui.binding.MeasureAbvBinding;
import app.ui.binding.SelectionDetailBinding;
import app.ui.binding.FragmentMeasurementBindingImpl;
import app.ui.binding.FragmentMeasurementUnitBindingImpl;
import app.ui.binding.SelectionItemDetailedBinding;
import app.ui.binding.DialogHostFilledBinding;
import app.ui.binding.FragmentOnboardingAbvBindingImpl;
import app.ui.binding.PremiumScreenBinding;
import app.ui.binding.FrameLayoutBindingImpl;
import app.ui.binding.EmailInputBinding;
import app.ui.binding.FullNameFormBinding;
import app.ui.binding.DevicesListBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.WelcomeScreenBinding;
import app.ui.binding.RecyclerViewBinding;
import app.ui.binding.CustomParameterBinding;
import app.ui.binding.ToolResultBinding;
import app.ui.binding.ElementButtonsBinding;
import app.ui.binding.CalnoTorBindingImpl;
import app.ui.binding.LoginButtonsBindingImpl;
import app.ui.binding.AdjustmentInfoBindingImpl;
import app.ui.binding.AppBarBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ItemArchivedObjectBindingImpl;
import app.ui.binding.MeasureTypeBinding;
import app.ui.binding.ZenvoNixBinding;
import app.ui.binding.SegmentedItemBinding;
import app.ui.binding.CustomViewToastBindingImpl;
import app.ui.binding.DetailResultFilledBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.ItemLabelSelectedBinding;
import app.ui.binding.TextValueFilledBinding;
import app.ui.binding.ProDurationItemBindingImpl;
import app.ui.binding.FormRowBinding;
import app.ui.binding.IconItemBinding;
import app.ui.binding.EmojiItemBinding;
import app.ui.binding.ItemDetailBindingImpl;
import app.ui.binding.TransactionItemBinding;
import app.ui.binding.TextInputBinding;
import app.ui.binding.LayoutAccountInputBindingImpl;
import app.ui.binding.TextBinding;
import app.ui.binding.LayoutBadgeViewBindingImpl;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ResultValueBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.FormStandardElementBinding;
import app.ui.binding.ResultBadgeBinding;
import app.ui.binding.ProgressItemBinding;
import app.ui.binding.AccountSwitchBindingImpl;
import app.ui.binding.BadgeTextBindingImpl;
import app.ui.binding.HorizontalPickerBindingImpl;
import app.ui.binding.ArchivedProjectItemBindingImpl;
import app.ui.binding.SortingPopupBinding;
import app.ui.binding.LoadingStatusBinding;
import app.ui.binding.EnabledTextBinding;
import app.ui.binding.LayoutLoadingIndicatorBinding;
import app.ui.binding.LayoutLoadingIndicatorBindingImpl;
import app.ui.binding.AnimationBorderBinding;
import app.ui.binding.MeasureAbvConnectionItemBinding;
import app.ui.binding.SwitchLabelBinding;
import app.ui.binding.LayoutMeasureAbvMeasureResultItemBindingImpl;
import app.ui.binding.MeasurementCardBinding;
import app.ui.binding.TemperatureBindingBase;
import app.ui.binding.TemperatureItemBinding;
import app.ui.binding.TextPairBindingBase;
import app.ui.binding.TextPairBinding;
import app.ui.binding.DualInputBinding;
import app.ui.binding.DualInputBindingImpl;
import app.ui.binding.MeasurementLineBinding;
import app.ui.binding.LayoutMeasurementStartViewBindingImpl;
import app.ui.binding.LayoutPhotoGalleryBindingImpl;
import app.ui.binding.ImageDrawableBinding;
import app.ui.binding.ProjectPopupItemBindingImpl;
import app.ui.binding.PasswordChangeBinding;
import app.ui.binding.SearchFieldBinding;
import app.ui.binding.SegmentControlBinding;
import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.ResultTextBinding;
import app.ui.binding.SectionFormBinding;
import app.ui.binding.LayoutBindings;
import app.ui.binding.MainActivityLayoutBinding;
import app.ui.binding.ScrollSectionBindingImpl;
import app.ui.binding.TabsBinding;
import app.ui.binding.TopNavBindingImpl;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

/**
 * Holds no instance state. Every method reads only the static INTERNAL_LAYOUT_ID_LOOKUP table, the
 * R and BR classes and its own arguments, so any instance answers the same as any other, and calls
 * may come in any order once the class has been loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 101 with no gaps. None of them is 0, because SparseIntArray.get
   * returns 0 for a key it lacks and getDataBinder reads 0 as an unknown layout. The split into
   * blocks of 50 depends on these numbers. A new layout needs a constant here, a put in the static
   * block and a case in the switch its number falls into: 1 to 50 go in getDataBinderInFirstBlock
   * and anything above goes in getDataBinder.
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
   * Keyed by R.layout resource id and valued by the local ids above. The 101 passed here is only
   * the starting capacity, and it equals the number of puts below, so filling the table does not
   * make it grow. getDataBinder, the View[] overload and getLayoutId all read it, and nothing in
   * this class writes to it after the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // The static block runs once, when the class is initialised, so the table is complete before
    // any method can read it. If two layouts ever shared one R.layout key, put would replace the
    // first local id with the second, and only the later layout would be found.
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
  public static ViewDataBinding getDataBinderInFirstBlock(DataBindingComponent bindingComponent, int localizedLayoutId, View view, Object tag) {
    // This method does not check for a null tag itself; getDataBinder does that before calling
    // here. Called directly with a null tag, a known id still fails its equals test and throws
    // IllegalArgumentException with a message ending in "Received: null". An id outside 1 to 50
    // matches no case and reaches the null return at the end.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // Each case compares the whole tag, with the expected literal on the left of equals, so a
        // tag of another type or one naming another layout fails the test and the case falls
        // through to its throw. For this case only "layout/activity_main_0" is accepted.
        if ("layout/activity_main_0".equals(tag)) {
          // The second argument here is 7, and the indexes read below run from 0 to 6.
          // MainActivityLayoutBinding.sViewsWithIds goes in the last position and no includes
          // table is given. If the layout's views change, the count, every index and every cast in
          // this case must change together, or a cast throws ClassCastException.
          Object[] bindings = LayoutBindings.m(view, 7, null, MainActivityLayoutBinding.sViewsWithIds);
          Object headerRoot = bindings[1];
          // The header is bound from whatever sits at index 1 through AppBarBinding.bind. When
          // that slot is null, the header handed to the constructor is null too, so
          // MainActivityLayoutBinding must cope with a missing header.
          AppBarBinding header = headerRoot != null ? AppBarBinding.bind((View) headerRoot) : null;
          LinearLayout linearLayout = (LinearLayout) bindings[4];
          FrameLayout firstFrameLayout = (FrameLayout) bindings[6];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
          FrameLayout secondFrameLayout = (FrameLayout) bindings[5];
          BottomNavigationView bottomNavigationView = (BottomNavigationView) bindings[3];
          FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
          // Constructor arguments follow the class's parameter order, not array order: the header,
          // then the views from indexes 6, 0, 5, 3 and 2. null is passed in the first position
          // where other mappers pass the component, and bindingComponent is not forwarded.
          MainActivityLayoutBinding binding = new MainActivityLayoutBinding(null, view, header, firstFrameLayout, coordinatorLayout, secondFrameLayout, bottomNavigationView, fragmentContainerView);
          // -1L has all 64 bits set, so whatever bits this binding tests in dirtyFlags all read as
          // set before invalidateAll runs.
          binding.dirtyFlags = -1L;
          // Only the CoordinatorLayout at index 0 has its tag cleared in this case; the other
          // views taken from the array keep their tags.
          coordinatorLayout.setTag(null);
          // Stores the binding on the root view under the data binding library's dataBinding key,
          // so a later lookup on this view finds this same object. Here and in every other case
          // that builds its binding in this mapper, this step comes just before invalidateAll.
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          // invalidateAll runs on the fully built binding, after its flags, its view tags and its
          // link from the root view are in place; the binding is then returned through
          // getDataBinder to the caller.
          binding.invalidateAll();
          return binding;
        }
        // Reached when the tag is not null but is not the expected string, for example when a view
        // inflated from some other layout is passed with this layout id. String concatenation puts
        // the received tag into the message.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          // Reads three slots, 0 to 2, with TopNavBindingImpl.sViewsWithIds in the last position;
          // the root ConstraintLayout sits at index 0.
          Object[] bindings = LayoutBindings.m(view, 3, null, TopNavBindingImpl.sViewsWithIds);
          LinearLayout firstLinearLayout = (LinearLayout) bindings[2];
          LinearLayout secondLinearLayout = (LinearLayout) bindings[1];
          // Unlike most cases, this constructor takes an int first, 0, then the root view and
          // null, instead of a component slot followed by views.
          TopNavBindingImpl binding = new TopNavBindingImpl(0, view, null);
          // This class names its flag field mDirtyFlags. Other bindings in this mapper use
          // dirtyFlags or a setDirtyFlags method, so when a case is copied to a new layout, this
          // step must be matched to the target class.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMVIEWTOAST: {
        if ("layout/custom_view_toast_0".equals(tag)) {
          // Both tables are null for this layout, so only the count 3 is given. Index 0 is the
          // root LinearLayout, and 1 and 2 are the text views.
          Object[] bindings = LayoutBindings.m(view, 3, null, null);
          TextView firstTextView = (TextView) bindings[2];
          TextView secondTextView = (TextView) bindings[1];
          // The custom_view_toast layout binds to CustomViewToastBindingImpl. The two text views go to
          // the constructor in the order bindings[2], then bindings[1], not in array order.
          CustomViewToastBindingImpl binding = new CustomViewToastBindingImpl(null, view, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          // All three views read from the array, the two text views and the LinearLayout root,
          // have their tags cleared.
          firstTextView.setTag(null);
          secondTextView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for custom_view_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG: {
        if ("layout/fragment_abv_calculation_method_dialog_0".equals(tag)) {
          // Six slots, with both ScrollSectionBindingImpl tables. Index 2 is cast to
          // ListSectionBinding, the binding of an included layout, not to a view. Index 1 is the
          // ConstraintLayout whose tag is cleared and index 0 the NestedScrollView.
          Object[] bindings = LayoutBindings.m(view, 6, ScrollSectionBindingImpl.sIncludes, ScrollSectionBindingImpl.sViewsWithIds);
          View plainView = (View) bindings[3];
          ListSectionBinding formSelection = (ListSectionBinding) bindings[2];
          NestedScrollView scrollView = (NestedScrollView) bindings[0];
          TextView textView = (TextView) bindings[4];
          CustomFormElementDivider divider = (CustomFormElementDivider) bindings[5];
          // The constructor takes the include from index 2 and the scroll view from index 0, after
          // the root view.
          ScrollSectionBindingImpl binding = new ScrollSectionBindingImpl(null, view, formSelection, scrollView);
          binding.mDirtyFlags = -1L;
          // The include is read back from the binding's mToolbar field after construction, not
          // taken from the local formSelection. It goes to LayoutBindings.contain with the parent
          // binding only when it is non-null, so a missing include skips that call without
          // failing.
          ViewDataBinding includedFormSelection = binding.mToolbar;
          if (includedFormSelection != null) {
            LayoutBindings.contain(binding, includedFormSelection);
          }
          ((ConstraintLayout) bindings[1]).setTag(null);
          scrollView.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_abv_calculation_method_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABVRECORDING: {
        if ("layout/fragment_abv_recording_0".equals(tag)) {
          // Eight slots with AbvCalculationBindingImpl's include and id tables. Index 4 holds the
          // included ListSectionBinding, 7 the RecyclerView, 2 and 3 the text views passed on, and
          // 0 and 1 the ScrollView and ConstraintLayout.
          Object[] bindings = LayoutBindings.m(view, 8, AbvCalculationBindingImpl.sIncludes, AbvCalculationBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
          ListSectionBinding formSelection = (ListSectionBinding) bindings[4];
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          TextView firstTextView = (TextView) bindings[2];
          TextView secondTextView = (TextView) bindings[3];
          TextView thirdTextView = (TextView) bindings[6];
          // After the include, the arguments are the RecyclerView from 7 and then the TextViews
          // from 2 and 3, in that order.
          AbvCalculationBindingImpl binding = new AbvCalculationBindingImpl(null, view, formSelection, recyclerView, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          // On AbvCalculationBindingImpl too, the include is kept in a field called mToolbar; a
          // null value skips the contain call.
          ViewDataBinding includedFormSelection = binding.mToolbar;
          if (includedFormSelection != null) {
            LayoutBindings.contain(binding, includedFormSelection);
          }
          ((ScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          // Tags are cleared on the ScrollView at 0, the ConstraintLayout at 1 and the two
          // TextViews passed to the constructor. The ConstraintLayout at 5 and the TextView at 6
          // keep theirs.
          firstTextView.setTag(null);
          secondTextView.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_abv_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARCHIVEDOBJECTS: {
        if ("layout/fragment_archived_objects_0".equals(tag)) {
          // The ArchivedObjectsBindingImpl constructor takes the root view alone, so this mapper
          // does nothing else for this layout: no slot array, flags, tag clearing or invalidateAll
          // call appears in this case.
          return new ArchivedObjectsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_archived_objects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASETABHOST: {
        if ("layout/fragment_base_tab_host_0".equals(tag)) {
          // TabsBinding is likewise built from the root view only; neither bindingComponent nor
          // the tag is passed to it.
          return new TabsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_tab_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW: {
        if ("layout/fragment_bottomsheet_compose_view_0".equals(tag)) {
          // This layout uses ToolbarBinding for its header rather than
          // AppBarBinding, and binds only when index 1 is present.
          Object[] bindings = LayoutBindings.m(view, 3, null, ActionBarBinding.sViewsWithIds);
          Object headerRoot = bindings[1];
          ToolbarBinding header = headerRoot != null ? ToolbarBinding.bind((View) headerRoot) : null;
          ComposeView composeView = (ComposeView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          // ActionBarBinding receives the root view, the header, the ComposeView at 2 and the
          // LinearLayout root at 0. Its flag field is dirtyFlags, and the root at 0 is the only
          // view whose tag is cleared.
          ActionBarBinding binding = new ActionBarBinding(null, view, header, composeView, rootLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_bottomsheet_compose_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGELED: {
        if ("layout/fragment_change_led_0".equals(tag)) {
          // Two slots, with FormSelectionBinding.sBindingIds in the includes position and no id
          // table. Index 1 holds the included ListSectionBinding and index 0 the root
          // ConstraintLayout.
          Object[] bindings = LayoutBindings.m(view, 2, FormSelectionBinding.sBindingIds, null);
          ListSectionBinding formSelection = (ListSectionBinding) bindings[1];
          FormSelectionBinding binding = new FormSelectionBinding(null, view, formSelection);
          binding.mDirtyFlags = -1L;
          // For FormSelectionBinding the include comes back through the content field. The field
          // name differs from class to class, so it has to be checked whenever this step is edited
          // or copied.
          ViewDataBinding includedFormSelection = binding.content;
          if (includedFormSelection != null) {
            LayoutBindings.contain(binding, includedFormSelection);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_change_led is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGENAME: {
        if ("layout/fragment_change_name_0".equals(tag)) {
          // FragmentChangeNameBinding, like the other one-argument cases, gets neither the tag nor
          // bindingComponent; the tag has already been matched on the line above.
          return new FragmentChangeNameBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGESTANDBYTIME: {
        if ("layout/fragment_change_stand_by_time_0".equals(tag)) {
          // Built like fragment_change_led: the include is at 1 and the root ConstraintLayout at
          // 0. This class, however, supplies its table as includedLayouts, keeps the include in
          // includedLayout and uses a dirtyFlags field.
          Object[] bindings = LayoutBindings.m(view, 2, FragmentChangeStandByTimeBindingImpl.includedLayouts, null);
          ListSectionBinding formSelection = (ListSectionBinding) bindings[1];
          FragmentChangeStandByTimeBindingImpl binding = new FragmentChangeStandByTimeBindingImpl(null, view, formSelection);
          binding.dirtyFlags = -1L;
          ViewDataBinding includedFormSelection = binding.includedLayout;
          if (includedFormSelection != null) {
            LayoutBindings.contain(binding, includedFormSelection);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_change_stand_by_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPROJECT: {
        if ("layout/fragment_choose_project_0".equals(tag)) {
          // ProjectListBinding is built from the root view alone. The tag check above is the only
          // check this mapper makes for this layout.
          return new ProjectListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_project is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPROJECTSTYLEICON: {
        if ("layout/fragment_choose_project_style_icon_0".equals(tag)) {
          // Three slots with ListHostFilledBinding.viewIdMap: index 1 is the header's root, 2 the
          // RecyclerView and 0 the LinearLayout root.
          Object[] bindings = LayoutBindings.m(view, 3, null, ListHostFilledBinding.viewIdMap);
          Object headerRoot = bindings[1];
          // A null view at index 1 gives a null AppBarBinding header, which is passed unchanged to
          // the ListHostFilledBinding constructor.
          AppBarBinding header = headerRoot != null ? AppBarBinding.bind((View) headerRoot) : null;
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ListHostFilledBinding binding = new ListHostFilledBinding(null, view, header, recyclerView, rootLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_choose_project_style_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPOSEVIEW: {
        if ("layout/fragment_compose_view_0".equals(tag)) {
          // This is the only case in this mapper that forwards bindingComponent to a binding
          // constructor. The others pass null, the number 0 or nothing in that role.
          return new ComposeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECT: {
        if ("layout/fragment_connect_0".equals(tag)) {
          // Eleven slots, indexes 0 to 10, with ConnectionBinding.sViewsWithIds. The constructor
          // takes the View at 5, the TextView at 2, the ConstraintLayout at 3, the ImageView at 1
          // and the TextViews at 7 and 6, in that order.
          Object[] bindings = LayoutBindings.m(view, 11, null, ConnectionBinding.sViewsWithIds);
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
          ConnectionBinding binding = new ConnectionBinding(null, view, plainView, firstTextView, constraintLayout, imageView, secondTextView, thirdTextView);
          binding.mDirtyFlags = -1L;
          // Tags are cleared on the TextView at 2, the ConstraintLayout at 3, the ImageView at 1
          // and the root ConstraintLayout at 0; the rest keep theirs.
          firstTextView.setTag(null);
          constraintLayout.setTag(null);
          imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEBUG: {
        if ("layout/fragment_debug_0".equals(tag)) {
          // DebugMenuBinding takes the root view only.
          return new DebugMenuBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEDIAGNOSISEASYDENS: {
        if ("layout/fragment_device_diagnosis_easy_dens_0".equals(tag)) {
          // The device diagnosis layout is bound by ContactSupportBinding, built from the root
          // view. The class name and the layout name do not match here, so trace this layout by
          // its constant, not by the class name.
          return new ContactSupportBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_diagnosis_easy_dens is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEGROUPHOST: {
        if ("layout/fragment_device_group_host_0".equals(tag)) {
          // Three slots with TabLayoutBinding.sViewsWithIds: 0 is the LinearLayout root, 1 the
          // TabLayout and 2 the ViewPager2. The binding gets the last two.
          Object[] bindings = LayoutBindings.m(view, 3, null, TabLayoutBinding.sViewsWithIds);
          TabLayout tabLayout = (TabLayout) bindings[1];
          ViewPager2 viewPager = (ViewPager2) bindings[2];
          TabLayoutBinding binding = new TabLayoutBinding(null, view, tabLayout, viewPager);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // The TabLayout's tag is cleared along with the root's; the ViewPager2 keeps its tag.
          tabLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_device_group_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINFORMATION: {
        if ("layout/fragment_device_information_0".equals(tag)) {
          // fragment_device_information is bound by FormElementsBinding, built from the root view.
          return new FormElementsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMA35AD: {
        if ("layout/fragment_dma35_ad_0".equals(tag)) {
          // fragment_dma35_ad is bound by DmaAdBinding, with the root view as its only argument.
          return new DmaAdBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dma35_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEASYDENS1SETTINGS: {
        if ("layout/fragment_easy_dens1_settings_0".equals(tag)) {
          // fragment_easy_dens1_settings is bound by DeviceDetailBinding and
          // fragment_easy_dens2_settings, below, by FragmentHomeEasydensBinding. The two settings
          // layouts use different binding classes.
          return new DeviceDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_dens1_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEASYDENS2SETTINGS: {
        if ("layout/fragment_easy_dens2_settings_0".equals(tag)) {
          return new FragmentHomeEasydensBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_dens2_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEASYDEVICESETTINGS: {
        if ("layout/fragment_easy_device_settings_0".equals(tag)) {
          // fragment_easy_device_settings is bound by EasyDensSettingsBinding. Across these three
          // settings cases, class names and layout names do not line up one to one.
          return new EasyDensSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_device_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCEEASYDEVICEUPDATE: {
        if ("layout/fragment_force_easy_device_update_0".equals(tag)) {
          // fragment_force_easy_device_update is bound by DeviceInfoBinding, built from the root
          // view.
          return new DeviceInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_easy_device_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOUNDBLUETOOTHDEVICES: {
        if ("layout/fragment_found_bluetooth_devices_0".equals(tag)) {
          // fragment_found_bluetooth_devices is bound by ItemListBinding, built from the root
          // view.
          return new ItemListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_found_bluetooth_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOBOTTOMSHEET: {
        if ("layout/fragment_info_bottom_sheet_0".equals(tag)) {
          // Nine slots with CardDialogBinding.viewIds. After the root view, the constructor takes
          // the ImageView at 6, the TextView at 7, the ImageView at 4, the ImageView at 1, the
          // TextView at 8, the RelativeLayout root at 0 and the TextView at 5.
          Object[] bindings = LayoutBindings.m(view, 9, null, CardDialogBinding.viewIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
          ImageView firstImageView = (ImageView) bindings[6];
          TextView firstTextView = (TextView) bindings[7];
          ImageView secondImageView = (ImageView) bindings[4];
          LinearLayout linearLayout = (LinearLayout) bindings[3];
          ImageView thirdImageView = (ImageView) bindings[1];
          TextView secondTextView = (TextView) bindings[8];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          TextView thirdTextView = (TextView) bindings[5];
          CardDialogBinding binding = new CardDialogBinding(null, view, firstImageView, firstTextView, secondImageView, thirdImageView, secondTextView, rootLayout, thirdTextView);
          binding.dirtyFlags = -1L;
          // Only the ImageView at 1 and the RelativeLayout root at 0 have their tags cleared.
          thirdImageView.setTag(null);
          rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADINGDIALOG: {
        if ("layout/fragment_loading_dialog_0".equals(tag)) {
          // Two slots and no tables: 0 is the LinearLayout root and 1 the TextView that
          // LoadingTextViewBinding holds. Both lose their tags.
          Object[] bindings = LayoutBindings.m(view, 2, null, null);
          TextView textView = (TextView) bindings[1];
          LoadingTextViewBinding binding = new LoadingTextViewBinding(null, view, textView);
          binding.dirtyFlags = -1L;
          textView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPASSWORD: {
        if ("layout/fragment_login_password_0".equals(tag)) {
          // fragment_login_password is bound by LoginFragmentBinding, built from the root view.
          return new LoginFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGS: {
        if ("layout/fragment_logs_0".equals(tag)) {
          // fragment_logs is bound by ListBindingImpl; item_view_logs, further down, uses
          // TransactionItemBinding.
          return new ListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEACCOUNT: {
        if ("layout/fragment_manage_account_0".equals(tag)) {
          // fragment_manage_account is bound by AccountBindingImpl, built from the root view
          // alone.
          return new AccountBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEDEVICES: {
        if ("layout/fragment_manage_devices_0".equals(tag)) {
          // fragment_manage_devices is bound by DeviceFormBinding, built from the root view alone.
          return new DeviceFormBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREABV: {
        if ("layout/fragment_measure_abv_0".equals(tag)) {
          // fragment_measure_abv is bound by MeasureAbvBinding, built from the root view alone.
          return new MeasureAbvBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_measure_abv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREUNITCONFIGURATIONDIALOG: {
        if ("layout/fragment_measure_unit_configuration_dialog_0".equals(tag)) {
          // Nine slots with SelectionDetailBinding.sViewsWithIds. Index 3 is the EditText read by
          // the listener set below, and index 0 is the LinearLayout root.
          Object[] bindings = LayoutBindings.m(view, 9, null, SelectionDetailBinding.sViewsWithIds);
          TextView firstTextView = (TextView) bindings[1];
          TextView secondTextView = (TextView) bindings[5];
          EditText editText = (EditText) bindings[3];
          TextView thirdTextView = (TextView) bindings[2];
          View plainView = (View) bindings[7];
          TextView fourthTextView = (TextView) bindings[6];
          TextView fifthTextView = (TextView) bindings[8];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          TextView sixthTextView = (TextView) bindings[4];
          // After the root view, the constructor takes the TextViews at 1 and 5, the EditText at
          // 3, the TextViews at 2, 6 and 8, the root at 0 and the TextView at 4.
          SelectionDetailBinding binding = new SelectionDetailBinding(null, view, firstTextView, secondTextView, editText, thirdTextView, fourthTextView, fifthTextView, rootLayout, sixthTextView);
          // The lambda reads binding.viewModel each time it runs, not when it is created, so it
          // sees a view model assigned later; while viewModel is null it does nothing. When it
          // runs, it copies the EditText's current text, as TextViewBindingAdapter.getTextString
          // returns it, into viewModel.value. It is set before the flags and before invalidateAll.
          binding.selection = () -> { if (binding.viewModel != null) binding.viewModel.value = TextViewBindingAdapter.getTextString(editText); };
          binding.mDirtyFlags = -1L;
          // Tags are cleared on the TextViews at 1, 5, 2, 6 and 4, the EditText and the root. The
          // View at 7 and the TextView at 8 keep theirs.
          firstTextView.setTag(null);
          secondTextView.setTag(null);
          editText.setTag(null);
          thirdTextView.setTag(null);
          fourthTextView.setTag(null);
          rootLayout.setTag(null);
          sixthTextView.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_measure_unit_configuration_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREMENT: {
        if ("layout/fragment_measurement_0".equals(tag)) {
          // Eight slots, with FragmentMeasurementBindingImpl.sBindingIds as the includes table and
          // no id table. Two slots hold included bindings: index 7 a DualInputBinding and index 6
          // a MeasurementLineBinding.
          Object[] bindings = LayoutBindings.m(view, 8, FragmentMeasurementBindingImpl.sBindingIds, null);
          DualInputBinding measurementResult = (DualInputBinding) bindings[7];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
          LinearLayout linearLayout = (LinearLayout) bindings[3];
          MeasurementLineBinding measurementStart = (MeasurementLineBinding) bindings[6];
          View plainView = (View) bindings[2];
          TextView firstTextView = (TextView) bindings[5];
          TextView secondTextView = (TextView) bindings[4];
          // The constructor takes both includes and five views in the order written. The
          // RelativeLayout at 1 is not among them; it appears only for the tag clearing below.
          FragmentMeasurementBindingImpl binding = new FragmentMeasurementBindingImpl(null, view, measurementResult, coordinatorLayout, linearLayout, measurementStart, plainView, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          // The include from index 7 is read back through headerBinding and the one from index 6
          // through childBinding. Each goes to LayoutBindings.contain only when it is non-null,
          // and the two calls sit between the tag clearings.
          ViewDataBinding includedMeasurementResult = binding.headerBinding;
          if (includedMeasurementResult != null) {
            LayoutBindings.contain(binding, includedMeasurementResult);
          }
          coordinatorLayout.setTag(null);
          linearLayout.setTag(null);
          ViewDataBinding includedMeasurementStart = binding.childBinding;
          if (includedMeasurementStart != null) {
            LayoutBindings.contain(binding, includedMeasurementStart);
          }
          plainView.setTag(null);
          ((RelativeLayout) bindings[1]).setTag(null);
          firstTextView.setTag(null);
          secondTextView.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREMENTUNIT: {
        if ("layout/fragment_measurement_unit_0".equals(tag)) {
          // Four slots with FragmentMeasurementUnitBindingImpl.INCLUDES and sViewsWithIds: 0 a
          // NestedScrollView, 1 a LinearLayout, 2 the included ListSectionBinding and 3 a
          // TextView.
          Object[] bindings = LayoutBindings.m(view, 4, FragmentMeasurementUnitBindingImpl.INCLUDES, FragmentMeasurementUnitBindingImpl.sViewsWithIds);
          ListSectionBinding formSelection = (ListSectionBinding) bindings[2];
          TextView textView = (TextView) bindings[3];
          FragmentMeasurementUnitBindingImpl binding = new FragmentMeasurementUnitBindingImpl(null, view, formSelection, textView);
          binding.dirtyFlags = -1L;
          // includedLayout is this class's include field. Afterwards both container views, at 0
          // and 1, have their tags cleared.
          ViewDataBinding includedFormSelection = binding.includedLayout;
          if (includedFormSelection != null) {
            LayoutBindings.contain(binding, includedFormSelection);
          }
          ((NestedScrollView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_measurement_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG: {
        if ("layout/fragment_measurement_unit_dialog_0".equals(tag)) {
          // The count is 8, and both tables of SelectionItemDetailedBinding are
          // passed. Only the include, one text view and the scroll view go to the constructor.
          Object[] bindings = LayoutBindings.m(view, 8, SelectionItemDetailedBinding.includedLayouts, SelectionItemDetailedBinding.viewIdMap);
          View plainView = (View) bindings[3];
          ListSectionBinding formSelection = (ListSectionBinding) bindings[2];
          TextView textView = (TextView) bindings[7];
          NestedScrollView scrollView = (NestedScrollView) bindings[0];
          CustomFormElementDivider firstDivider = (CustomFormElementDivider) bindings[6];
          TextView otherTextView = (TextView) bindings[4];
          CustomFormElementDivider secondDivider = (CustomFormElementDivider) bindings[5];
          // Constructor order is the include from 2, the TextView from 7 and the scroll view from
          // 0.
          SelectionItemDetailedBinding binding = new SelectionItemDetailedBinding(null, view, formSelection, textView, scrollView);
          binding.dirtyFlags = -1L;
          // This class exposes its include as formSelection, and contain is skipped when that is
          // null. After that, the ConstraintLayout at 1 and the scroll view at 0 lose their tags.
          ViewDataBinding includedFormSelection = binding.formSelection;
          if (includedFormSelection != null) {
            LayoutBindings.contain(binding, includedFormSelection);
          }
          ((ConstraintLayout) bindings[1]).setTag(null);
          scrollView.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_measurement_unit_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT: {
        if ("layout/fragment_navigable_dialog_host_fragment_0".equals(tag)) {
          Object[] bindings = LayoutBindings.m(view, 3, null, DialogHostFilledBinding.viewIdMap);
          Object headerRoot = bindings[1];
          // The header binding here comes from ToolbarBinding, and binding happens
          // only for a non-null index 1.
          ToolbarBinding header = headerRoot != null ? ToolbarBinding.bind((View) headerRoot) : null;
          FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          // DialogHostFilledBinding takes the header, the FragmentContainerView at 2 and the
          // LinearLayout root at 0. The root is the only view whose tag is cleared.
          DialogHostFilledBinding binding = new DialogHostFilledBinding(null, view, header, fragmentContainerView, rootLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_navigable_dialog_host_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGABV: {
        if ("layout/fragment_onboarding_abv_0".equals(tag)) {
          // Eleven slots, indexes 0 to 10, with FragmentOnboardingAbvBindingImpl.sViewsWithIds;
          // the ConstraintLayout root sits at 0.
          Object[] bindings = LayoutBindings.m(view, 11, null, FragmentOnboardingAbvBindingImpl.sViewsWithIds);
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
          // The constructor receives the TextViews from indexes 10 and 9, in that order, and the
          // root at 0 is the only view whose tag is cleared.
          FragmentOnboardingAbvBindingImpl binding = new FragmentOnboardingAbvBindingImpl(null, view, firstTextView, secondTextView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_abv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGABVSTEP: {
        if ("layout/fragment_onboarding_abv_step_0".equals(tag)) {
          // Nine slots with MeasurementCardBinding.sViewsWithIds. The same class also binds
          // layout_measure_abv_start, where a one-argument constructor builds it from the root
          // view alone.
          Object[] bindings = LayoutBindings.m(view, 9, null, MeasurementCardBinding.sViewsWithIds);
          TextView firstTextView = (TextView) bindings[6];
          TextView secondTextView = (TextView) bindings[5];
          ImageView imageView = (ImageView) bindings[1];
          TextView thirdTextView = (TextView) bindings[8];
          TextView fourthTextView = (TextView) bindings[3];
          NestedScrollView scrollView = (NestedScrollView) bindings[7];
          TextView fifthTextView = (TextView) bindings[4];
          FrameLayout frameLayout = (FrameLayout) bindings[2];
          // After the root view, the arguments are the TextViews at 6 and 5, the ImageView at 1,
          // the TextView at 8, the TextViews at 3 and 4 and the FrameLayout at 2.
          MeasurementCardBinding binding = new MeasurementCardBinding(null, view, firstTextView, secondTextView, imageView, thirdTextView, fourthTextView, fifthTextView, frameLayout);
          binding.mDirtyFlags = -1L;
          // Tags are cleared on six views and on the root at 0. The TextView at 8 and the scroll
          // view at 7 keep theirs.
          firstTextView.setTag(null);
          secondTextView.setTag(null);
          imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          fourthTextView.setTag(null);
          fifthTextView.setTag(null);
          frameLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_abv_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMPRO: {
        if ("layout/fragment_premium_pro_0".equals(tag)) {
          // fragment_premium_pro is bound by PremiumScreenBinding, built from the root view alone.
          return new PremiumScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPEDIALOG: {
        if ("layout/fragment_recipe_dialog_0".equals(tag)) {
          // One slot and no tables. The returned array is indexed at once, and slot 0 is cast to
          // the FrameLayout root, which is both handed to FrameLayoutBindingImpl and cleared of
          // its tag.
          FrameLayout frameLayout = (FrameLayout) LayoutBindings.m(view, 1, null, null)[0];
          FrameLayoutBindingImpl binding = new FrameLayoutBindingImpl(null, view, frameLayout);
          binding.mDirtyFlags = -1L;
          frameLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTEREMAIL: {
        if ("layout/fragment_register_email_0".equals(tag)) {
          // Four slots with EmailInputBinding's tables: 0 the LinearLayout root, 1 a TextView, 2
          // the included TextInputBinding and 3 another TextView.
          Object[] bindings = LayoutBindings.m(view, 4, EmailInputBinding.sIncludes, EmailInputBinding.sViewsWithIds);
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          TextView textView = (TextView) bindings[1];
          TextInputBinding accountInput = (TextInputBinding) bindings[2];
          TextView otherTextView = (TextView) bindings[3];
          EmailInputBinding binding = new EmailInputBinding(null, view, rootLayout, textView, accountInput);
          // currentInput is set to a ClickHandler built from this binding and the number 1. This
          // happens straight after construction and before the flags are set.
          // fragment_register_name uses the same class with 2.
          binding.currentInput = new ClickHandler(binding, 1);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          textView.setTag(null);
          // The include is read back from inputRow. Here contain runs after the two tag clearings,
          // not before them as in most cases.
          ViewDataBinding includedAccountInput = binding.inputRow;
          if (includedAccountInput != null) {
            LayoutBindings.contain(binding, includedAccountInput);
          }
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_register_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERNAME: {
        if ("layout/fragment_register_name_0".equals(tag)) {
          // Five slots with FullNameFormBinding's tables. Index 2 holds an included
          // TextInputBinding and index 3 an included LoadingStatusBinding; 0 and 1 are a
          // FrameLayout and a LinearLayout that appear only for their tags.
          Object[] bindings = LayoutBindings.m(view, 5, FullNameFormBinding.sIncludes, FullNameFormBinding.sViewsWithIds);
          LoadingStatusBinding loadingButton = (LoadingStatusBinding) bindings[3];
          TextView textView = (TextView) bindings[4];
          TextInputBinding accountInput = (TextInputBinding) bindings[2];
          FullNameFormBinding binding = new FullNameFormBinding(null, view, loadingButton, accountInput);
          // currentInputState gets a ClickHandler holding this binding and the number 2.
          binding.currentInputState = new ClickHandler(binding, 2);
          binding.dirtyFlags = -1L;
          // Two includes are attached: loadingButton before the tag clearings and accountInput
          // after them. Each is skipped on its own when null.
          ViewDataBinding includedLoadingButton = binding.loadingButton;
          if (includedLoadingButton != null) {
            LayoutBindings.contain(binding, includedLoadingButton);
          }
          ((FrameLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          ViewDataBinding includedAccountInput = binding.accountInput;
          if (includedAccountInput != null) {
            LayoutBindings.contain(binding, includedAccountInput);
          }
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_register_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTEREDDEVICES: {
        if ("layout/fragment_registered_devices_0".equals(tag)) {
          // Six slots with DevicesListBinding.INCLUDES and VIEW_IDS. Index 1 holds an included
          // LoadingStatusBinding, 2 an included LayoutLoadingIndicatorBinding and 0 the
          // ConstraintLayout root.
          Object[] bindings = LayoutBindings.m(view, 6, DevicesListBinding.INCLUDES, DevicesListBinding.VIEW_IDS);
          LoadingStatusBinding loadingButton = (LoadingStatusBinding) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          FrameLayout frameLayout = (FrameLayout) bindings[3];
          LayoutLoadingIndicatorBinding loadingIndicator = (LayoutLoadingIndicatorBinding) bindings[2];
          TextView textView = (TextView) bindings[5];
          DevicesListBinding binding = new DevicesListBinding(null, view, loadingButton, loadingIndicator);
          binding.dirtyFlags = -1L;
          // The include from index 1 is read back as continueButton and the one from index 2 as
          // loadingIndicator. Both contain calls come before the root's tag is cleared.
          ViewDataBinding includedLoadingButton = binding.continueButton;
          if (includedLoadingButton != null) {
            LayoutBindings.contain(binding, includedLoadingButton);
          }
          ViewDataBinding includedLoadingIndicator = binding.loadingIndicator;
          if (includedLoadingIndicator != null) {
            LayoutBindings.contain(binding, includedLoadingIndicator);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_registered_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANBARCODE: {
        if ("layout/fragment_scan_barcode_0".equals(tag)) {
          // Three slots with PreviewBinding.sViewsWithIds: 0 the FrameLayout root, 1 a TextView
          // and 2 the androidx camera PreviewView.
          Object[] bindings = LayoutBindings.m(view, 3, null, PreviewBinding.sViewsWithIds);
          TextView textView = (TextView) bindings[1];
          PreviewView previewView = (PreviewView) bindings[2];
          PreviewBinding binding = new PreviewBinding(null, view, textView, previewView);
          binding.dirtyFlags = -1L;
          // The TextView and the root lose their tags; the PreviewView keeps its tag.
          textView.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETAVATAR: {
        if ("layout/fragment_set_avatar_0".equals(tag)) {
          // Eight slots with ProfileHeaderBinding.includedLayouts and viewsWithIds. Index 3 is the
          // included LoadingStatusBinding and 0 the LinearLayout root.
          Object[] bindings = LayoutBindings.m(view, 8, ProfileHeaderBinding.includedLayouts, ProfileHeaderBinding.viewsWithIds);
          TextView firstTextView = (TextView) bindings[2];
          ImageView firstImageView = (ImageView) bindings[7];
          LoadingStatusBinding loadingButton = (LoadingStatusBinding) bindings[3];
          TextView secondTextView = (TextView) bindings[4];
          FrameLayout frameLayout = (FrameLayout) bindings[6];
          TextView thirdTextView = (TextView) bindings[5];
          ImageView secondImageView = (ImageView) bindings[1];
          // After the root view, the arguments are the TextView at 2, the ImageView at 7, the
          // include at 3 and the ImageView at 1.
          ProfileHeaderBinding binding = new ProfileHeaderBinding(null, view, firstTextView, firstImageView, loadingButton, secondImageView);
          binding.dirtyFlags = -1L;
          firstTextView.setTag(null);
          // statusView is the field that holds the include on this class. The contain call falls
          // between the TextView's tag clearing and the root's.
          ViewDataBinding includedLoadingButton = binding.statusView;
          if (includedLoadingButton != null) {
            LayoutBindings.contain(binding, includedLoadingButton);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          secondImageView.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_set_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          // fragment_settings is bound by SettingsFragmentBinding, built from the root view alone.
          return new SettingsFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          // fragment_sign_up is bound by WelcomeScreenBinding, built from the root view alone.
          return new WelcomeScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSWIPEABLEINFOCARDS: {
        if ("layout/fragment_swipeable_info_cards_0".equals(tag)) {
          // Two slots and no tables: 0 is the FrameLayout root and 1 the RecyclerView passed to
          // RecyclerViewBinding. Both lose their tags.
          Object[] bindings = LayoutBindings.m(view, 2, null, null);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          RecyclerViewBinding binding = new RecyclerViewBinding(null, view, recyclerView);
          binding.mDirtyFlags = -1L;
          recyclerView.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_swipeable_info_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT: {
        if ("layout/fragment_temperature_coefficient_0".equals(tag)) {
          // Seven slots with CustomParameterBinding.sViewsWithIds. Index 2 is the KeyboardEditText
          // that the editorState lambda reads, and 0 is the ScrollView root.
          Object[] bindings = LayoutBindings.m(view, 7, null, CustomParameterBinding.sViewsWithIds);
          LinearLayout linearLayout = (LinearLayout) bindings[3];
          TextView otherTextView = (TextView) bindings[4];
          KeyboardEditText keyboardEditText = (KeyboardEditText) bindings[2];
          TextView firstTextView = (TextView) bindings[1];
          TextView secondTextView = (TextView) bindings[6];
          TextView thirdTextView = (TextView) bindings[5];
          CustomParameterBinding binding = new CustomParameterBinding(null, view, keyboardEditText, firstTextView, secondTextView, thirdTextView);
          // As with the measure unit dialog's listener, the lambda checks binding.viewModel each
          // time it runs and does nothing while that is null. Otherwise it passes the
          // KeyboardEditText's current text string to the set method of the object
          // viewModel.getSyncClient() returns.
          binding.editorState = () -> { if (binding.viewModel != null) binding.viewModel.getSyncClient().set(TextViewBindingAdapter.getTextString(keyboardEditText)); };
          binding.mDirtyFlags = -1L;
          // Tags are cleared on the KeyboardEditText, the TextView at 1 and the ScrollView root.
          // The LinearLayout at 3 and the TextViews at 4, 5 and 6 keep theirs.
          keyboardEditText.setTag(null);
          firstTextView.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_temperature_coefficient is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 1 to 50, since each id in that range has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new one-element list on every call, holding a new mapper from the androidx data
    // binding base adapters library; that is the only dependency this mapper names.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id missing from the table. For a known layout, it throws when the
   * root tag is null or wrong, and otherwise returns the new binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and every stored value lies between 1 and
    // 101. A 0 here therefore means the layout is not one of this mapper's, and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and shared by every case. A null tag throws
      // RuntimeException before any case runs, so the cases only have to handle wrong tags that
      // are not null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Integer division gives the block. Id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0,
      // so both go to getDataBinderInFirstBlock. Id 51 gives 50 / 50 = 1 and id 101 gives 100 / 50
      // = 2; both fall to the switch below, which holds the cases for 51 to 101 together.
      if (block == 0) {
        return getDataBinderInFirstBlock(bindingComponent, localizedLayoutId, view, tag);
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTOOLSRESULT: {
          if ("layout/fragment_tools_result_0".equals(tag)) {
            // Ten slots with ToolResultBinding's tables. Indexes 5 and 4 hold included bindings, a
            // TemperatureBindingBase and a ConstraintItemBinding; 6 and 1 are MeasurementLineViews
            // and 0 is the ConstraintLayout root.
            Object[] bindings = LayoutBindings.m(view, 10, ToolResultBinding.includedLayouts, ToolResultBinding.viewIds);
            LinearLayout linearLayout = (LinearLayout) bindings[7];
            View plainView = (View) bindings[9];
            FrameLayout frameLayout = (FrameLayout) bindings[3];
            TemperatureBindingBase resultFeedback = (TemperatureBindingBase) bindings[5];
            MeasurementLineView firstLineView = (MeasurementLineView) bindings[6];
            MeasurementLineView secondLineView = (MeasurementLineView) bindings[1];
            TextView firstTextView = (TextView) bindings[8];
            TextView secondTextView = (TextView) bindings[2];
            ConstraintItemBinding swipeUpResult = (ConstraintItemBinding) bindings[4];
            // The constructor takes the FrameLayout at 3, the include at 5, the line views at 6
            // and 1, the TextViews at 8 and 2, and the include at 4.
            ToolResultBinding binding = new ToolResultBinding(null, view, frameLayout, resultFeedback, firstLineView, secondLineView, firstTextView, secondTextView, swipeUpResult);
            // ToolResultBinding sets its flags through setDirtyFlags rather than a field; the
            // value is still -1L, with every bit set.
            binding.setDirtyFlags(-1L);
            frameLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The include from 5 comes back as selector and the one from 4 as selectedMeasurement.
            // Each goes to contain only when non-null.
            ViewDataBinding includedResultFeedback = binding.selector;
            if (includedResultFeedback != null) {
              LayoutBindings.contain(binding, includedResultFeedback);
            }
            secondLineView.setTag(null);
            secondTextView.setTag(null);
            ViewDataBinding includedSwipeUpResult = binding.selectedMeasurement;
            if (includedSwipeUpResult != null) {
              LayoutBindings.contain(binding, includedSwipeUpResult);
            }
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tools_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIGGERERROR: {
          if ("layout/fragment_trigger_error_0".equals(tag)) {
            // fragment_trigger_error is bound by ElementButtonsBinding, built from the root view
            // alone.
            return new ElementButtonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_trigger_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIGGERWARNING: {
          if ("layout/fragment_trigger_warning_0".equals(tag)) {
            // fragment_trigger_warning is bound by CalnoTorBindingImpl, built from the root view
            // alone.
            return new CalnoTorBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_trigger_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            // Four slots with LoginButtonsBindingImpl.sViewsWithIds. Index 0 is the LinearLayout
            // root, the only view whose tag is cleared.
            Object[] bindings = LayoutBindings.m(view, 4, null, LoginButtonsBindingImpl.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            Button firstButton = (Button) bindings[3];
            Button secondButton = (Button) bindings[2];
            // As with activity_splash, the constructor takes 0, the root view and null.
            LoginButtonsBindingImpl binding = new LoginButtonsBindingImpl(0, view, null);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROADJUSTMENTEASYDENS: {
          if ("layout/fragment_zero_adjustment_easy_dens_0".equals(tag)) {
            // fragment_zero_adjustment_easy_dens is bound by AdjustmentInfoBindingImpl, built from
            // the root view alone.
            return new AdjustmentInfoBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_adjustment_easy_dens is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARCHIVEDOBJECT: {
          if ("layout/item_archived_object_0".equals(tag)) {
            // item_archived_object is bound by ItemArchivedObjectBindingImpl, built from the root
            // view alone.
            return new ItemArchivedObjectBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_archived_object is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPROJECT: {
          if ("layout/item_choose_project_0".equals(tag)) {
            // A single slot, 0, cast directly to the TextView passed to MeasureTypeBinding. It is
            // the only view whose tag this case clears.
            TextView textView = (TextView) LayoutBindings.m(view, 1, null, null)[0];
            MeasureTypeBinding binding = new MeasureTypeBinding(null, view, textView);
            binding.mDirtyFlags = -1L;
            textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_choose_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPROJECTSTYLE: {
          if ("layout/item_choose_project_style_0".equals(tag)) {
            // item_choose_project_style is bound by ZenvoNixBinding, built from the root view
            // alone.
            return new ZenvoNixBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_choose_project_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMSEGMENTCONTROL: {
          if ("layout/item_custom_segment_control_0".equals(tag)) {
            // item_custom_segment_control is bound by SegmentedItemBinding;
            // layout_segmented_ui_control, further down, uses SegmentControlBinding.
            return new SegmentedItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_custom_segment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILRESULTS: {
          if ("layout/item_detail_results_0".equals(tag)) {
            // item_detail_results is bound through DetailResultFilledBinding's one-argument
            // constructor. layout_measure_abv_measure_result uses the same class through a longer
            // constructor.
            return new DetailResultFilledBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_detail_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            // item_feature is bound by ImageTextItemBinding, built from the root view.
            return new ImageTextItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALPICKERSCROLLVIEW: {
          if ("layout/item_horizontal_picker_scrollview_0".equals(tag)) {
            // Follows the same one-slot pattern as item_choose_project, but with
            // ItemLabelSelectedBinding and a dirtyFlags field instead of mDirtyFlags.
            TextView textView = (TextView) LayoutBindings.m(view, 1, null, null)[0];
            ItemLabelSelectedBinding binding = new ItemLabelSelectedBinding(null, view, textView);
            binding.dirtyFlags = -1L;
            textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_horizontal_picker_scrollview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMFEATURE: {
          if ("layout/item_premium_feature_0".equals(tag)) {
            // Three slots with TextValueFilledBinding.viewIdMap: 0 the ConstraintLayout root, 1
            // the TextView given to the constructor and 2 an ImageView. The root and the TextView
            // lose their tags.
            Object[] bindings = LayoutBindings.m(view, 3, null, TextValueFilledBinding.viewIdMap);
            ImageView imageView = (ImageView) bindings[2];
            TextView textView = (TextView) bindings[1];
            TextValueFilledBinding binding = new TextValueFilledBinding(null, view, textView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_premium_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMPRODURATION: {
          if ("layout/item_premium_pro_duration_0".equals(tag)) {
            // item_premium_pro_duration is bound by ProDurationItemBindingImpl, built from the
            // root view alone.
            return new ProDurationItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_premium_pro_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW: {
          if ("layout/item_projects_list_view_popupwindow_0".equals(tag)) {
            // item_projects_list_view_popupwindow is bound by IconItemBinding, built from the root
            // view alone.
            return new IconItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_projects_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWIPEABLEINFOCARD: {
          if ("layout/item_swipeable_info_card_0".equals(tag)) {
            // item_swipeable_info_card is bound by TemperatureItemBinding;
            // layout_measure_result_feedback maps to the same class.
            return new TemperatureItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_swipeable_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWFOUNDBLUETOOTHDEVICES: {
          if ("layout/item_view_found_bluetooth_devices_0".equals(tag)) {
            // item_view_found_bluetooth_devices is bound by ItemDetailBindingImpl, built from the
            // root view alone.
            return new ItemDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_view_found_bluetooth_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWLOGS: {
          if ("layout/item_view_logs_0".equals(tag)) {
            // item_view_logs is bound by TransactionItemBinding, built from the root view alone.
            return new TransactionItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_view_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTINPUT: {
          if ("layout/layout_account_input_0".equals(tag)) {
            // layout_account_input is bound by LayoutAccountInputBindingImpl, built from the root
            // view alone.
            return new LayoutAccountInputBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_account_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBADGEVIEW: {
          if ("layout/layout_badge_view_0".equals(tag)) {
            // One slot, cast to AppCompatTextView rather than to TextView, because that is the
            // type the LayoutBadgeViewBindingImpl constructor receives.
            AppCompatTextView textView = (AppCompatTextView) LayoutBindings.m(view, 1, null, null)[0];
            LayoutBadgeViewBindingImpl binding = new LayoutBadgeViewBindingImpl(null, view, textView);
            binding.dirtyFlags = -1L;
            textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMADDNEWDEVICE: {
          if ("layout/layout_form_add_new_device_0".equals(tag)) {
            // layout_form_add_new_device is bound by ProgressBinding, built from the root view
            // alone.
            return new ProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_add_new_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMMEASUREMENTVALUE: {
          if ("layout/layout_form_measurement_value_0".equals(tag)) {
            // layout_form_measurement_value is bound by ResultValueBinding, built from the root
            // view alone.
            return new ResultValueBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_measurement_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTION: {
          if ("layout/layout_form_selection_0".equals(tag)) {
            // layout_form_selection is bound by RecyclerListBinding, built from the root view
            // alone.
            return new RecyclerListBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTIONITEM: {
          if ("layout/layout_form_selection_item_0".equals(tag)) {
            // Seven slots with FormStandardElementBinding.sViewsWithIds: 0 the ConstraintLayout
            // root, 1 to 3 TextViews, 4 and 5 ImageViews and 6 a Barrier. This class serves
            // layout_form_selection_item; layout_form_standard_element uses ResultBadgeBinding.
            Object[] bindings = LayoutBindings.m(view, 7, null, FormStandardElementBinding.sViewsWithIds);
            ImageView firstImageView = (ImageView) bindings[5];
            Barrier barrier = (Barrier) bindings[6];
            TextView firstTextView = (TextView) bindings[3];
            ImageView secondImageView = (ImageView) bindings[4];
            TextView secondTextView = (TextView) bindings[2];
            TextView thirdTextView = (TextView) bindings[1];
            // The argument order is the ImageView at 5, the TextView at 3, the ImageView at 4,
            // then the TextViews at 2 and 1. All five and the root lose their tags below; the
            // Barrier at 6 does not.
            FormStandardElementBinding binding = new FormStandardElementBinding(null, view, firstImageView, firstTextView, secondImageView, secondTextView, thirdTextView);
            binding.mDirtyFlags = -1L;
            firstImageView.setTag(null);
            firstTextView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            secondImageView.setTag(null);
            secondTextView.setTag(null);
            thirdTextView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_form_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSTANDARDELEMENT: {
          if ("layout/layout_form_standard_element_0".equals(tag)) {
            // layout_form_standard_element binds to ResultBadgeBinding, not
            // FormStandardElementBinding. There are six slots with ResultBadgeBinding.sIncludes
            // and no id table, and index 5 is the included TextBinding.
            Object[] bindings = LayoutBindings.m(view, 6, ResultBadgeBinding.sIncludes, null);
            TextBinding badgeView = (TextBinding) bindings[5];
            TextView firstTextView = (TextView) bindings[2];
            TextView secondTextView = (TextView) bindings[1];
            ImageView firstImageView = (ImageView) bindings[3];
            ImageView secondImageView = (ImageView) bindings[4];
            ResultBadgeBinding binding = new ResultBadgeBinding(null, view, badgeView, firstTextView, secondTextView, firstImageView, secondImageView);
            binding.mDirtyFlags = -1L;
            // badgeBinding holds the include, and contain runs before any tag is cleared in this
            // case.
            ViewDataBinding includedBadgeView = binding.badgeBinding;
            if (includedBadgeView != null) {
              LayoutBindings.contain(binding, includedBadgeView);
            }
            firstTextView.setTag(null);
            secondTextView.setTag(null);
            firstImageView.setTag(null);
            secondImageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_form_standard_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSTARTTEXTENDBUTTON: {
          if ("layout/layout_form_start_text_end_button_0".equals(tag)) {
            // layout_form_start_text_end_button is bound by ProgressItemBinding, built from the
            // root view alone.
            return new ProgressItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_start_text_end_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSWITCH: {
          if ("layout/layout_form_switch_0".equals(tag)) {
            // Four slots with AccountSwitchBindingImpl.sViewsWithIds: 0 the root, 1 and 2
            // TextViews and 3 a SwitchCompat. The SwitchCompat goes to the constructor but keeps
            // its tag.
            Object[] bindings = LayoutBindings.m(view, 4, null, AccountSwitchBindingImpl.sViewsWithIds);
            TextView firstTextView = (TextView) bindings[2];
            SwitchCompat switchCompat = (SwitchCompat) bindings[3];
            TextView secondTextView = (TextView) bindings[1];
            AccountSwitchBindingImpl binding = new AccountSwitchBindingImpl(null, view, firstTextView, switchCompat, secondTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            firstTextView.setTag(null);
            secondTextView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_form_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMTEXTPROBADGE: {
          if ("layout/layout_form_text_pro_badge_0".equals(tag)) {
            // layout_form_text_pro_badge is bound by BadgeTextBindingImpl, built from the root
            // view alone.
            return new BadgeTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_text_pro_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORIZONTALPICKERSCROLLVIEW: {
          if ("layout/layout_horizontal_picker_scrollview_0".equals(tag)) {
            // Two slots and no tables: 0 is the HorizontalScrollView root and 1 the LinearLayout
            // held by HorizontalPickerBindingImpl. Both lose their tags.
            Object[] bindings = LayoutBindings.m(view, 2, null, null);
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            HorizontalPickerBindingImpl binding = new HorizontalPickerBindingImpl(null, view, linearLayout);
            binding.mDirtyFlags = -1L;
            ((HorizontalScrollView) bindings[0]).setTag(null);
            linearLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_picker_scrollview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW: {
          if ("layout/layout_list_view_popupwindow_0".equals(tag)) {
            // layout_list_view_popupwindow is bound by ArchivedProjectItemBindingImpl, built from
            // the root view alone.
            return new ArchivedProjectItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW: {
          if ("layout/layout_list_view_sorting_popupwindow_0".equals(tag)) {
            // layout_list_view_sorting_popupwindow is bound by SortingPopupBinding, built from the
            // root view alone.
            return new SortingPopupBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_list_view_sorting_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGBUTTON: {
          if ("layout/layout_loading_button_0".equals(tag)) {
            // Three slots and no tables: 0 the FrameLayout root, 1 a TextView and 2 a ProgressBar.
            // All three lose their tags, and the last two go to EnabledTextBinding.
            Object[] bindings = LayoutBindings.m(view, 3, null, null);
            TextView textView = (TextView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[2];
            EnabledTextBinding binding = new EnabledTextBinding(null, view, textView, progressBar);
            binding.dirtyFlags = -1L;
            textView.setTag(null);
            progressBar.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_loading_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGINDICATOR: {
          if ("layout/layout_loading_indicator_0".equals(tag)) {
            // One slot, cast to the ProgressBar that LayoutLoadingIndicatorBindingImpl holds. It
            // is the only view whose tag this case clears.
            ProgressBar progressBar = (ProgressBar) LayoutBindings.m(view, 1, null, null)[0];
            LayoutLoadingIndicatorBindingImpl binding = new LayoutLoadingIndicatorBindingImpl(null, view, progressBar);
            binding.dirtyFlags = -1L;
            progressBar.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_loading_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION: {
          if ("layout/layout_measure_abv_devices_connection_0".equals(tag)) {
            // layout_measure_abv_devices_connection is bound by MeasureAbvConnectionItemBinding,
            // built from the root view alone.
            return new MeasureAbvConnectionItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_action_item_0".equals(tag)) {
            // Four slots with AnimationBorderBinding.sViewsWithIds: 0 the root, 1 and 2 ImageViews
            // and 3 a plain View. The constructor takes 3, 1 and 2 in that order, and only the two
            // ImageViews and the root lose their tags.
            Object[] bindings = LayoutBindings.m(view, 4, null, AnimationBorderBinding.sViewsWithIds);
            View plainView = (View) bindings[3];
            ImageView firstImageView = (ImageView) bindings[1];
            ImageView secondImageView = (ImageView) bindings[2];
            AnimationBorderBinding binding = new AnimationBorderBinding(null, view, plainView, firstImageView, secondImageView);
            binding.dirtyFlags = -1L;
            firstImageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            secondImageView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_item_0".equals(tag)) {
            // layout_measure_abv_devices_connection_item is bound by SwitchLabelBinding, built
            // from the root view alone.
            return new SwitchLabelBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULT: {
          if ("layout/layout_measure_abv_measure_result_0".equals(tag)) {
            // Seven slots with DetailResultFilledBinding.viewIdMap. This is the same class that
            // item_detail_results builds from the root view alone.
            Object[] bindings = LayoutBindings.m(view, 7, null, DetailResultFilledBinding.viewIdMap);
            TextView firstTextView = (TextView) bindings[1];
            FrameLayout frameLayout = (FrameLayout) bindings[4];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
            TextView secondTextView = (TextView) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            TextView thirdTextView = (TextView) bindings[6];
            // This constructor takes the root view first and ends with null: the LinearLayout at
            // 3, the TextViews at 1 and 2, the ConstraintLayout at 5, then null.
            DetailResultFilledBinding binding = new DetailResultFilledBinding(view, linearLayout, firstTextView, secondTextView, constraintLayout, null);
            binding.dirtyFlags = -1L;
            // Tags are cleared through fields of the new binding, beerStyleText, titleText and
            // measureValueContainer, not through the locals. The constructor decides which view
            // each field holds.
            binding.beerStyleText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.measureValueContainer.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_measure_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM: {
          if ("layout/layout_measure_abv_measure_result_item_0".equals(tag)) {
            // layout_measure_abv_measure_result_item is bound by
            // LayoutMeasureAbvMeasureResultItemBindingImpl, built from the root view alone.
            return new LayoutMeasureAbvMeasureResultItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_measure_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVSTART: {
          if ("layout/layout_measure_abv_start_0".equals(tag)) {
            // Uses MeasurementCardBinding's one-argument constructor, while
            // fragment_onboarding_abv_step builds the same class from nine slots.
            return new MeasurementCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASURERESULTFEEDBACK: {
          if ("layout/layout_measure_result_feedback_0".equals(tag)) {
            // Built from the root view alone through TemperatureItemBinding, the class
            // item_swipeable_info_card also uses.
            return new TemperatureItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_result_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREUNITBUBBLE: {
          if ("layout/layout_measure_unit_bubble_0".equals(tag)) {
            // layout_measure_unit_bubble is bound by TextPairBinding, built from the root view
            // alone.
            return new TextPairBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_unit_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTRESULTVIEW: {
          if ("layout/layout_measurement_result_view_0".equals(tag)) {
            // Six slots with DualInputBindingImpl's tables. Indexes 3 and 4 hold included
            // TextPairBindingBase bindings, 1 and 2 are TextViews, 5 is a plain View and 0 the
            // ConstraintLayout root.
            Object[] bindings = LayoutBindings.m(view, 6, DualInputBindingImpl.LAYOUT_INCLUDES, DualInputBindingImpl.VIEW_IDS);
            View plainView = (View) bindings[5];
            TextPairBindingBase firstUnitBubble = (TextPairBindingBase) bindings[3];
            TextView firstTextView = (TextView) bindings[1];
            TextPairBindingBase secondUnitBubble = (TextPairBindingBase) bindings[4];
            TextView secondTextView = (TextView) bindings[2];
            DualInputBindingImpl binding = new DualInputBindingImpl(null, view, firstUnitBubble, firstTextView, secondUnitBubble, secondTextView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The include from 3 is read back as primaryInput and the one from 4 as
            // secondaryInput. Each is attached with contain only when non-null, and the calls
            // alternate with the TextView tag clearings.
            ViewDataBinding includedFirstUnitBubble = binding.primaryInput;
            if (includedFirstUnitBubble != null) {
              LayoutBindings.contain(binding, includedFirstUnitBubble);
            }
            firstTextView.setTag(null);
            ViewDataBinding includedSecondUnitBubble = binding.secondaryInput;
            if (includedSecondUnitBubble != null) {
              LayoutBindings.contain(binding, includedSecondUnitBubble);
            }
            secondTextView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measurement_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTSTARTVIEW: {
          if ("layout/layout_measurement_start_view_0".equals(tag)) {
            // The id table comes from a Companion object's getMeasurementLineViews(), called each
            // time this case runs, not from a static field. Six slots: 5 a MeasurementLineView, 4
            // a LinearLayout, 3 and 2 TextViews, 1 a View and 0 the root.
            Object[] bindings = LayoutBindings.m(view, 6, null, LayoutMeasurementStartViewBindingImpl.Companion.getMeasurementLineViews());
            MeasurementLineView lineView = (MeasurementLineView) bindings[5];
            LinearLayout linearLayout = (LinearLayout) bindings[4];
            TextView firstTextView = (TextView) bindings[3];
            TextView secondTextView = (TextView) bindings[2];
            View plainView = (View) bindings[1];
            LayoutMeasurementStartViewBindingImpl binding = new LayoutMeasurementStartViewBindingImpl(null, view, lineView, linearLayout, firstTextView, secondTextView, plainView);
            // Flags go through setDirtyFlags. Every view taken from the array except the
            // MeasurementLineView at 5 then loses its tag.
            binding.setDirtyFlags(-1L);
            ((ConstraintLayout) bindings[0]).setTag(null);
            linearLayout.setTag(null);
            firstTextView.setTag(null);
            secondTextView.setTag(null);
            plainView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measurement_start_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOGALLERY: {
          if ("layout/layout_photo_gallery_0".equals(tag)) {
            // One slot, read only to clear the root ConstraintLayout's tag. The binding is built
            // the same way as activity_splash's, from 0, the root view and null.
            Object[] bindings = LayoutBindings.m(view, 1, null, null);
            LayoutPhotoGalleryBindingImpl binding = new LayoutPhotoGalleryBindingImpl(0, view, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROJECTSTYLE: {
          if ("layout/layout_project_style_0".equals(tag)) {
            // One slot, cast to the ImageView that ImageDrawableBinding holds. Flags are set
            // through setDirtyFlags, as with ToolResultBinding.
            ImageView imageView = (ImageView) LayoutBindings.m(view, 1, null, null)[0];
            ImageDrawableBinding binding = new ImageDrawableBinding(null, view, imageView);
            binding.setDirtyFlags(-1L);
            imageView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_project_style is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW: {
          if ("layout/layout_recipes_list_view_popupwindow_0".equals(tag)) {
            // Five slots with ProjectPopupItemBindingImpl.sIncludes and no id table: 0 the
            // RelativeLayout root, 1 a LinearLayout, and 3, 2 and 4 three included FormRowBinding
            // objects.
            Object[] bindings = LayoutBindings.m(view, 5, ProjectPopupItemBindingImpl.sIncludes, null);
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            FormRowBinding firstItem = (FormRowBinding) bindings[3];
            FormRowBinding secondItem = (FormRowBinding) bindings[2];
            FormRowBinding thirdItem = (FormRowBinding) bindings[4];
            // The includes go to the constructor in the order 3, 2, 4 and come back as leftButton,
            // centerButton and rightButton. Each is checked on its own, so a null one does not
            // stop the others being attached.
            ProjectPopupItemBindingImpl binding = new ProjectPopupItemBindingImpl(null, view, rootLayout, firstItem, secondItem, thirdItem);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[1]).setTag(null);
            rootLayout.setTag(null);
            ViewDataBinding includedFirstItem = binding.leftButton;
            if (includedFirstItem != null) {
              LayoutBindings.contain(binding, includedFirstItem);
            }
            ViewDataBinding includedSecondItem = binding.centerButton;
            if (includedSecondItem != null) {
              LayoutBindings.contain(binding, includedSecondItem);
            }
            ViewDataBinding includedThirdItem = binding.rightButton;
            if (includedThirdItem != null) {
              LayoutBindings.contain(binding, includedThirdItem);
            }
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_recipes_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRESETPASSWORD: {
          if ("layout/layout_reset_password_0".equals(tag)) {
            // Three slots with PasswordChangeBinding.includedLayouts: 0 the LinearLayout root, and
            // 1 and 2 included TextInputBinding objects.
            Object[] bindings = LayoutBindings.m(view, 3, PasswordChangeBinding.includedLayouts, null);
            TextInputBinding firstAccountInput = (TextInputBinding) bindings[1];
            TextInputBinding secondAccountInput = (TextInputBinding) bindings[2];
            PasswordChangeBinding binding = new PasswordChangeBinding(null, view, firstAccountInput, secondAccountInput);
            // Two AccountClickHandler objects are created, both holding this binding, one with 0
            // and one with 1. They are assigned before the flags are set and before either include
            // is attached.
            binding.passwordListenerSource = new AccountClickHandler(binding, 0);
            binding.newPasswordListenerSource = new AccountClickHandler(binding, 1);
            binding.dirtyFlags = -1L;
            // firstItem holds the include from 1 and secondItem the one from 2. The root's tag is
            // cleared between the two contain calls.
            ViewDataBinding includedFirstAccountInput = binding.firstItem;
            if (includedFirstAccountInput != null) {
              LayoutBindings.contain(binding, includedFirstAccountInput);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBinding includedSecondAccountInput = binding.secondItem;
            if (includedSecondAccountInput != null) {
              LayoutBindings.contain(binding, includedSecondAccountInput);
            }
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCANINPUT: {
          if ("layout/layout_scan_input_0".equals(tag)) {
            // Three slots: 0 the LinearLayout root, 1 the EditText the listener below reads, and 2
            // an ImageView.
            Object[] bindings = LayoutBindings.m(view, 3, null, SearchFieldBinding.sIncludes);
            EditText editText = (EditText) bindings[1];
            ImageView imageView = (ImageView) bindings[2];
            SearchFieldBinding binding = new SearchFieldBinding(null, view, editText);
            // Unlike the two other text listeners in this mapper, this lambda checks nothing
            // first: every run calls binding.setSearchText with the EditText's current text
            // string.
            binding.searchTextHolder = () -> binding.setSearchText(TextViewBindingAdapter.getTextString(editText));
            binding.mDirtyFlags = -1L;
            editText.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_scan_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEGMENTEDUICONTROL: {
          if ("layout/layout_segmented_ui_control_0".equals(tag)) {
            // layout_segmented_ui_control is bound by SegmentControlBinding, built from the root
            // view alone.
            return new SegmentControlBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_segmented_ui_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSWIPEUPRESULTVIEW: {
          if ("layout/layout_swipe_up_result_view_0".equals(tag)) {
            // layout_swipe_up_result_view is bound by ResultTextBinding, built from the root view
            // alone.
            return new ResultTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_swipe_up_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNITPICKER: {
          if ("layout/layout_unit_picker_0".equals(tag)) {
            // Eight slots with SectionFormBinding's tables, laid out as in
            // fragment_measurement_unit_dialog: 0 the scroll view, 1 a ConstraintLayout, 2 the
            // included ListSectionBinding, 3 a View, 4 and 7 TextViews, and 5 and 6 dividers.
            Object[] bindings = LayoutBindings.m(view, 8, SectionFormBinding.sIncludes, SectionFormBinding.sViewsWithIds);
            View plainView = (View) bindings[3];
            ListSectionBinding formSelection = (ListSectionBinding) bindings[2];
            TextView textView = (TextView) bindings[7];
            NestedScrollView scrollView = (NestedScrollView) bindings[0];
            CustomFormElementDivider firstDivider = (CustomFormElementDivider) bindings[6];
            TextView otherTextView = (TextView) bindings[4];
            CustomFormElementDivider secondDivider = (CustomFormElementDivider) bindings[5];
            // Only the include and the scroll view go to SectionFormBinding, and the include comes
            // back as sectionItems.
            SectionFormBinding binding = new SectionFormBinding(null, view, formSelection, scrollView);
            binding.dirtyFlags = -1L;
            ViewDataBinding includedFormSelection = binding.sectionItems;
            if (includedFormSelection != null) {
              LayoutBindings.contain(binding, includedFormSelection);
            }
            ((ConstraintLayout) bindings[1]).setTag(null);
            scrollView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_unit_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table, since every local id from 51 to 101 has a
    // case above that returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null at once, before the table is consulted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked, and a null tag throws
      // RuntimeException. A known layout whose first view has a tag, and any unknown layout, both
      // end at the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout resource id for a root tag of the form "layout/<name>_0", or 0 when the tag names
   * none of this module's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects anything that does not have the form "layout/<name>_0" before any reflection. A null
    // tag, a tag without the prefix, or one ending in another suffix such as "_1" all give 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix, so "layout/fragment_logs_0" gives
    // "fragment_logs".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    try {
      // Looks the name up as a public static field of R.layout and reads its int value. A name
      // with no such field throws NoSuchFieldException, which is a ReflectiveOperationException
      // and is caught below.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // A field that exists but is not one of the 101 layouts in the table also gives 0, so only
      // this mapper's own layouts return their id.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** The name of a variable id of BR, or null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans the public fields of BR, compares each one's int value with localId and returns the
    // first matching name. Java does not fix the order getFields returns, so with two fields of
    // equal value either name could come back.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An IllegalAccessException on any field ends the search at once with null, without going
        // on to the next field.
        return null;
      }
    }
    // No field matched, so the id is unknown to BR.
    return null;
  }
}
