package debugfragment;

import app.ui.binding.SettingsFormBindingBase;

import coroutines.CoroutineLauncher;

import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.x0_2;

import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.data.network.CloudEnvironment;
import com.jalrezo.masterapp.debug.views.DebugFragment;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

import menu.MenuPopupHelper;

import widget.PopupMenu;

import directions.NavAction;

/**
 * One click listener type serves the debug screen's buttons. $r8$classId picks the action, so ids
 * 0 to 7 each have a case. Any other id falls through to the device-registration screen.
 */
public final class DebugMenuClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final DebugFragment f$0;

    public DebugMenuClickListener(DebugFragment debugFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = debugFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DebugFragment debugFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int logsState = DebugFragment.initialState;
                FragmentNavExtensionsKt.navigate(debugFragment, new NavAction(R.id.action_debugFragment_to_logsFragment));
                return;
            case 1:
                int warningState = DebugFragment.initialState;
                FragmentNavExtensionsKt.navigate(debugFragment, new NavAction(R.id.action_debugFragment_to_calnoTorFragment));
                return;
            case 2:
                int errorState = DebugFragment.initialState;
                FragmentNavExtensionsKt.navigate(debugFragment, new NavAction(R.id.action_debugFragment_to_triggerErrorFragment));
                return;
            case 3:
                int firebaseState = DebugFragment.initialState;
                // The popup is anchored to the unit field's menuAnchor. Every Firebase environment
                // is added with group, id and order all 0, so items can only be told apart by
                // their title.
                PopupMenu popupMenu = new PopupMenu(debugFragment.requireContext(), ((SettingsFormBindingBase) debugFragment.getBinding()).unitField.menuAnchor, androidx.appcompat.R.attr.actionOverflowMenuStyle);
                for (FirebaseEnvironment firebaseEnvironment : FirebaseEnvironment.getEntries()) {
                    popupMenu.menu.add(0, 0, 0, firebaseEnvironment.name());
                }
                MenuPopupHelper menuPopupHelper = popupMenu.popupHelper;
                // Gravity END lines the popup up with the anchor's end edge.
                menuPopupHelper.gravity = Gravity.END;
                popupMenu.menuItemClickListener = new DebugMenuListener(debugFragment, 1);
                // If tryShow fails with no anchor set, this throws. With an anchor, it falls back
                // to show at zero offset.
                if (!menuPopupHelper.tryShow()) {
                    if (menuPopupHelper.anchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    menuPopupHelper.show(0, 0, false, false);
                    return;
                }
                return;
            case 4:
                int cloudState = DebugFragment.initialState;
                // This is the same popup flow, anchored to nameField and listing cloud
                // environments. The DebugMenuListener id 0 here, against 1 above, decides which
                // branch handles the choice.
                PopupMenu popupMenu2 = new PopupMenu(debugFragment.requireContext(), ((SettingsFormBindingBase) debugFragment.getBinding()).nameField.menuAnchor, androidx.appcompat.R.attr.actionOverflowMenuStyle);
                for (CloudEnvironment cloudEnvironment : CloudEnvironment.getEntries()) {
                    popupMenu2.menu.add(0, 0, 0, cloudEnvironment.name());
                }
                MenuPopupHelper menuPopupHelper2 = popupMenu2.popupHelper;
                menuPopupHelper2.gravity = Gravity.END;
                popupMenu2.menuItemClickListener = new DebugMenuListener(debugFragment, 0);
                if (!menuPopupHelper2.tryShow()) {
                    if (menuPopupHelper2.anchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    menuPopupHelper2.show(0, 0, false, false);
                    return;
                }
                return;
            case 5:
                int groupState = DebugFragment.initialState;
                debugFragment.getClass();
                // Cases 5 and 6 start background work instead of navigating. Each click launches a
                // new coroutine, so repeated taps run the work repeatedly.
                CoroutineLauncher.launch(x0_2.h(debugFragment), null, null, new DeviceGroupCheckCoroutine(debugFragment, null), 3);
                return;
            case 6:
                int faviconState = DebugFragment.initialState;
                debugFragment.getClass();
                CoroutineLauncher.launch(x0_2.h(debugFragment), null, null, new FaviconFetchCoroutine(debugFragment, null), 3);
                return;
            case 7:
                int subscriptionState = DebugFragment.initialState;
                FragmentNavExtensionsKt.navigate(debugFragment, new NavAction(R.id.action_debugFragment_to_velneTecFragment));
                return;
            default:
                int registerState = DebugFragment.initialState;
                FragmentNavExtensionsKt.navigate(debugFragment, new NavAction(R.id.action_debugFragment_to_debugRegisterDeviceFragment));
                return;
        }
    }
}
