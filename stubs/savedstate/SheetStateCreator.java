// Stand-in: the Parcelable creator of the tree's sheet.SideSheetSavedState (kind 2).
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import sheet.SideSheetSavedState;

public final class SheetStateCreator implements Parcelable.ClassLoaderCreator<SideSheetSavedState> {
    public SheetStateCreator(int kind) {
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
