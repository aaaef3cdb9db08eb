/*
 * Handles clicks on a DebugFragment's controls and chooses the action by the id given at
 * construction. Ids 0, 1, 2, 7 and any other unlisted id navigate to fixed destinations through
 * FragmentNavigateKt. Ids 3 and 4 open popup menus listing the FirebaseEnvironment and
 * CloudEnvironment entries. Ids 5 and 6 launch coroutines in the fragment's lifecycle scope.
 */
package debugfragment;

import app.ui.binding.SettingsFormBindingBase;

import coroutines.CoroutineLauncher;

import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.util.FragmentNavigateKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.data.network.CloudEnvironment;
import com.jalrezo.masterapp.debug.views.DebugFragment;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

import androidx.appcompat.widget.PopupMenu;

import androidx.navigation.ActionOnlyNavDirections;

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
                FragmentNavigateKt.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_logsFragment));
                return;
            case 1:
                FragmentNavigateKt.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_calnoTorFragment));
                return;
            case 2:
                FragmentNavigateKt.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_triggerErrorFragment));
                return;
            case 3:
                // The popup is anchored to unitField's arrowView from the binding cast to
                // SettingsFormBindingBase; the cast throws if the binding is of another type.
                PopupMenu popupMenu = new PopupMenu(debugFragment.requireContext(), ((SettingsFormBindingBase) debugFragment.getBinding()).unitField.arrowView, 0, androidx.appcompat.R.attr.actionOverflowMenuStyle, 0);
                // Every entry is added with group 0, id 0 and order 0, so the items differ only in
                // their title, which is the enum constant's name.
                for (FirebaseEnvironment firebaseEnvironment : FirebaseEnvironment.getEntries()) {
                    popupMenu.getMenu().add(0, 0, 0, firebaseEnvironment.name());
                }
                popupMenu.setGravity(Gravity.END);
                popupMenu.setOnMenuItemClickListener(new DebugMenuListener(debugFragment, 1));
                // show throws when no anchor is set.
                popupMenu.show();
                return;
            case 4:
                // Same steps as case 3, but anchored to nameField's arrow, listing
                // CloudEnvironment entries and handled by DebugMenuListener with id 0.
                PopupMenu popupMenu2 = new PopupMenu(debugFragment.requireContext(), ((SettingsFormBindingBase) debugFragment.getBinding()).nameField.arrowView, 0, androidx.appcompat.R.attr.actionOverflowMenuStyle, 0);
                for (CloudEnvironment cloudEnvironment : CloudEnvironment.getEntries()) {
                    popupMenu2.getMenu().add(0, 0, 0, cloudEnvironment.name());
                }
                popupMenu2.setGravity(Gravity.END);
                popupMenu2.setOnMenuItemClickListener(new DebugMenuListener(debugFragment, 0));
                popupMenu2.show();
                return;
            case 5:
                debugFragment.getClass();
                // Launched in the fragment's lifecycle scope, so the work is cancelled when that
                // lifecycle is destroyed; each click starts a new coroutine.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(debugFragment), new DeviceGroupCheckCoroutine(debugFragment));
                return;
            case 6:
                debugFragment.getClass();
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(debugFragment), new FaviconFetchCoroutine(debugFragment));
                return;
            case 7:
                FragmentNavigateKt.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_velneTecFragment));
                return;
            // Any id other than 0 through 7 ends here and navigates to the register device screen.
            default:
                FragmentNavigateKt.navigate(debugFragment, new ActionOnlyNavDirections(R.id.action_debugFragment_to_debugRegisterDeviceFragment));
                return;
        }
    }
}
