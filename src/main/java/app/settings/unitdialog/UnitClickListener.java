/*
 * Handles two kinds of click from MeasurementUnitFragment, told apart by clickId: 0 opens a help
 * page outside the app, chosen by the fragment's device group, and any other id navigates to the
 * apps promotion destination.
 */
package app.settings.unitdialog;

import android.content.Context;
import android.view.View;

import app.util.FragmentNavExtensionsKt;
import app.measure.viewmodel2.UnitViewModel;
import app.analytics.PrivacyUrls;

import kotlin.NoWhenBranchMatchedException;

import util.OpenLinkKt;

public final class UnitClickListener implements View.OnClickListener {

   public final int clickId;
   public final MeasurementUnitFragment fragment;

   public UnitClickListener(MeasurementUnitFragment fragment, int clickId) {
      this.clickId = clickId;
      this.fragment = fragment;
   }


   @Override
   public final void onClick(View view) {
      // Only 0 is handled specially; every other id, including negative ones, takes the navigation
      // branch.
      switch (clickId) {
         case 0: {
            int defaultIndex = MeasurementUnitFragment.DEFAULT_INDEX;
            String urlString;
            // Only easydens and smartref have a page; any other group throws
            // NoWhenBranchMatchedException before a context is fetched.
            switch (fragment.getDeviceGroup()) {
               case easydens:
                  urlString = PrivacyUrls.WEBPAGE_EASYDENS;
                  break;
               case smartref:
                  urlString = "https://support.example/hc/en-us/articles/smartref-measuring-parameters";
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }
            Context context = fragment.getContext();
            // A null context means detached, and then nothing opens. The cast expects getContext
            // to return a FragmentContextWrapper.
            if (context != null) {
               // The view model is cast to UnitViewModel so that its log repository can be passed
               // to the link opener along with the URL.
               OpenLinkKt.openLinkExternal((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) context, urlString, ((UnitViewModel) fragment.getViewModel()).getLogRepository());
            }
            return;
         }
         default: {
            int defaultIndex = MeasurementUnitFragment.DEFAULT_INDEX;
            final int id = com.jalrezo.masterapp.AppResources.id.action_measurementUnitFragment_to_appsPromotionFragment;
            // The navigation action carries only a fixed action id and no arguments.
            androidx.navigation.ActionOnlyNavDirections navAction = new androidx.navigation.ActionOnlyNavDirections(id);
            FragmentNavExtensionsKt.navigateSafe(fragment, navAction, null);
         }
      }
   }
}
