// Stand-in: the empty saved state of androidx.customview's AbsSavedState, as the tree's copy
// app.state.ViewSavedState names it.
package app.state;

public final class EmptySavedState extends ViewSavedState {
    EmptySavedState() {
        super();
    }
}
