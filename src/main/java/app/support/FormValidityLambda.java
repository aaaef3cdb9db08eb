/*
 * Recomputes whether an email and three text fields are all acceptable and writes the answer into
 * validState, then returns Unit. All four states are read again on each call, so the stored
 * Boolean follows their current values.
 */
package app.support;

import android.util.Patterns;

import androidx.compose.runtime.MutableState;

import app.ui.Unit;

public final class FormValidityLambda implements functions.Function0 {
    public final MutableState validState;
    public final MutableState emailState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public FormValidityLambda(MutableState validState, MutableState emailState, 
                             MutableState firstState, MutableState secondState, 
                             MutableState thirdState) {
        this.validState = validState;
        this.emailState = emailState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        String email = (String) emailState.getValue();
        // A null email counts as invalid without running the pattern. A value that is not a String
        // fails at the cast.
        boolean isEmailValid = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        CharSequence first;
        CharSequence second;
        CharSequence third;
        // The && chain short-circuits. With a null email none of the three other states is read
        // and the result is false. With all values non-null but second empty (length 0) the result
        // is also false. Only a matching email plus three non-empty values give true.
        boolean allFieldsFilled = isEmailValid
                && (first = (CharSequence) firstState.getValue()) != null
                && first.length() != 0
                && (second = (CharSequence) secondState.getValue()) != null
                && second.length() != 0
                && (third = (CharSequence) thirdState.getValue()) != null
                && third.length() != 0;
        Boolean result = allFieldsFilled;
        validState.setValue(result);
        return Unit.INSTANCE;
    }
}
