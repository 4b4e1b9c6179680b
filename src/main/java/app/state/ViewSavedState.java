/*
 * Abstract Parcelable base that carries a parent view state, using the shared EMPTY_STATE marker:
 * a state read back from a parcel never has a null parent, while the in-memory constructor turns
 * that marker back into null before storing it.
 */
package app.state;


import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public final Parcelable superState;

    public ViewSavedState() {
        this.superState = null;
    }

    /**
     * Rejects null outright; passing EMPTY_STATE stores null, so writeToParcel then writes a null
     * parent.
     */
    public ViewSavedState(Parcelable superState) {
        if (superState == null)
            throw new IllegalArgumentException("superState must not be null");
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public ViewSavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // a missing parent state is stored as the shared empty marker
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }



    public static final Creator<ViewSavedState> CREATOR = new ViewSavedStateCreator(8);


}
