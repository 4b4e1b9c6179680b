/*
 * Saves a side sheet's state as a Parcelable: the behavior's current state is captured when saving
 * and read back from the parcel after the superclass fields, matching the write order in
 * writeToParcel.
 */
package sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.state.ViewSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;


public final class SideSheetSavedState extends ViewSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SideSheetSavedStateCreator(2);
    public final int sheetState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sheetState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.sheetState);
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        // Starts from AbsSavedState.EMPTY_STATE, so no parent view state is nested inside.
        super(AbsSavedState.EMPTY_STATE);
        this.sheetState = sideSheetBehavior.getState();
    }
}
