/*
 * Coalesces settle requests for a Material side sheet or bottom sheet into one animation-frame
 * callback on the sheet's view. scheduleSettle records the requested state in the public state
 * field and posts settleTask only while posted is false; the task, built in the constructor for
 * the matching sheet kind, receives this scheduler and can read both fields. Requests made while
 * the behavior holds no view are dropped without recording the state.
 */
package sheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleScheduler {
    /**
     * kind 0 marks a side sheet and 1 a bottom sheet; it decides how sheet and settleTask are cast
     * in scheduleSettle.
     */
    public final int kind;
    public final CoordinatorLayout.Behavior sheet;
    public final Runnable settleTask;
    /**
     * posted is set by scheduleSettle and never cleared in this class; while it stays true, later
     * calls only overwrite state.
     */
    public boolean posted;
    public int state;

    public SheetSettleScheduler(SideSheetBehavior sideSheetBehavior) {
        this.kind = 0;
        this.sheet = sideSheetBehavior;
        this.settleTask = new SheetSettleTask(7, this);
    }

    // Stores the target state and posts the settle task once while the sheet view is attached.
    public final void scheduleSettle(int newState) {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                Reference reference = SideSheetAccess.viewRef(sideSheetBehavior);
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.state = newState;
                if (this.posted) {
                    return;
                }
                ((View) SideSheetAccess.viewRef(sideSheetBehavior).get()).postOnAnimation((SheetSettleTask) this.settleTask);
                this.posted = true;
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                Reference reference2 = BottomSheetAccess.viewRef(bottomSheetBehavior);
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                this.state = newState;
                if (this.posted) {
                    return;
                }
                ((View) BottomSheetAccess.viewRef(bottomSheetBehavior).get()).postOnAnimation((BottomSheetSettleTask) this.settleTask);
                this.posted = true;
                return;
        }
    }

    public SheetSettleScheduler(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 1;
        this.sheet = bottomSheetBehavior;
        this.settleTask = new BottomSheetSettleTask(13, this);
    }
}
