// Stand-in: the Runnable Material keeps private that continues a bottom sheet's settling (its
// scheduler's continueSettlingRunnable), posted by sheet.SheetSettleScheduler.
package sheet;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


public final class BottomSheetSettleTask implements Runnable {
    private final SheetSettleScheduler scheduler;

    /**
     * kind is ignored; Material's runnable takes no arguments.
     */
    public BottomSheetSettleTask(int kind, SheetSettleScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        BottomSheetBehavior behavior = (BottomSheetBehavior) scheduler.sheet;
        scheduler.posted = false;
        ViewDragHelper dragHelper = BottomSheetAccess.viewDragHelper(behavior);
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            scheduler.scheduleSettle(scheduler.state);
        } else if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
            BottomSheetAccess.setStateInternal(behavior, scheduler.state);
        }
    }
}
