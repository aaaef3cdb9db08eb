/*
 * Navigation directions from the tracking-device-type selection screen to the signup flow host,
 * packing startDestinationId and destination into a Bundle; equals and hashCode compare only those
 * two ints, since the action id is fixed for the class.
 */
package app.devices;

import android.os.Bundle;

import com.jalrezo.masterapp.AppResources;

public final class ActionSelectTrackingToSignup implements androidx.navigation.NavDirections {
    public final int startDestinationId;
    public final int destination;
    public final int actionId;

    public ActionSelectTrackingToSignup(int startDestinationId, int destination) {
        this.startDestinationId = startDestinationId;
        this.destination = destination;
        // Fixed resource id, so two instances differ only by their two int arguments.
        actionId = AppResources.id.action_selectTrackingDeviceTypeFragment_to_signupFlowHostFragment;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // These key strings are the contract with the receiving side; renaming one silently loses
        // that argument.
        result.putInt("startDestinationId", this.startDestinationId);
        result.putInt("destination", this.destination);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ActionSelectTrackingToSignup that = (ActionSelectTrackingToSignup) object;
        if (this.startDestinationId != that.startDestinationId) return false;
        if (this.destination != that.destination) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.startDestinationId);
        // Same combine as the add-device action: arguments (1, 4) give 31*1+4 = 35.
        hashCode = 31 * hashCode + Integer.hashCode(this.destination);
        return hashCode;
    }

    @Override
    public String toString() {
        return "ActionSelectTrackingDeviceTypeFragmentToSignupFlowHostFragment(startDestinationId=" + this.startDestinationId + ", destination=" + this.destination + ")";
    }
}
