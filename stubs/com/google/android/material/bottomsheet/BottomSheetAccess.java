// Stand-in: reaches the BottomSheetBehavior members that Material keeps package-private, for
// sheet.SheetSettleScheduler and its settle task.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;

public final class BottomSheetAccess {
    private BottomSheetAccess() {
    }

    public static Reference viewRef(BottomSheetBehavior behavior) {
        return behavior.viewRef;
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }
}
