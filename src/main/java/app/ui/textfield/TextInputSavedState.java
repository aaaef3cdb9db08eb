/*
 * Saves and restores a text input layout's error text and end icon checked flag on top of the
 * parent AbsSavedState. writeToParcel writes the parent state, then the error as a CharSequence,
 * then the flag as an int. The Parcel constructor must read them back in that same order.
 */
package app.ui.textfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcel.ParcelableCreator;

import savedstate.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelableCreator(4);
    public CharSequence error;
    public boolean endIconChecked;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Only a stored 1 reads as true; any other int restores as false.
        this.endIconChecked = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override // savedstate.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.error, parcel, i);
        parcel.writeInt(this.endIconChecked ? 1 : 0);
    }

    public TextInputSavedState(Parcelable parcelable) {
        // This constructor leaves error null and endIconChecked false until the caller sets them.
        super(parcelable);
    }
}
