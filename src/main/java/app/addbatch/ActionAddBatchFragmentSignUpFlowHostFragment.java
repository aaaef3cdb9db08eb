/*
 * Navigation directions for the action from the add-batch screen to the sign-up flow host. It
 * holds two int arguments and reports a fixed action id taken from R. It packs both ints into a
 * new Bundle under the keys "startDestinationId" and "destination". Equality, hash and string form
 * depend only on those two ints, so two instances with the same pair compare equal.
 */
package app.addbatch;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.jalrezo.masterapp.R;

public final class ActionAddBatchFragmentSignUpFlowHostFragment implements NavDirections {
    public final int actionId;
    public final int destination;
    public final int startDestinationId;

    /**
     * i is stored as startDestinationId and i2 as destination; both are plain ints, so a swapped
     * call still compiles.
     */
    public ActionAddBatchFragmentSignUpFlowHostFragment(int i, int i2) {
        this.startDestinationId = i;
        this.destination = i2;
        this.actionId = R.id.action_addBatchFragment_signUpFlowHostFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on every call, so changing a returned Bundle does not affect
        // later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("startDestinationId", this.startDestinationId);
        bundle.putInt("destination", this.destination);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 * startDestinationId +
        // destination; for 2 and 5 this gives 67. actionId is the same for every instance, so
        // leaving it out stays consistent with equals.
        int result = Integer.hashCode(this.startDestinationId) * 31;
        return Integer.hashCode(this.destination) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionAddBatchFragmentSignUpFlowHostFragment(startDestinationId=");
        sb.append(this.startDestinationId);
        sb.append(", destination=");
        sb.append(this.destination);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAddBatchFragmentSignUpFlowHostFragment)) {
            return false;
        }
        ActionAddBatchFragmentSignUpFlowHostFragment actionAddBatchFragmentSignUpFlowHostFragment = (ActionAddBatchFragmentSignUpFlowHostFragment) obj;
        if (this.startDestinationId != actionAddBatchFragmentSignUpFlowHostFragment.startDestinationId) {
            return false;
        }
        return this.destination == actionAddBatchFragmentSignUpFlowHostFragment.destination;
    }
}
