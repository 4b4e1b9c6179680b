// Stand-in: the Parcelable creator of the tree's app.state.ViewSavedState (kind 8): an empty
// state reads back as ViewSavedState.EMPTY_STATE, as androidx.customview's AbsSavedState does.
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewSavedStateCreator implements Parcelable.ClassLoaderCreator<ViewSavedState> {
    public ViewSavedStateCreator(int kind) {
    }

    @Override
    public ViewSavedState createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewSavedState.EMPTY_STATE;
    }

    @Override
    public ViewSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public ViewSavedState[] newArray(int size) {
        return new ViewSavedState[size];
    }
}
