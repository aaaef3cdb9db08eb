/*
 * Navigation directions from the add-device screen to the signup flow host, carrying two int
 * arguments in a Bundle; equality and hashing use only those two ints because the action id is the
 * same for every instance.
 */
package app.devices;

import android.os.Bundle;

import com.jalrezo.masterapp.AppResources;

public final class ActionAddDeviceToSignup implements androidx.navigation.NavDirections {
    public final int startDestinationId;
    public final int destination;
    public final int actionId;

    public ActionAddDeviceToSignup(int startDestinationId, int destination) {
        this.startDestinationId = startDestinationId;
        this.destination = destination;
        // The action id comes from the resource table rather than the constructor, so each
        // instance navigates by the same action.
        actionId = AppResources.id.action_addDeviceFragment_to_signupFlowHostFragment;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Keys are the literal argument names; whoever reads this Bundle must use exactly these
        // strings.
        result.putInt("startDestinationId", this.startDestinationId);
        result.putInt("destination", this.destination);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ActionAddDeviceToSignup that = (ActionAddDeviceToSignup) object;
        if (this.startDestinationId != that.startDestinationId) return false;
        if (this.destination != that.destination) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.startDestinationId);
        // Integer.hashCode returns the value itself, so for (2, 5) the result is 31*2+5 = 67.
        hashCode = 31 * hashCode + Integer.hashCode(this.destination);
        return hashCode;
    }

    @Override
    public String toString() {
        return "ActionAddDeviceFragmentToSignupFlowHostFragment(startDestinationId=" + this.startDestinationId + ", destination=" + this.destination + ")";
    }
}
