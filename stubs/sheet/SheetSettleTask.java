// Stand-in: the Runnables Material keeps private that the tree posts under this name: kind 7
// continues a side sheet's settling (its scheduler's continueSettlingRunnable), kind 14 refreshes
// a carousel's keyline state (CarouselLayoutManager's private refreshKeylineState, by reflection).
package sheet;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;


public final class SheetSettleTask implements Runnable {
    private final int kind;
    private final Object target;

    public SheetSettleTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 14) {
            try {
                Method refresh = CarouselLayoutManager.class.getDeclaredMethod("refreshKeylineState");
                refresh.setAccessible(true);
                refresh.invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        SheetSettleScheduler scheduler = (SheetSettleScheduler) target;
        SideSheetBehavior behavior = (SideSheetBehavior) scheduler.sheet;
        scheduler.posted = false;
        ViewDragHelper dragHelper = SideSheetAccess.viewDragHelper(behavior);
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            scheduler.scheduleSettle(scheduler.state);
        } else if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
            SideSheetAccess.setStateInternal(behavior, scheduler.state);
        }
    }
}
