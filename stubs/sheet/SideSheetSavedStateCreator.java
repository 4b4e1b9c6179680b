// Stand-in: the Parcelable creator of the tree's sheet.SideSheetSavedState (kind 2).
package sheet;

import android.os.Parcel;
import android.os.Parcelable;

public final class SideSheetSavedStateCreator implements Parcelable.ClassLoaderCreator<SideSheetSavedState> {
    /**
     * kind is ignored; Material exposes one static CREATOR, built without arguments.
     */
    public SideSheetSavedStateCreator(int kind) {
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SideSheetSavedState(in, loader);
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel in) {
        return new SideSheetSavedState(in, null);
    }

    @Override
    public SideSheetSavedState[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
